// Stand-in for CameraX's Futures.immediateFuture(null).
package futures;

import async.FutureResult;
import com.google.common.util.concurrent.Futures;

public final class CompletedFutures {
    public static final FutureResult NONE = FutureResult.of(Futures.immediateFuture(null));
}
