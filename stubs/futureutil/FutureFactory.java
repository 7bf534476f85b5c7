// Stand-in for androidx.concurrent's CallbackToFutureAdapter.getFuture.
package futureutil;

import async.FutureResult;
import concurrent.Completer;
import concurrent.FutureResolver;

public final class FutureFactory {
    public static FutureResult create(FutureResolver resolver) {
        Completer completer = new Completer();
        try {
            // The tag that attachCompleter returns is dropped here; CallbackToFutureAdapter keeps
            // it.
            resolver.attachCompleter(completer);
        } catch (Exception e) {
            completer.d(e);
        }
        return FutureResult.of(completer.future);
    }
}
