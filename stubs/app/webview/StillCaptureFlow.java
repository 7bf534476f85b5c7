// Stand-in for CameraX camera2's still-capture pipeline as its 3A wait reads it.
package app.webview;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public class StillCaptureFlow {
    /** Capture-result listeners and the executor they run on. */
    public static class CallbackHub {
        public final Set<Object> listeners = new CopyOnWriteArraySet<>();
        public Executor executor = Runnable::run;

        public void addListener(Object listener) {
            listeners.add(listener);
        }

        public void removeListener(Object listener) {
            listeners.remove(listener);
        }
    }

    public long timeoutNanos;
    public CallbackHub callbackHub = new CallbackHub();
    public ScheduledExecutorService scheduler;
}
