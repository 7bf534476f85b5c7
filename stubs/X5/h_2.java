// Stand-in for Mux's CustomerViewData.
package X5;

public final class h_2 {
}
