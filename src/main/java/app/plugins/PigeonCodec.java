/*
 * Handles the per-player instance API with exactly the message types and markers of its parent.
 */
package app.plugins;

/** The codec of the per-player instance API; it knows the same message types. */
public final class PigeonCodec extends MessageCodec {
    public static final PigeonCodec INSTANCE = new PigeonCodec();
}
