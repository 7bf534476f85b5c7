// Stand-in for AndroidX CallbackToFutureAdapter.Resolver (attach the completer; returns a debug tag).
package futures;

public interface TaskCallback {
    Object attachCompleter(concurrent.Completer completer);
}
