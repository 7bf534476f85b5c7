/*
 * Sent over the channel by ordinal, so the constant order must match the Dart side.
 */
package app.plugins;

/** Why the player left fullscreen, as sent to Dart. */
public enum FullscreenExitReason {
    CLOSED,
    ENDED,
    UNSPECIFIED
}
