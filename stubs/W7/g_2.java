// Stand-in for a shrunk Pigeon callback (kind picks the role; it ignores the reply).
package W7;

public class g_2 {
    public final int kind;
    public Object result;

    public g_2(int kind) {
        this.kind = kind;
    }
}
