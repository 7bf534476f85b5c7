// Stand-in for the transcoder library's multi-resizer (applies its resizers in order).
package com.otaliastudios.transcoder.resize;

import java.util.ArrayList;

public final class MultiResizer {
    public final ArrayList a = new ArrayList();

    public int[] getOutputSize(int[] size) {
        for (Object resizer : a) {
            size = ((AtMostResizer) resizer).getOutputSize(size);
        }
        return size;
    }
}
