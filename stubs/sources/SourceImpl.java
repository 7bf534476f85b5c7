// Stand-in for a media3 byte-range result (media3 not served on Maven Central).
package sources;

public final class SourceImpl implements SourceInfo {
    public final long offset;
    public final long length;

    public SourceImpl(long offset, long length) {
        this.offset = offset;
        this.length = length;
    }
}
