// Stand-in for the Cast MediaQueueItem: one queue entry with its media and playback settings.
package castmodel;

import com.google.android.gms.cast.MediaInfo;

public class QueueItem {
    public MediaInfo media;
    public int itemId;
    public boolean autoplay;
    public double startTime;
    public double playbackDuration;
    public double preloadTime;
    public long[] activeTrackIds;
    public Object customData;
    // Writer that edits this item.
    public final Writer writer = new Writer(this);

    public static final class Writer {
        public final QueueItem item;

        Writer(QueueItem item) {
            this.item = item;
        }
    }

    public QueueItem(MediaInfo media, int itemId, boolean autoplay, double startTime, double playbackDuration,
            double preloadTime, long[] activeTrackIds, Object customData) {
        this.media = media;
        this.itemId = itemId;
        this.autoplay = autoplay;
        this.startTime = startTime;
        this.playbackDuration = playbackDuration;
        this.preloadTime = preloadTime;
        this.activeTrackIds = activeTrackIds;
        this.customData = customData;
    }

    // From the JSON form: itemId, autoplay, startTime, playbackDuration and preloadTime when present.
    public QueueItem(json.JsonObject json) {
        // The media, activeTrackIds and customData entries are not read in this stub: media stays
        // null and the whole object becomes customData, whereas the Cast SDK parses each entry.
        this(null, 0, true, Double.NaN, Double.POSITIVE_INFINITY, 0.0, null, json);
        if (json.opt("itemId") instanceof Number) {
            itemId = ((Number) json.opt("itemId")).intValue();
        }
        if (json.opt("autoplay") instanceof Boolean) {
            autoplay = (Boolean) json.opt("autoplay");
        }
        if (json.opt("startTime") instanceof Number) {
            startTime = ((Number) json.opt("startTime")).doubleValue();
        }
        if (json.opt("playbackDuration") instanceof Number) {
            playbackDuration = ((Number) json.opt("playbackDuration")).doubleValue();
        }
        if (json.opt("preloadTime") instanceof Number) {
            preloadTime = ((Number) json.opt("preloadTime")).doubleValue();
        }
    }
}
