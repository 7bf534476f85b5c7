// Stand-in for Mux's CustomerPlayerData.
package X5;

public final class f_2 {
    public final a_2 a = new a_2();

    /** The value stored under key. */
    public String a(String key) {
        return a.values.get(key);
    }
}
