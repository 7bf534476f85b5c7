// Stand-in for CameraX's AspectRatioStrategy (a preferred aspect ratio and a fallback rule).
package resolution;

public final class AspectRatioStrategy {
    // RATIO_4_3 with FALLBACK_RULE_AUTO.
    public static final AspectRatioStrategy DEFAULT = new AspectRatioStrategy(0, 1);

    public final int preferredAspectRatio;
    public final int fallbackRule;

    public AspectRatioStrategy(int preferredAspectRatio, int fallbackRule) {
        this.preferredAspectRatio = preferredAspectRatio;
        this.fallbackRule = fallbackRule;
    }
}
