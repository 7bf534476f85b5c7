// Stand-in for the shrunk holder of the library's shared registry.
package registry;

import proxy.ProxyRegistry;

public final class ProxyDefaults {
    public static final ProxyRegistry registry = new ProxyRegistry();
}
