package messages;

/**
 * Holder for the one shared object that stands for a successful result.
 */
public final class PigeonConstants {
    /** The value of a callback that succeeded (Kotlin's Unit). */
    public static final Object SUCCESS = kotlin.Unit.INSTANCE;
}
