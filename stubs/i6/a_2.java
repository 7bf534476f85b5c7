// Stand-in for the transcoder library's transcoder options.
package i6;

import android.os.Handler;

import java.util.List;

public final class a_2 {
    public w6.b_2 a;
    public List b;
    public List c;
    public y6.b_2 d;
    public y6.b_2 e;
    public B4.e_2 f;
    public A6.a_2 g;
    public p7.c_2 h;
    public p7.c_2 i;
    public TranscoderListener j;
    public Handler k;
}
