/*
 * A ProxyInstance with a name fixed at construction, alongside the api kept by ProxyInstance.
 */
package webviewapi;

/** A named native instance (a JavaScript channel) created for Dart. */
public class NamedProxyInstance extends ProxyInstance {
    public final String name;

    public NamedProxyInstance(String name, ProxyApi api) {
        super(api);
        this.name = name;
    }
}
