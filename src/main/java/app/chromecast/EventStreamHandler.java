/*
 * Connects the events channel to the plugin. Dart subscribing stores its sink in eventSink, and
 * cancelling clears the field to null, so senders must check it first. A repeated subscribe
 * replaces the sink.
 */
package app.chromecast;

import io.flutter.plugin.common.EventSink;
import io.flutter.plugin.common.StreamHandler;

/**
 * ChromecastPlugin's stream handler for the events channel: keeps the sink while Dart listens.
 */
public final class EventStreamHandler implements StreamHandler {
    public final ChromecastPlugin plugin;

    public EventStreamHandler(ChromecastPlugin plugin) {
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
