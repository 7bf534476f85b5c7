// Stand-in for media3's MediaItem.LiveConfiguration (a1.E_2 in the shrunk code).
package common;

public final class LiveConfig {
    public final long targetOffsetMs;

    public LiveConfig(LiveConfigBuilder builder) {
        this.targetOffsetMs = builder.targetOffsetMs;
    }
}
