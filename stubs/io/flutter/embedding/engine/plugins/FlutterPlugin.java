// Stand-in for the Flutter engine's FlutterPlugin and its FlutterPluginBinding.
package io.flutter.embedding.engine.plugins;

import android.content.Context;
import io.flutter.embedding.engine.loader.FlutterLoader;
import io.flutter.embedding.engine.renderer.l_2;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.platform.PlatformViewRegistry;

public interface FlutterPlugin {
    void onAttachedToEngine(FlutterPluginBinding binding);

    void onDetachedFromEngine(FlutterPluginBinding binding);

    /** a application context, b messenger, c texture registry (renderer), d platform-view registry, e asset loader. */
    final class FlutterPluginBinding {
        public final Context a;
        public final BinaryMessenger b;
        public final l_2 c;
        public final PlatformViewRegistry d;
        public final FlutterLoader e;

        public FlutterPluginBinding(Context applicationContext, BinaryMessenger messenger, l_2 textureRegistry, PlatformViewRegistry platformViewRegistry, FlutterLoader loader) {
            this.a = applicationContext;
            this.b = messenger;
            this.c = textureRegistry;
            this.d = platformViewRegistry;
            this.e = loader;
        }

        public Context getApplicationContext() {
            return a;
        }

        public BinaryMessenger getBinaryMessenger() {
            return b;
        }
    }
}
