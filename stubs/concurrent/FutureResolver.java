// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Resolver.
package concurrent;

public interface FutureResolver {
    Object attachCompleter(Completer completer);
}
