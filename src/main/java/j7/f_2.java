package j7;

import app.chromecast.ChromecastPlugin;

import io.flutter.plugin.common.EventSink;
import io.flutter.plugin.common.StreamHandler;

/**
 * Two merged roles, picked by kind. Kind 7 is ChromecastPlugin's discovery stream handler: it
 * keeps the sink while Dart listens. Any other kind is the writer of the queue item held in y.
 */
public final class f_2 implements StreamHandler {
    public final int x;
    public final Object y;

    public f_2(int kind, Object target) {
        this.x = kind;
        this.y = target;
    }

    @Override
    public void onListen(Object arguments, EventSink events) {
        if (x == 7) {
            ((ChromecastPlugin) y).discoverySink = events;
        }
    }

    @Override
    public void onCancel(Object arguments) {
        if (x == 7) {
            ((ChromecastPlugin) y).discoverySink = null;
        }
    }
}
