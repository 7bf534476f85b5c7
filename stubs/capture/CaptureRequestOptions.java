// Stand-in for CameraX's camera2 CaptureRequestOptions (capture request options by key).
package capture;

import java.util.HashMap;
import java.util.Map;

public final class CaptureRequestOptions {
    public final Map options;

    public CaptureRequestOptions(Map options) {
        this.options = new HashMap(options);
    }
}
