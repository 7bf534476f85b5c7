// Stand-in for AndroidX AccessibilityNodeProviderCompat's platform provider (API 26 and newer).
package A0;

/**
 * Adds nothing over n_2, while the AndroidX API 26 provider also forwards extra-data requests.
 */
public class o_2 extends n_2 {
    public o_2(Object compat) {
        super(compat);
    }
}
