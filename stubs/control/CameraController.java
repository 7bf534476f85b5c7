// Stand-in for CameraX's camera controller that owns the scheduler (library not served on Maven Central).
package control;

import java.util.concurrent.ScheduledExecutorService;

public class CameraController {
    public ScheduledExecutorService scheduler;
}
