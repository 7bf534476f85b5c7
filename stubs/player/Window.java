// Stand-in for media3's Timeline.Window (the media item of one window).
package player;

public class Window {
    /** Media item of the window; only its media id is kept. */
    public static class Item {
        public String mediaId;
    }

    public Item mediaItem = new Item();
}
