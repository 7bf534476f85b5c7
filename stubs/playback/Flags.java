// Stand-in for media3's FlagSet (set of event flags).
package playback;

import java.util.BitSet;

public final class Flags {
    public final BitSet bits = new BitSet();
}
