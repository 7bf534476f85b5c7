/*
 * Carries a start and an end index, either to move an item in a view's player or to report both
 * positions to a listener. In accept, kind 1 only readies the view and refreshes its player, and
 * any other kind moves the item at start to end.
 */
package camera.bridge;

import events.Applier;
import events.Consumer;
import playback.PlayerBase;
import playback.PlayerListener;
import webview.pigeon.ViewApi;

public final class MoveHandler implements Consumer, Applier {
    public final int kind;
    public final int start;
    public final int end;

    public MoveHandler(int start, int end, int kind) {
        this.kind = kind;
        this.start = start;
        this.end = end;
    }

    @Override
    public void accept(Object viewApi) {
        switch (this.kind) {
            case 1:
                ViewApi viewApi3 = (ViewApi) viewApi;
                viewApi3.ensureReady();
                ((PlayerCore) viewApi3.player).refresh();
                return;
            default:
                int start = this.start;
                int end = this.end;
                ViewApi viewApi2 = (ViewApi) viewApi;
                viewApi2.ensureReady();
                PlayerBase playerBase = (PlayerBase) viewApi2.player;
                playerBase.getClass();
                // Equal indices mean there is nothing to move, so the call is skipped.
                if (start != end) {
                    ((PlayerCore) playerBase).moveItems(start, start + 1, end);
                    return;
                }
                return;
        }
    }

    @Override
    public void invoke(Object obj) {
        ((PlayerListener) obj).onPositionsChanged(this.start, this.end);
    }
}
