package app.stream;

/** Chunk timestamp base: ZERO carries absolute times, ONE carries deltas. */
public enum TimeBase {
    ZERO, ONE
}
