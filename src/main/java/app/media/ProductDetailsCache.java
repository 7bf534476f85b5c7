/*
 * Holds one mutable map shared by whoever keeps this instance, with no synchronization of its own.
 */
package app.media;

import java.util.HashMap;

/** Billing handler state: the product details last returned, by product id. */
public final class ProductDetailsCache {
    public final HashMap productCache = new HashMap();
}
