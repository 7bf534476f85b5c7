/*
 * Forwards state from a shared PlayerCore to listeners. Kind 3 sends the player's details and any
 * other kind sends its status, while onFinished wraps the given flags in an EventBatch.
 */
package camera.bridge;

import events.Consumer;
import events.Notifier;
import playback.EventBatch;
import playback.Flags;
import playback.PlayerListener;

public final class ListenerHandler implements Notifier, Consumer {
    public final int kind;
    public final PlayerCore player;

    @Override
    public void onFinished(Object obj, Flags flags) {
        ((PlayerListener) obj).onEvents(new EventBatch(flags));
    }

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 3:
                ((PlayerListener) obj).onDetailsChanged(this.player.details);
                return;
            default:
                ((PlayerListener) obj).onStatusChanged(this.player.status);
                return;
        }
    }

    public ListenerHandler(PlayerCore player, int kind) {
        this.kind = kind;
        this.player = player;
    }
}
