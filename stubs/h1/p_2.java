// Stand-in for media3's ContentMetadata helpers (media3 not served on Maven Central).
package h1;

public final class p_2 {
    // The content length, or -1 when not set.
    public static long a(q_2 metadata) {
        Object value = metadata.values.get("exo_len");
        return value instanceof Long ? (Long) value : -1L;
    }
}
