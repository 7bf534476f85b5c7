// Stand-in for media3's playback statistics collector (analytics listener state).
package analytics;

public class StatsCollector {
    public int loadKind;
    public boolean flagged;
    public int lastReason;
}
