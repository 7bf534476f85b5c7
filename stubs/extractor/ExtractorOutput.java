// Stand-in for media3's ExtractorOutput (media3 not served on Maven Central).
package extractor;

public interface ExtractorOutput {
    TrackOutput track(int id, int type);
}
