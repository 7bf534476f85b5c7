// Stand-in for CameraX's ResolutionInfo value (resolution, crop rectangle, rotation degrees).
package B;

import android.graphics.Rect;
import android.util.Size;
import java.util.Objects;

public final class i {
    public final Size a;
    public final Rect b;
    public final int c;

    public i(Size resolution, Rect cropRect, int rotationDegrees) {
        this.a = resolution;
        this.b = cropRect;
        this.c = rotationDegrees;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof i)) {
            return false;
        }
        i other = (i) o;
        return a.equals(other.a) && b.equals(other.b) && c == other.c;
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b, c);
    }

    @Override
    public String toString() {
        return "ResolutionInfo{resolution=" + a + ", cropRect=" + b + ", rotationDegrees=" + c + "}";
    }
}
