/*
 * Carries a player's Mux analytics keys across the channel as a five-element list.
 */
package app.plugins;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Pigeon message: the Mux analytics keys for a player. */
public final class MuxData {
    public String applicationKey;
    public String userId;
    /**
     * Typed as Object, so any value the codec can carry passes through uncast; the same holds for
     * videoAssetId.
     */
    public Object videoId;
    public Object videoAssetId;
    public String videoTitle;

    /**
     * The order here is key, user id, video id, asset id, title; fromList reads the same indexes.
     */
    public List<Object> toList() {
        return new ArrayList<>(Arrays.asList(applicationKey, userId, videoId, videoAssetId, videoTitle));
    }

    public static MuxData fromList(List<Object> list) {
        MuxData data = new MuxData();
        data.applicationKey = (String) list.get(0);
        data.userId = (String) list.get(1);
        data.videoId = list.get(2);
        data.videoAssetId = list.get(3);
        data.videoTitle = (String) list.get(4);
        return data;
    }
}
