// Stand-in for the transcoder library's multi-resizer (applies its resizers in order).
package v6;

import java.util.ArrayList;

public final class b_2 {
    public final ArrayList a = new ArrayList();

    public int[] getOutputSize(int[] size) {
        for (Object resizer : a) {
            size = ((a_2) resizer).getOutputSize(size);
        }
        return size;
    }
}
