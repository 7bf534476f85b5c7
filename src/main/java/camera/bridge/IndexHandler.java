/*
 * Dispatches one int payload, value, to an action picked by kind, so a single class can serve as a
 * view callback, a mapper and a listener event. In accept, kind 6 passes value to the view's
 * setIndex, and every other kind readies the view and then refreshes its player as a PlayerCore.
 * In invoke, kinds 0 and 1 forward value as a state or mode change, and every other kind records
 * it on a StatsCollector.
 */
package camera.bridge;

import analytics.EventSource;
import analytics.StatsCollector;
import events.Applier;
import events.Consumer;
import functions.Mapper;
import playback.PlayerListener;
import playback.Position;
import webview.pigeon.ViewApi;

public final class IndexHandler implements Consumer, Mapper, Applier {
    public final int kind;
    public final int value;

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 4:
                ViewApi viewApi = (ViewApi) obj;
                viewApi.ensureReady();
                ((PlayerCore) viewApi.player).refresh();
                return;
            case 5:
                ViewApi viewApi2 = (ViewApi) obj;
                viewApi2.ensureReady();
                ((PlayerCore) viewApi2.player).refresh();
                return;
            case 6:
                ((ViewApi) obj).setIndex(this.value);
                return;
            default:
                ViewApi viewApi3 = (ViewApi) obj;
                viewApi3.ensureReady();
                ((PlayerCore) viewApi3.player).refresh();
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        Integer integer = (Integer) obj;
        // The input is only cast, so a non-Integer argument throws ClassCastException. The result
        // is always value, so with value 3 an input of 7 maps to 3.
        return Integer.valueOf(this.value);
    }

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((PlayerListener) obj).onStateChanged(this.value);
                return;
            case 1:
                ((PlayerListener) obj).onModeChanged(this.value);
                return;
            default:
                StatsCollector statsCollector = (StatsCollector) obj;
                // getClass only forces a NullPointerException when the collector is null.
                statsCollector.getClass();
                // Value 1 also sets flagged, and nothing here clears it. A later reason of 2
                // therefore leaves flagged true while lastReason becomes 2.
                if (this.value == 1) {
                    statsCollector.flagged = true;
                }
                statsCollector.lastReason = this.value;
                return;
        }
    }

    /**
     * The event source and both positions are dropped. Kind is fixed at 3, which invoke handles in
     * its StatsCollector branch.
     */
    public IndexHandler(EventSource eventSource, int value, Position oldPosition, Position newPosition) {
        this.kind = 3;
        this.value = value;
    }

    public IndexHandler(int value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
