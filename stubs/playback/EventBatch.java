// Stand-in for media3's Player.Events (the events of one iteration).
package playback;

public final class EventBatch {
    public final Flags flags;

    public EventBatch(Flags flags) {
        this.flags = flags;
    }
}
