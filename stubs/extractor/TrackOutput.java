// Stand-in for media3's TrackOutput (media3 not served on Maven Central).
package extractor;

public interface TrackOutput {
    void format(Object format);
}
