// Stand-in for the shrunk Guava Splitter: z the split strategy (its target is the separator matcher),
// y the trimmer, x the limit.
package D1;

import app.codec.ValueCodec;
import app.text.NoneMatcher;
import app.text.SplitIterator;
import java.util.Iterator;

public final class M_2 {
    public final ValueCodec z;
    public final Object y;
    public final int x;

    public M_2(ValueCodec strategy, Object trimmer, int limit) {
        this.z = strategy;
        this.y = trimmer;
        this.x = limit;
    }

    /** Splitter.on(strategy) with no trimming and no limit. */
    public M_2(ValueCodec strategy) {
        this(strategy, NoneMatcher.INSTANCE, Integer.MAX_VALUE);
    }

    /**
     * Returns an Iterator here, while Guava's Splitter.split returns an Iterable.
     */
    public Iterator<String> split(CharSequence sequence) {
        return new SplitIterator(z, this, sequence);
    }
}
