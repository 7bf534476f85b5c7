// Stand-in for media3's TrackGroup (id and track type).
package player;

public class MediaItemKey {
    public final String id;
    public final int type;

    public MediaItemKey(String id, int type) {
        this.id = id;
        this.type = type;
    }
}
