// Stand-in for media3's download Requirements (media3 not served on Maven Central).
package z1;

import java.io.Serializable;

public final class a_2 implements Serializable {
    // bit 1 = any network, bit 2 = unmetered network
    public final int a;

    public a_2(int requirements) {
        this.a = requirements;
    }
}
