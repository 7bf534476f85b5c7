// Stand-in for media3's DefaultTrackSelector.Parameters.
package G1;

import java.util.List;

public final class k_2 extends a1.p0_2 {
    public k_2(List<a1.l0_2> overrides, String preferredTextLanguage, boolean textTrackDisabled) {
        super(overrides, preferredTextLanguage, textTrackDisabled);
    }
}
