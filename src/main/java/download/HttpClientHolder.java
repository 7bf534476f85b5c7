package download;

import providers.InstanceFactory;
import io.flutter.plugin.common.MessageCodec;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds a lazily created shared client instance.
 */
public final class HttpClientHolder {
    public static final HttpClientHolder instance = new HttpClientHolder();
    public static final Lazy lazyClient = LazyKt.lazy(new InstanceFactory(7));

    /**
     * Each call reads the shared lazy value rather than building a new client.
     */
    public static MessageCodec getClient() {
        return (MessageCodec)HttpClientHolder.lazyClient.getValue();
    }
}
