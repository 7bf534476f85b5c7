package app.dispatch;

import app.chromecast.ChromecastPlugin;

import io.flutter.plugin.common.EventSink;
import io.flutter.plugin.common.StreamHandler;

/**
 * ChromecastPlugin's stream handler for the events channel: keeps the sink while Dart listens.
 */
public final class p_2 implements StreamHandler {
    public final ChromecastPlugin plugin;

    public p_2(ChromecastPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void onListen(Object arguments, EventSink events) {
        plugin.eventSink = events;
    }

    @Override
    public void onCancel(Object arguments) {
        plugin.eventSink = null;
    }
}
