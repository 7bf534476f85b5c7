/*
 * kind is fixed at construction, while mixWithOthers stays writable so it can change after the
 * options exist.
 */
package options;

/** The options every new player gets; mixWithOthers: no audio focus taken. */
public final class VideoPlayerOptions {
    public final int kind;
    public boolean mixWithOthers;

    public VideoPlayerOptions(int kind, boolean mixWithOthers) {
        this.kind = kind;
        this.mixWithOthers = mixWithOthers;
    }
}
