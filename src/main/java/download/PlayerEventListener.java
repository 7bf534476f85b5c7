/*
 * Routes two player callbacks into the download flow. J reads window 0 of a timeline whose o()
 * count is positive and passes its duration in whole seconds to TrackCollector; k passes an error
 * to errorHandler. Both call player.F0() before the handoff.
 */
package download;

import a1.Y_2;
import a1.i0_2;
import a1.j0_2;

import d1.C_2;

import camera.bridge.D_2;
import kotlin.jvm.functions.Function1;

public final class PlayerEventListener implements Y_2 {
    public final D_2 player;
    public final TrackCollector trackCollector;
    public final Function1 errorHandler;

    public PlayerEventListener(D_2 player, TrackCollector trackCollector, Function1 errorHandler) {
        this.player = player;
        this.trackCollector = trackCollector;
        this.errorHandler = errorHandler;
    }

    @Override
    public final void J(j0_2 timeline, int reason) {
        O7.Intrinsics.e(timeline, "timeline");
        if(timeline.o() > 0) {
            i0_2 window = timeline.m(0, new i0_2(), 0L);
            long durationMs = C_2.k0(window.m);
            this.player.F0();
            // Integer division truncates: 125900 ms becomes 125 seconds.
            this.trackCollector.invoke(Long.valueOf(durationMs / 1000L));
        }
    }

    @Override
    public final void k(j1.m_2 error) {
        O7.Intrinsics.e(error, "error");
        this.player.F0();
        this.errorHandler.invoke(error);
    }
}
