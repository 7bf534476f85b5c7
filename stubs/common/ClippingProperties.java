// Stand-in for media3's MediaItem.ClippingProperties (a1.A_2 in the shrunk code).
package common;

public final class ClippingProperties {
    public final long startPositionMs;
    public final long endPositionMs;

    public ClippingProperties(ClippingBuilder builder) {
        this.startPositionMs = builder.startPositionMs;
        this.endPositionMs = builder.endPositionMs;
    }
}
