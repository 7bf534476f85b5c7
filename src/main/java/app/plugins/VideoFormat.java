/*
 * Format hints without values; each constant's ordinal follows declaration order.
 */
package app.plugins;

/** The stream format hint that Dart sends with a network source. */
public enum VideoFormat {
    DASH,
    HLS,
    SS
}
