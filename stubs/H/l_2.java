// Stand-in for Guava's Futures helpers; hands on to Guava.
package H;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import java.util.concurrent.Executor;

public final class l_2 {
    /** Wraps a Guava future as P4.y_2. */
    static final class Wrapped extends ForwardingListenableFuture.SimpleForwardingListenableFuture<Object> implements P4.y_2 {
        Wrapped(ListenableFuture<Object> delegate) {
            super(delegate);
        }
    }

    /** Futures.immediateFuture(value). */
    public static P4.y_2 e(Object value) {
        return new Wrapped(Futures.immediateFuture(value));
    }

    /** Futures.nonCancellationPropagating(future). */
    public static P4.y_2 f(Object future) {
        return new Wrapped(Futures.nonCancellationPropagating((ListenableFuture<Object>) future));
    }

    /** Futures.addCallback(future, callback, executor). */
    public static void a(P4.y_2 future, final c_2 callback, Executor executor) {
        // A null executor falls back to direct execution here, while Guava's Futures.addCallback
        // rejects a null executor.
        Futures.addCallback(future, new FutureCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                callback.a(result);
            }

            @Override
            public void onFailure(Throwable t) {
                callback.e(t);
            }
        }, executor == null ? MoreExecutors.directExecutor() : executor);
    }
}
