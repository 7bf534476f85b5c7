// Stand-in for media3's DefaultTrackSelector.Parameters.Builder.
package G1;

import java.util.ArrayList;
import java.util.List;

public final class j {
    private final List<a1.l0_2> overrides;
    private String preferredTextLanguage;
    private boolean textTrackDisabled;

    public j(k_2 parameters) {
        this.overrides = new ArrayList<>(parameters.overrides);
        this.preferredTextLanguage = parameters.preferredTextLanguage;
        this.textTrackDisabled = parameters.textTrackDisabled;
    }

    /** setOverrideForType: replaces any override of the same track type. */
    public j h(a1.l0_2 override) {
        overrides.removeIf(o -> o.mediaTrackGroup.c == override.mediaTrackGroup.c);
        overrides.add(override);
        return this;
    }

    public j setPreferredTextLanguage(String language) {
        this.preferredTextLanguage = language;
        return this;
    }

    public j setTextTrackDisabled(boolean disabled) {
        this.textTrackDisabled = disabled;
        return this;
    }

    /** build. */
    public k_2 b() {
        return new k_2(new ArrayList<>(overrides), preferredTextLanguage, textTrackDisabled);
    }
}
