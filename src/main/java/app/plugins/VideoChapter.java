/*
 * Converts a chapter to and from a two-item list, with startTime at index 0 and title at index 1;
 * fromList throws ClassCastException when an entry has another type.
 */
package app.plugins;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Pigeon message: one chapter of the video, its start in seconds. */
public final class VideoChapter {
    public Long startTime;
    public String title;

    public List<Object> toList() {
        return new ArrayList<>(Arrays.asList(startTime, title));
    }

    public static VideoChapter fromList(List<Object> list) {
        VideoChapter chapter = new VideoChapter();
        chapter.startTime = (Long) list.get(0);
        chapter.title = (String) list.get(1);
        return chapter;
    }
}
