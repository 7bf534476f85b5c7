// Stand-in for media3's Tracks.
package a1;

import com.google.common.collect.ImmutableList;

public final class Tracks {
    /** Groups. */
    public final ImmutableList a;

    public Tracks(ImmutableList groups) {
        this.a = groups;
    }
}
