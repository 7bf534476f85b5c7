// Stand-in for CameraX's CameraXExecutors.
package executors;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public final class CameraXExecutors {
    /** Runs tasks on the main thread. */
    public static Executor mainThreadExecutor() {
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }
}
