/*
 * Holds the ProxyRegistrar that a proxy API shares with the others.
 */
package webviewapi;

/** A Pigeon proxy API that creates native instances for Dart. */
public class ProxyApi {
    public final ProxyRegistrar registrar;

    public ProxyApi(ProxyRegistrar registrar) {
        this.registrar = registrar;
    }
}
