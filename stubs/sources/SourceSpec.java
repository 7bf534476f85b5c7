// Stand-in for a media3 byte-range spec (media3 not served on Maven Central).
package sources;

public class SourceSpec {
    public long offset;
    public long length;
}
