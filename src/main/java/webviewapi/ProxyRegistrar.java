/*
 * Each registrar creates and owns one InstanceRegistry, which the field never replaces.
 */
package webviewapi;

import registry.InstanceRegistry;

/** Shared by the proxy APIs: the instance manager that maps Dart identifiers to native objects. */
public class ProxyRegistrar {
    public final InstanceRegistry instanceManager = new InstanceRegistry();
}
