// Stand-in for Guava's ListenableFuture as CameraX and media3 use it; hands on to Guava.
package async;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;

public interface FutureResult extends ListenableFuture<Object> {
    /** Wraps a Guava future. */
    static FutureResult of(ListenableFuture<?> future) {
        return new Wrapped((ListenableFuture<Object>) future);
    }

    /** The future itself, for callers that read its delegate. */
    default ListenableFuture<Object> getDelegate() {
        return this;
    }

    class Wrapped extends ForwardingListenableFuture.SimpleForwardingListenableFuture<Object> implements FutureResult {
        public Wrapped(ListenableFuture<Object> delegate) {
            super(delegate);
        }
    }
}
