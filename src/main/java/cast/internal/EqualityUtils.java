/*
 * areEqual treats two nulls as equal and null against non-null as unequal; the pattern accepts a
 * namespace such as urn:x-cast:a.b_c-1.
 */
package cast.internal;

import java.util.regex.Pattern;

/**
 * Null-safe equality for the cast parcelables, and the pattern a message namespace must match.
 */
public final class EqualityUtils {
    public static final Pattern pattern = Pattern.compile("urn:x-cast:[-A-Za-z0-9_.]+");

    public static boolean areEqual(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
