// Stand-in for the support library's MediaControllerCompat.PlaybackInfo holder (library not served on Maven Central).
package playback;

public class PlaybackState {
    public final AudioConfig audioConfig = new AudioConfig();

    public static class AudioConfig {
        public int streamType = android.media.AudioManager.STREAM_MUSIC;
    }
}
