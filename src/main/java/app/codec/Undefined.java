/*
 * Singleton: the private constructor leaves INSTANCE as the only value, so identity comparison is
 * enough.
 */
package app.codec;

/** The AMF0 undefined value (marker 6). */
public final class Undefined {
    public static final Undefined INSTANCE = new Undefined();

    private Undefined() {
    }

    @Override
    public String toString() {
        return "undefined";
    }
}
