package app.stream;

import app.header.TimeBaseOne;

/** Chunk timestamp base: ZERO carries absolute times, ONE carries deltas. */
public class TimeBase {
    public static final TimeBase ZERO = new TimeBase("ZERO", 0);
    public static final TimeBaseOne ONE = new TimeBaseOne();

    public final String name;
    public final int ordinal;

    protected TimeBase(String name, int ordinal) {
        this.name = name;
        this.ordinal = ordinal;
    }

    public static TimeBase[] values() {
        return new TimeBase[] {ZERO, ONE};
    }

    public final int ordinal() {
        return ordinal;
    }

    @Override
    public String toString() {
        return name;
    }
}
