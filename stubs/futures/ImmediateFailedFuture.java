// Stand-in for CameraX's immediate failed future (kind kept, throwable is the failure).
package futures;

import com.google.common.util.concurrent.Futures;

public class ImmediateFailedFuture extends async.FutureResult.Wrapped {
    public final int kind;

    public ImmediateFailedFuture(int kind, Throwable failure) {
        super(Futures.immediateFailedFuture(failure));
        this.kind = kind;
    }
}
