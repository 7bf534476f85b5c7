// Stand-in for CameraX's Futures.immediateFuture over a surface list.
package futures;

import com.google.common.util.concurrent.Futures;
import java.util.List;

public final class ImmediateFuture {
    public static async.FutureResult fromSurfaces(List surfaces) {
        return async.FutureResult.of(Futures.immediateFuture(surfaces));
    }
}
