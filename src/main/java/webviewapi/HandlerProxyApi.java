/*
 * Adds no state to ProxyApi; the constructor just passes the registrar on.
 */
package webviewapi;

/** A proxy API whose instances hand callbacks back to it (web view clients and listeners). */
public class HandlerProxyApi extends ProxyApi {
    public HandlerProxyApi(ProxyRegistrar registrar) {
        super(registrar);
    }
}
