// Stand-in for an AndroidX fragment host callback (A = controller, S = state-saved flag).
package x1;

public class s_2 {
    public n_2 A = new n_2();
    public boolean S;

    /** Applies the pending state changes. */
    public void z() {
    }
}
