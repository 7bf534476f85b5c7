package app.header;

import app.stream.TimeBase;

/** The delta timestamp base (chunk header type 1). */
public final class TimeBaseOne extends TimeBase {
    public TimeBaseOne() {
        super("ONE", 1);
    }
}
