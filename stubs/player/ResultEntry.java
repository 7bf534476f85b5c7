// Stand-in for media3's MediaItem as the media session's add-items check reads it (media3 not served on Maven Central).
package player;

public class ResultEntry {
    public Object localConfig;
}
