// Stand-in for AndroidX fragment state (c = error message, d = host callback).
package x1;

public class q_2 {
    public String c;
    public s_2 d;
}
