// Stand-in for media3's ExoPlayerImpl as a session sets its surface.
package playback;

import android.view.Surface;

public class PlayerImpl {
    public Surface videoSurface;

    public void setVideoSurface(Surface surface) {
        videoSurface = surface;
    }
}
