package download;

import providers.InstanceFactory;
import io.flutter.plugin.common.MessageCodec;

/**
 * Holds a lazily created shared client instance.
 */
public final class HttpClientHolder {
    public static final HttpClientHolder instance = new HttpClientHolder();
    public static final z7.g_2 lazyClient = com.google.android.gms.internal.auth.l_2.I(new InstanceFactory(7));

    /**
     * Each call reads the shared lazy value rather than building a new client.
     */
    public static MessageCodec getClient() {
        return (MessageCodec)HttpClientHolder.lazyClient.getValue();
    }
}
