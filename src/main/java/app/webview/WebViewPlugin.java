/*
 * Registers Pigeon message handlers for the web view proxy API when the plugin is attached to an
 * engine, and removes them on detach. All channels share one ProxyCodec built over the registrar's
 * instance manager, so native objects cross the channel as identifiers. Attach must come before
 * detach, which unsets every handler and then clears the instances.
 */
package app.webview;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;
import io.flutter.plugin.common.MessageHandler;
import io.flutter.plugin.common.StandardMessageCodec;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import m5.u_2;
import registry.InstanceRegistry;
import webview.pigeon.WebViewPigeonHandler;
import webviewapi.HandlerProxyApi;
import webviewapi.ProxyApi;
import webviewapi.ProxyRegistrar;
import io.flutter.plugin.common.Reply;

/** The web view plugin (webview_flutter_android): its proxy-API registrar and the handlers on their Pigeon channels. */
public final class WebViewPlugin implements FlutterPlugin {
    /**
     * Each channel name is this prefix plus an API and a method, for example
     * dev.flutter.pigeon.webview_flutter_android.WebStorage.instance.
     */
    static final String PREFIX = "dev.flutter.pigeon.webview_flutter_android.";
    public ProxyRegistrar registrar;
    /**
     * Kept so that detach can unset every handler registered here.
     */
    private final ArrayList<u_2> channels = new ArrayList<>();

    /** The proxy-API codec: type 128 is a native instance, written and read as its identifier. */
    public static final class ProxyCodec extends StandardMessageCodec {
        private final InstanceRegistry instances;

        public ProxyCodec(InstanceRegistry instances) {
            this.instances = instances;
        }

        @Override
        public void writeValue(ByteArrayOutputStream stream, Object value) {
            // Null values and unregistered values skip the marker and use the standard encoding.
            Long identifier = value == null ? null : instances.getIdentifier(value);
            if (identifier != null) {
                // An instance with identifier 7 is written as byte 128 followed by the standard
                // encoding of 7.
                stream.write(128);
                super.writeValue(stream, identifier);
            } else {
                super.writeValue(stream, value);
            }
        }

        @Override
        public Object readValueOfType(byte type, ByteBuffer buffer) {
            // Masked because byte is signed and 128 arrives as -128.
            if ((type & 0xff) == 128) {
                // The identifier may be any Number, and its instance comes from the same registry
                // the writer used.
                return instances.getInstance(((Number) readValue(buffer)).longValue());
            }
            return super.readValueOfType(type, buffer);
        }
    }

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        // Each attach builds a new registrar, so instances never carry over from one engine to the
        // next.
        registrar = new ProxyRegistrar();
        ProxyApi api = new ProxyApi(registrar);
        ProxyCodec codec = new ProxyCodec(registrar.instanceManager);
        listen(binding, codec, "JavaScriptChannel.pigeon_defaultConstructor", handler(new WebViewCallbackHandler(16, api)));
        listen(binding, codec, "DownloadListener.pigeon_defaultConstructor", handler(new WebViewCallbackHandler(15, new HandlerProxyApi(registrar))));
        listen(binding, codec, "WebStorage.instance", handler(new WebViewCallbackHandler(17, api)));
        listen(binding, codec, "CustomViewCallback.onCustomViewHidden", new WebViewPigeonHandler(21));
        listen(binding, codec, "GeolocationPermissionsCallback.invoke", new WebViewPigeonHandler(25));
    }

    private static MessageHandler<Object> handler(WebViewCallbackHandler handler) {
        return new MessageHandler<Object>() {
            @Override
            public void onMessage(Object message, Reply<Object> reply) {
                // The method reference adapts Flutter's Reply to the handler's own reply
                // parameter.
                handler.onMessage(message, reply::reply);
            }
        };
    }

    private void listen(FlutterPluginBinding binding, ProxyCodec codec, String name, MessageHandler<Object> handler) {
        u_2 channel = new u_2(binding.getBinaryMessenger(), PREFIX + name, codec, null, 0);
        channel.setMessageHandler(handler);
        channels.add(channel);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        for (u_2 channel : channels) {
            // Unsetting the handler stops the messenger from delivering further messages to it.
            channel.setMessageHandler(null);
        }
        channels.clear();
        // Cleared only after the handlers are gone, so no incoming message can look up a removed
        // instance.
        registrar.instanceManager.clear();
    }
}
