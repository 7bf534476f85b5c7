// Stand-in for CameraX's Camera2CameraControlImpl (parts the focus and zoom tasks call).
package u;

import android.hardware.camera2.CameraCharacteristics;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class l_2 {
    /** Camera info holder; f = its zoom/crop controller. */
    public final Info i = new Info();
    /** Characteristics. */
    public final Characteristics e = new Characteristics();
    public final Set<Object> captureCallbacks = new HashSet<>();
    private long sessionUpdateId;

    /** removeCaptureResultListener. */
    public void A(Object listener) {
        captureCallbacks.remove(listener);
    }

    /** addCaptureResultListener. */
    public void r(Object listener) {
        captureCallbacks.add(listener);
    }

    /** updateSessionConfigSynchronous: returns the new session update id. */
    public long D() {
        return ++sessionUpdateId;
    }

    /** getSupportedAfMode: the requested mode is kept. */
    public int w(int preferredMode) {
        // CameraX checks the camera's available AF modes and falls back to a supported one; this
        // stub never does.
        return preferredMode;
    }

    public static final class Info {
        public Object f;
    }

    public static final class Characteristics {
        public final HashMap<Object, Object> values = new HashMap<>();

        public Object a(CameraCharacteristics.Key key) {
            return values.get(key);
        }
    }
}
