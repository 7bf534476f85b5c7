// Stand-in for media3's CueGroup (text cues shown with the video).
package text;

public final class Annotations {
}
