// Stand-in for Mux's CustomerData: player, video, view, viewer and custom data.
package X5;

public final class e_2 {
    public f_2 c;
    public g_2 d;
    public h_2 e;
    public i f;
    public d_2 g;
}
