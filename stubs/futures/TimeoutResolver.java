// Stand-in for CameraX's timeout future resolver: completes with the future's value, or null once the time is up.
package futures;

import async.FutureResult;
import concurrent.Completer;
import concurrent.FutureResolver;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TimeoutResolver implements FutureResolver {
    public final FutureResult future;
    public final ScheduledExecutorService scheduler;
    public final long timeoutMillis;
    public final int kind;

    public TimeoutResolver(FutureResult future, ScheduledExecutorService scheduler, long timeoutMillis, int kind) {
        this.future = future;
        this.scheduler = scheduler;
        this.timeoutMillis = timeoutMillis;
        this.kind = kind;
    }

    @Override
    public Object attachCompleter(Completer completer) {
        future.addListener(() -> {
            try {
                completer.set(future.get());
            } catch (Exception e) {
                completer.d(e);
            }
        }, Runnable::run);
        scheduler.schedule(() -> completer.set(null), timeoutMillis, TimeUnit.MILLISECONDS);
        return "TimeoutFuture[" + timeoutMillis + "]";
    }
}
