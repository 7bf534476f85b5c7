// Stand-in for Play services' Task: completes once with a result and then runs its success listeners.
package tasks;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public class Task implements Runnable {
    private final ArrayList<Object[]> successListeners = new ArrayList<>();
    private boolean complete;
    private Object result;

    public Task() {
    }

    // Shrunk Runnable role (rtmp+webview): kind 19 removes a result listener from a camera callback hub.
    private Object runTarget;
    private int runKind;
    private Object runArgument;

    public Task(Object target, int kind, Object argument) {
        this.runTarget = target;
        this.runKind = kind;
        this.runArgument = argument;
    }

    @Override
    public void run() {
        // Kinds other than 19 do nothing; Play services' Task is not a Runnable at all.
        if (runKind == 19) {
            ((app.webview.StillCaptureFlow.CallbackHub) runTarget).removeListener(runArgument);
        }
    }

    public synchronized Task addOnSuccessListener(Executor executor, SuccessListener listener) {
        if (complete) {
            Object value = result;
            executor.execute(() -> listener.onResultReceived(value));
        } else {
            successListeners.add(new Object[]{executor, listener});
        }
        return this;
    }

    /**
     * Unlike Play services' Task, this stub cannot fail or be canceled.
     */
    public void setResult(Object value) {
        ArrayList<Object[]> listeners;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            listeners = new ArrayList<>(successListeners);
            successListeners.clear();
        }
        for (Object[] entry : listeners) {
            SuccessListener listener = (SuccessListener) entry[1];
            ((Executor) entry[0]).execute(() -> listener.onResultReceived(value));
        }
    }
}
