// Stand-in for media3's MediaItem.ClippingConfiguration.Builder (a1.y_2 in the shrunk code).
package common;

public final class ClippingBuilder {
    public long startPositionMs;
    public long endPositionMs = Long.MIN_VALUE;
}
