/*
 * Gives the HLS downloader one shared MessageCodec, built by InstanceFactory(7) the first time
 * getCodec reads the lazy value.
 */
package download;

import providers.InstanceFactory;
import io.flutter.plugin.common.MessageCodec;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds a lazily created shared client instance.
 */
public final class HlsDownloaderApiCodec {
    public static final HlsDownloaderApiCodec instance = new HlsDownloaderApiCodec();
    /**
     * Kotlin's default lazy is synchronized, so the value is created once even when the first
     * calls come at the same time.
     */
    public static final Lazy lazyClient = LazyKt.lazy(new InstanceFactory(7));

    /**
     * Each call reads the shared lazy value rather than building a new codec.
     */
    public static MessageCodec getCodec() {
        return (MessageCodec)HlsDownloaderApiCodec.lazyClient.getValue();
    }
}
