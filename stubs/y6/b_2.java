// Stand-in for the transcoder library's default audio / video track strategy.
package y6;

import com.google.android.gms.internal.play_billing.V0_2;

public final class b_2 {
    public V0_2 b;
    public a_2 a;

    public b_2() {
    }

    public b_2(a_2 builder) {
        this.a = builder;
    }
}
