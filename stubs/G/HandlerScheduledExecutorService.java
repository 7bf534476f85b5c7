// Stand-in for CameraX's HandlerScheduledExecutorService; schedules on a single worker thread.
package G;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class HandlerScheduledExecutorService {
    /**
     * Runs tasks on a thread of its own, while CameraX's service posts them to a Handler's looper
     * thread.
     */
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
        return executor.schedule(command, delay, unit);
    }
}
