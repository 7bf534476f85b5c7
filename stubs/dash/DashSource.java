// Stand-in for media3's DashMediaSource (media3 not served on Maven Central).
package dash;

public class DashSource {
    public long elapsedRealtimeOffsetMs = -9223372036854775807L;

    public void processManifest(boolean scheduleRefresh) {
    }
}
