// Stand-in for a shrinker-merged media3 session future step (kind picks the role): it hands the
// finished result on unchanged.
package surfaces;

import com.google.common.util.concurrent.Futures;

public class DispatchFunction implements util.Applier {
    public final int kind;
    public final webview.pigeon.CallContext context;
    public final webview.pigeon.Request request;
    public final Object handler;

    public DispatchFunction(int kind, webview.pigeon.CallContext context, webview.pigeon.Request request, Object handler) {
        this.kind = kind;
        this.context = context;
        this.request = request;
        this.handler = handler;
    }

    @Override
    public async.FutureResult apply(Object input) {
        return async.FutureResult.of(Futures.immediateFuture(input));
    }
}
