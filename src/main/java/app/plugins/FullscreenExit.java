/*
 * Carries the reason for leaving fullscreen across the channel as a one-element list.
 */
package app.plugins;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Pigeon message: the reason sent with exitedFullscreen. */
public final class FullscreenExit {
    public FullscreenExitReason reason;

    /**
     * The reason sits at index 0; the codec then writes the enum by ordinal.
     */
    public List<Object> toList() {
        return new ArrayList<>(Collections.singletonList(reason));
    }

    public static FullscreenExit fromList(List<Object> list) {
        FullscreenExit exit = new FullscreenExit();
        exit.reason = (FullscreenExitReason) list.get(0);
        return exit;
    }
}
