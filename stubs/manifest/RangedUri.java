// Stand-in for media3's DASH RangedUri (a byte range of a URI).
package manifest;

public final class RangedUri {
    public final String uri;
    public final long start;
    public final long length;

    public RangedUri(String uri, long start, long length) {
        this.uri = uri;
        this.start = start;
        this.length = length;
    }
}
