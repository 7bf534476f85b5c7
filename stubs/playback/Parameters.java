// Stand-in for media3's PlaybackParameters.
package playback;

public final class Parameters {
}
