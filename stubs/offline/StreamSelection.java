// Stand-in for media3's stream key selection (media3 not served on Maven Central).
package offline;

public final class StreamSelection {
    public int group;
    public int track;
}
