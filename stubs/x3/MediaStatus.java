// Stand-in for the Cast MediaStatus: player state, current queue index, media and position.
package x3;

import com.google.android.gms.cast.MediaInfo;

public class MediaStatus {
    /**
     * Cast's UNKNOWN (0) and LOADING (5) player states are missing here.
     */
    public static final int IDLE = 1;
    public static final int PLAYING = 2;
    public static final int PAUSED = 3;
    public static final int BUFFERING = 4;

    public int playerState = IDLE;
    public int currentIndex;
    public MediaInfo mediaInfo;
    // Stream position in milliseconds.
    public long D;
    // Live seekable range (null when not live-seekable).
    public j R;
}
