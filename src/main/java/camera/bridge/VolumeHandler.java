/*
 * Carries a float scale for a view or a listener. In accept, kind 1 passes it to the view's
 * setLevel, and other kinds ready the view and set the scale on its PlayerCore. invoke reports the
 * same scale to listeners through onScaleChanged.
 */
package camera.bridge;

import events.Applier;
import events.Consumer;
import playback.PlayerListener;
import webview.pigeon.ViewApi;

public final class VolumeHandler implements Consumer, Applier {
    public final int kind;
    public final float scale;

    @Override
    public void accept(Object viewApi) {
        switch (this.kind) {
            case 1:
                ((ViewApi) viewApi).setLevel(this.scale);
                return;
            default:
                float scale = this.scale;
                ViewApi viewApi2 = (ViewApi) viewApi;
                // The view is readied before its player is read and cast, as in the other handlers
                // here.
                viewApi2.ensureReady();
                ((PlayerCore) viewApi2.player).setScale(scale);
                return;
        }
    }

    @Override
    public void invoke(Object obj) {
        ((PlayerListener) obj).onScaleChanged(this.scale);
    }

    public VolumeHandler(float scale, int kind) {
        this.kind = kind;
        this.scale = scale;
    }
}
