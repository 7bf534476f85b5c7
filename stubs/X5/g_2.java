// Stand-in for Mux's CustomerVideoData.
package X5;

public final class g_2 {
    public final a_2 a = new a_2();
}
