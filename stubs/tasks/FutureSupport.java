// Stand-in for AndroidX CallbackToFutureAdapter.getFuture: the resolver gets a completer whose future is returned.
package tasks;

public final class FutureSupport {
    public static async.FutureResult submit(futures.TaskCallback resolver) {
        concurrent.Completer completer = new concurrent.Completer();
        resolver.attachCompleter(completer);
        return async.FutureResult.of(completer.future);
    }
}
