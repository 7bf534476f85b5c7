/*
 * Round-trips two ids through a list: toList writes playerId then textureId, and fromList reads
 * them back from indexes 0 and 1, so both must keep that order.
 */
package app.plugins;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Pigeon message: the ids of a player drawn into a texture. */
public final class TexturePlayerIds {
    public Long playerId;
    public Long textureId;

    public List<Object> toList() {
        return new ArrayList<>(Arrays.asList(playerId, textureId));
    }

    public static TexturePlayerIds fromList(List<Object> list) {
        TexturePlayerIds ids = new TexturePlayerIds();
        ids.playerId = (Long) list.get(0);
        ids.textureId = (Long) list.get(1);
        return ids;
    }
}
