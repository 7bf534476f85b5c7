// Stand-in for Mux's CustomerViewerData.
package X5;

public final class i {
}
