// Stand-in for AndroidX CallbackToFutureAdapter.Completer (b = set, d = setException) over a Guava future.
package concurrent;

import com.google.common.util.concurrent.SettableFuture;

public class Completer {
    public final SettableFuture<Object> future = SettableFuture.create();

    public boolean b(Object value) {
        return future.set(value);
    }

    public boolean set(Object value) {
        return b(value);
    }

    public boolean d(Throwable t) {
        return future.setException(t);
    }
}
