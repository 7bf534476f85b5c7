// Stand-in for Guava's RegularImmutableList under its shrunk name (B is the empty list).
package L4;

import com.google.common.collect.ImmutableList;

public final class g0_2 extends K_2 {
    public static final g0_2 B = new g0_2(ImmutableList.of());

    public g0_2(ImmutableList<Object> list) {
        super(list);
    }
}
