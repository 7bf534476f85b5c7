// Stand-in for an AndroidX listener interface with one no-argument callback.
package F1;

public interface d_2 {
    void m();
}
