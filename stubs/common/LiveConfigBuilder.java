// Stand-in for media3's MediaItem.LiveConfiguration.Builder (a1.D_2 in the shrunk code).
package common;

public final class LiveConfigBuilder {
    public long targetOffsetMs = -9223372036854775807L;
}
