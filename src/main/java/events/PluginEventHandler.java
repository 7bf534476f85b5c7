package events;

/**
 * Stream handler of a plugin's event channel. Kind 16: the HLS downloader, whose event sink is set
 * while Dart listens and cleared when it cancels.
 */
public final class PluginEventHandler implements e7.i {
    public final int kind;
    public final Object target;

    public PluginEventHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onListen(Object arguments, e7.EventSink events) {
        ((download.HlsDownloaderPlugin) target).setEventSink((e7.h_2) events);
    }

    @Override
    public void onCancel(Object arguments) {
        ((download.HlsDownloaderPlugin) target).setEventSink(null);
    }
}
