// Stand-in for Kotlin's StringsKt (text number parsing); hands on to kotlin-stdlib.
package X7;

public final class o_2 {
    /** String.toIntOrNull(). */
    public static Integer T(String text) {
        return kotlin.text.StringsKt.toIntOrNull(text);
    }
}
