// Stand-in for media3's MediaItem.RequestMetadata (a1.G_2 in the shrunk code).
package common;

public final class RequestMetadata {
    public static final RequestMetadata EMPTY = new RequestMetadata();
    /** The shrunk code's name for EMPTY. */
    public static final RequestMetadata d = EMPTY;
}
