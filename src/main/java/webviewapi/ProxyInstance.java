/*
 * Keeps the ProxyApi given to its constructor; the reference never changes.
 */
package webviewapi;

/** A native instance created for Dart that reports its callbacks through its API. */
public class ProxyInstance {
    public final ProxyApi api;

    public ProxyInstance(ProxyApi api) {
        this.api = api;
    }
}
