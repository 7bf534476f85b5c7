package pigeon;

import camerabridge.InstanceManager;
import capture.CaptureRequestOptions;

import java.util.Map;

/** Host API that creates configuration objects into the instance manager (target). */
public class SurfaceApi {
    public final InstanceManager target;

    public SurfaceApi(InstanceManager target) {
        this.target = target;
    }

    /** Registers capture request options made of the option map under identifier. */
    public void applyOptions(Long identifier, Map options) {
        this.target.add(identifier, new CaptureRequestOptions(options));
    }
}
