/*
 * Carries the media session's title, artist, artwork URL and description across the channel as a
 * four-element list.
 */
package app.plugins;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Pigeon message: what the media session shows for the playing item. */
public final class MediaSessionInfo {
    public String title;
    public String artist;
    public String artworkUrl;
    public String description;

    /**
     * The order here is title, artist, artwork URL, description; fromList reads the same indexes.
     */
    public List<Object> toList() {
        return new ArrayList<>(Arrays.asList(title, artist, artworkUrl, description));
    }

    public static MediaSessionInfo fromList(List<Object> list) {
        MediaSessionInfo info = new MediaSessionInfo();
        info.title = (String) list.get(0);
        info.artist = (String) list.get(1);
        info.artworkUrl = (String) list.get(2);
        info.description = (String) list.get(3);
        return info;
    }
}
