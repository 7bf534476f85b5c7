/*
 * Saves the EventSink from onListen into the plugin's discoverySink and resets that field to null
 * in onCancel. A second onListen overwrites the earlier sink, and code that sends discovery
 * updates must expect null whenever Dart is not listening.
 */
package app.chromecast;

import io.flutter.plugin.common.EventSink;
import io.flutter.plugin.common.StreamHandler;

/**
 * ChromecastPlugin's stream handler for the discovery channel: keeps the sink while Dart listens.
 */
public final class DiscoveryStreamHandler implements StreamHandler {
    public final ChromecastPlugin plugin;

    public DiscoveryStreamHandler(ChromecastPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void onListen(Object arguments, EventSink events) {
        plugin.discoverySink = events;
    }

    @Override
    public void onCancel(Object arguments) {
        plugin.discoverySink = null;
    }
}
