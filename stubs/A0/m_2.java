// Stand-in for AndroidX AccessibilityNodeInfoCompat (androidx.core not served).
package A0;

/**
 * Empty here, while the AndroidX class wraps an AccessibilityNodeInfo.
 */
public class m_2 {
}
