/*
 * delegate is a plain mutable field, null until something assigns it.
 */
package observer;

import lookup.LookupApi;

/** Observer created from Dart; its changes go to Dart through delegate. */
public final class ObserverHolder {
    public LookupApi delegate;
}
