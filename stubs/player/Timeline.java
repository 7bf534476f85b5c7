// Stand-in for media3's Timeline: one window per media id.
package player;

import java.util.ArrayList;
import java.util.List;

public class Timeline {
    public final List<String> mediaIds = new ArrayList<>();

    public int getWindowCount() {
        return mediaIds.size();
    }

    /** Fills window with the window at index and returns it. */
    public Window getWindow(int index, Window window, long defaultPositionProjectionUs) {
        window.mediaItem = new Window.Item();
        // Ignores defaultPositionProjectionUs and sets only the media id, unlike media3.
        window.mediaItem.mediaId = mediaIds.get(index);
        return window;
    }
}
