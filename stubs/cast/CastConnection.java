// Stand-in for the Cast SDK's device connection: its state, and the one pending launch or join
// completion, failed with a status code when replaced.
package cast;

import tasks.TaskCompletionSource;

public class CastConnection {
    public final Object lock = new Object();
    public TaskCompletionSource pendingCompletion;
    public boolean connected;

    public boolean isConnected() {
        return connected;
    }

    public void reportError(int statusCode) {
        synchronized (lock) {
            if (pendingCompletion != null) {
                pendingCompletion.setException(new IllegalStateException("Cast status " + statusCode));
                pendingCompletion = null;
            }
        }
    }
}
