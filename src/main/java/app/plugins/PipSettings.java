/*
 * Carries the auto picture-in-picture flag and the source rectangle across the channel as a
 * five-element list.
 */
package app.plugins;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Pigeon message: auto picture-in-picture flag and the source rectangle. */
public final class PipSettings {
    public Boolean autoEnterEnabled;
    /**
     * The rectangle fields are boxed, so each of them, and the flag, may be null when Dart sends
     * none.
     */
    public Double left;
    public Double top;
    public Double width;
    public Double height;

    /**
     * The order here is flag, left, top, width, height; fromList reads the same indexes.
     */
    public List<Object> toList() {
        return new ArrayList<>(Arrays.asList(autoEnterEnabled, left, top, width, height));
    }

    public static PipSettings fromList(List<Object> list) {
        PipSettings settings = new PipSettings();
        settings.autoEnterEnabled = (Boolean) list.get(0);
        settings.left = (Double) list.get(1);
        settings.top = (Double) list.get(2);
        settings.width = (Double) list.get(3);
        settings.height = (Double) list.get(4);
        return settings;
    }
}
