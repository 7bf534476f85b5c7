// Stand-in for AndroidX AccessibilityNodeProviderCompat's platform provider (before API 26).
package A0;

import android.view.accessibility.AccessibilityNodeProvider;

/**
 * Overrides nothing, so every query gets the platform defaults, such as null node info; the
 * AndroidX provider forwards them to its compat object.
 */
public class n_2 extends AccessibilityNodeProvider {
    public final Object a;

    public n_2(Object compat) {
        this.a = compat;
    }
}
