package events;

/**
 * Stream handler of a plugin's event channel. Kind 16: the HLS downloader, whose event sink is set
 * while Dart listens and cleared when it cancels.
 */
public final class PluginEventHandler implements io.flutter.plugin.common.StreamHandler {
    public final int kind;
    public final Object target;

    public PluginEventHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onListen(Object arguments, io.flutter.plugin.common.EventSink events) {
        ((download.HlsDownloaderPlugin) target).setEventSink((io.flutter.plugin.common.EventSinkImplementation) events);
    }

    @Override
    public void onCancel(Object arguments) {
        ((download.HlsDownloaderPlugin) target).setEventSink(null);
    }
}
