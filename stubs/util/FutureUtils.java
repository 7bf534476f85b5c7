// Stand-in for CameraX's Futures helpers; hands on to Guava.
package util;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;

public final class FutureUtils {
    /** Futures.transformAsync on the calling thread. */
    public static async.FutureResult transformAsync(async.FutureResult input, Applier function) {
        return async.FutureResult.of(Futures.transformAsync(input, function::apply, MoreExecutors.directExecutor()));
    }
}
