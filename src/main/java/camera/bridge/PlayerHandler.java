/*
 * Listener callback keyed by kind, where most actions do nothing. In invoke, kind 0 reports a
 * release timeout as a PlaybackError and kind 1 asks for a refresh. Every other kind only casts
 * the argument to StatsCollector and calls getClass, which fails on a wrong type or a null and
 * otherwise has no effect. prepare, receive, onFinished and the private helpers have empty bodies,
 * so PigeonHandler.receive reaching prepare changes nothing.
 */
package camera.bridge;

import analytics.EventSource;
import analytics.StatsCollector;
import channel.Receiver;
import events.Consumer;
import events.Notifier;
import failures.ReleaseTimeoutError;
import playback.Flags;
import playback.PlayerListener;

import java.io.Serializable;

public final class PlayerHandler implements Consumer, Receiver, Notifier {
    // Selects which listener action this instance performs.
    public final int kind;

    @Override
    public void onFinished(Object obj, Flags flags) {
        // The cast throws ClassCastException when obj is some other non-null type; the flags are
        // ignored.
        StatsCollector statsCollector = (StatsCollector) obj;
    }

    public void prepare() {
    }

    @Override
    public void receive(Object obj) {
    }

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PlayerListener listener = (PlayerListener) obj;
                // A new error is built for every listener call, so listeners never share one
                // instance.
                ReleaseTimeoutError error = new ReleaseTimeoutError("Player release timed out.");
                // The timeout is wrapped with the values 2 and 1003 as given and delivered through
                // onError.
                listener.onError(new PlaybackError(2, error, 1003));
                return;
            case 1:
                ((PlayerListener) obj).onRefresh();
                return;
            // These cases and the default behave the same: a cast plus a null check, with no state
            // change.
            case 9:
                ((StatsCollector) obj).getClass();
                return;
            case 10:
                ((StatsCollector) obj).getClass();
                return;
            case 11:
                ((StatsCollector) obj).getClass();
                return;
            case 12:
                ((StatsCollector) obj).getClass();
                return;
            case 13:
                ((StatsCollector) obj).getClass();
                return;
            case 14:
                ((StatsCollector) obj).getClass();
                return;
            case 15:
                ((StatsCollector) obj).getClass();
                return;
            case 16:
                ((StatsCollector) obj).getClass();
                return;
            case 17:
                ((StatsCollector) obj).getClass();
                return;
            case 18:
                ((StatsCollector) obj).getClass();
                return;
            case 19:
                ((StatsCollector) obj).getClass();
                return;
            case 20:
                ((StatsCollector) obj).getClass();
                return;
            case 21:
                ((StatsCollector) obj).getClass();
                return;
            case 22:
                ((StatsCollector) obj).getClass();
                return;
            case 23:
                ((StatsCollector) obj).getClass();
                return;
            case 24:
                ((StatsCollector) obj).getClass();
                return;
            case 26:
                ((StatsCollector) obj).getClass();
                return;
            case 27:
                ((StatsCollector) obj).getClass();
                return;
            case 28:
                ((StatsCollector) obj).getClass();
                return;
            default:
                ((StatsCollector) obj).getClass();
                return;
        }
    }

    /**
     * The argument is ignored. Kind is fixed at 4, which invoke handles in its StatsCollector
     * default.
     */
    public PlayerHandler(PlayerHandler playerHandler) {
        this.kind = 4;
    }

    private final void cancel() {
    }

    private final void dispose() {
    }

    private final void flush() {
    }

    private final void pause() {
    }

    private final void reset() {
    }

    private final void resume() {
    }

    /**
     * The event source and payload are not stored; only kind affects behaviour.
     */
    public PlayerHandler(EventSource eventSource, Serializable serializable, int kind) {
        this.kind = kind;
    }

    public PlayerHandler(int kind) {
        this.kind = kind;
    }
}
