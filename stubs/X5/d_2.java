// Stand-in for Mux's CustomData.
package X5;

public final class d_2 {
}
