/*
 * Each constant stores its wire code as a short. Codes 5 and 8 to 30 have no constant, and entries
 * lists all ten constants in declaration order.
 */
package app.rtmp.message;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** RTMP user control event types with their wire values. */
public enum UserControlType {
    STREAM_BEGIN(0), STREAM_EOF(1), STREAM_DRY(2), SET_BUFFER(3), RECORDED(4), PING(6), PONG(7),
    BUFFER_EMPTY(31), BUFFER_FULL(32), UNKNOWN(255);

    public static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public final short value;

    UserControlType(int value) {
        this.value = (short) value;
    }
}
