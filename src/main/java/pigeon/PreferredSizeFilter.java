/*
 * Reorders the sizes but never drops one: filter copies the supported sizes and moves the
 * preferred size to the front if it is present. rotationDegrees is not read.
 */
package pigeon;

import android.util.Size;
import camerabridge.ResolutionFilter;

import java.util.ArrayList;
import java.util.List;

/** Resolution filter that puts one preferred size first when the camera supports it. */
public final class PreferredSizeFilter implements ResolutionFilter {
    public final Size preferred;

    public PreferredSizeFilter(Size preferred) {
        this.preferred = preferred;
    }

    @Override
    public List filter(List supportedSizes, int rotationDegrees) {
        ArrayList sizes = new ArrayList(supportedSizes);
        // Size equality compares width and height; for example, [1920x1080, 1280x720] with
        // preferred 1280x720 gives [1280x720, 1920x1080].
        if (sizes.remove(this.preferred)) {
            sizes.add(0, this.preferred);
        }
        return sizes;
    }
}
