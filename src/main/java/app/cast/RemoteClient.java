/*
 * Models the remote media client for the queue helpers: a Handler bound to the main looper, an
 * optional session whose presence hasSession reports, and a logger tagged RemoteMediaClient. Sent
 * requests go into one static deque in the order enqueue is called. When there is no session,
 * failedResult gives callers a request that is already finished to return. refresh re-runs
 * whichever listeners can run.
 */
package app.cast;

import android.os.Handler;
import android.os.Looper;

import app.castutil.Logger;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.ArrayDeque;
import java.util.Set;

/** The remote media client as the queue helpers see it: a session, a handler and sent requests. */
public final class RemoteClient {
    public static final Logger LOG = new Logger("RemoteMediaClient");
    public static final ArrayDeque<BasePendingResult> REQUESTS = new ArrayDeque<>();

    public final Handler handler = new Handler(Looper.getMainLooper());
    public Object session;

    public boolean hasSession() {
        return session != null;
    }

    /** A request that finished at once with an error status (no session). */
    public static BasePendingResult failedResult() {
        ItemsRequest request = new ItemsRequest(null, new int[0]);
        // The result is status code 17 with the message No session. Because setResult completes
        // the request here, it is already finished when returned.
        request.setResult(() -> new Status(17, "No session"));
        return request;
    }

    public static void enqueue(BasePendingResult request) {
        // Requests from every client share one static ArrayDeque, in call order. ArrayDeque has no
        // locking, so calls must all come from one thread.
        REQUESTS.add(request);
    }

    /** Tells every listener (Runnable) to read the client's state again. */
    public void refresh(Set listeners) {
        for (Object listener : listeners) {
            // Listeners of any other type are skipped without error. Each Runnable runs on the
            // calling thread, in the set's iteration order.
            if (listener instanceof Runnable) {
                ((Runnable) listener).run();
            }
        }
    }
}
