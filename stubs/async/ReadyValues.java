// Stand-in for media3's immediate-future helper: a future already done with null.
package async;

import com.google.common.util.concurrent.Futures;

public final class ReadyValues {
    public static final FutureResult EMPTY = FutureResult.of(Futures.immediateFuture(null));
}
