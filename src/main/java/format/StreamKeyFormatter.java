/*
 * Joins a stream key's period, group and stream indexes with dots, so indexes 0, 1 and 2 give
 * "0.1.2".
 */
package format;

import kotlin.jvm.functions.Function1;

/**
 * Kind 3: formats a stream key as "period.group.stream", the form the video player reads back from
 * a cache key's fragment.
 */
public final class StreamKeyFormatter implements Function1<Object, CharSequence> {
    public final int kind;

    public StreamKeyFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(Object key) {
        // A key that is not an a1.d0_2 throws ClassCastException.
        a1.d0_2 streamKey = (a1.d0_2) key;
        return streamKey.periodIndex + "." + streamKey.groupIndex + "." + streamKey.streamIndex;
    }
}
