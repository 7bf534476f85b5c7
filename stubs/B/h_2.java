// Stand-in for a shrunk string helper (concatenation of two strings).
package B;

public final class h_2 {
    public static String m(String a, String b) {
        return a + b;
    }
}
