// Stand-in for media3's TrackSelectionParameters.
package a1;

import java.util.List;

public class p0_2 {
    public final List<l0_2> overrides;
    public final String preferredTextLanguage;
    public final boolean textTrackDisabled;

    public p0_2(List<l0_2> overrides, String preferredTextLanguage, boolean textTrackDisabled) {
        this.overrides = overrides;
        this.preferredTextLanguage = preferredTextLanguage;
        this.textTrackDisabled = textTrackDisabled;
    }
}
