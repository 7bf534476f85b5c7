// Stand-in for media3's DefaultHttpDataSource.Factory (media3 not served on Maven Central).
package g1;

public final class q_2 implements g_2 {
    // request properties holder, user agent, cross-protocol redirects
    public final Object A = new w2.v_2();
    public String B;
    public boolean z;

    public q_2(int unused) {
    }
}
