/*
 * Links an event channel's listen and cancel to the HLS downloader plugin's event sink: onListen
 * hands the plugin the channel's sink, and onCancel hands it null.
 */
package events;

import io.flutter.plugin.common.EventSink;
import io.flutter.plugin.common.EventSinkImplementation;
import io.flutter.plugin.common.StreamHandler;

/**
 * Stream handler of a plugin's event channel. Kind 16: the HLS downloader, whose event sink is set
 * while Dart listens and cleared when it cancels.
 */
public final class PluginEventHandler implements StreamHandler {
    public final int kind;
    public final Object target;

    public PluginEventHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * target is cast to HlsDownloaderPlugin whatever kind holds, and the listen arguments are not
     * read.
     */
    @Override
    public void onListen(Object arguments, EventSink events) {
        ((download.HlsDownloaderPlugin) target).setEventSink((EventSinkImplementation) events);
    }

    @Override
    public void onCancel(Object arguments) {
        ((download.HlsDownloaderPlugin) target).setEventSink(null);
    }
}
