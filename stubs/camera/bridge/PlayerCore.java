// Stand-in for media3's ExoPlayerImpl (the parts its listener events read and call).
package camera.bridge;

import playback.PlayerBase;

public class PlayerCore extends PlayerBase {
    public Object info;
    public Object details;
    public Object status;
    public float scale = 1f;

    public void refresh() {
    }

    public void moveItems(int fromIndex, int toIndex, int newIndex) {
    }

    public void setScale(float scale) {
        this.scale = scale;
    }
}
