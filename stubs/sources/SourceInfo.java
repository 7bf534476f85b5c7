// Stand-in for a media3 byte-range result (media3 not served on Maven Central).
package sources;

public interface SourceInfo {
}
