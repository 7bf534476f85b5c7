// Stand-in for CameraX's video FallbackStrategy (a quality and the rule for falling back from it).
package resolution;

public final class FallbackStrategy {
    public final int quality;
    public final int fallbackRule;

    public FallbackStrategy(int quality, int fallbackRule) {
        this.quality = quality;
        this.fallbackRule = fallbackRule;
    }
}
