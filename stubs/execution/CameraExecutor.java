// Stand-in for CameraX's sequential camera executor; hands each task on to the executor it wraps.
package execution;

import java.util.concurrent.Executor;

public class CameraExecutor implements Executor {
    public final Executor a;

    public CameraExecutor(Executor executor) {
        this.a = executor;
    }

    @Override
    public void execute(Runnable task) {
        // Tasks pass straight through with no ordering, unlike CameraX's SequentialExecutor, which
        // runs them one at a time.
        a.execute(task);
    }
}
