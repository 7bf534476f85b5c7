// Stand-in for the Flutter text input plugin's bounds helper: maps points through a 4x4
// column-major transform and grows bounds {minX, maxX, minY, maxY} to hold them.
package geometry;

public final class BoundsAccumulator {
    public final boolean isAffine;
    public final double[] transform;
    public final double[] bounds;

    public BoundsAccumulator(boolean isAffine, double[] transform, double[] bounds) {
        this.isAffine = isAffine;
        this.transform = transform;
        this.bounds = bounds;
    }

    public void include(double x, double y) {
        double[] m = transform;
        double w = isAffine ? 1.0 : 1.0 / (m[3] * x + m[7] * y + m[15]);
        double tx = (m[0] * x + m[4] * y + m[12]) * w;
        double ty = (m[1] * x + m[5] * y + m[13]) * w;
        bounds[0] = Math.min(bounds[0], tx);
        bounds[1] = Math.max(bounds[1], tx);
        bounds[2] = Math.min(bounds[2], ty);
        bounds[3] = Math.max(bounds[3], ty);
    }
}
