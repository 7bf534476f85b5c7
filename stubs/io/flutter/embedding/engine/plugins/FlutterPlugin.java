// Stand-in for the Flutter engine's FlutterPlugin and its FlutterPluginBinding.
package io.flutter.embedding.engine.plugins;

import android.content.Context;
import io.flutter.embedding.engine.loader.FlutterLoader;
import io.flutter.embedding.engine.renderer.FlutterRenderer;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.platform.PlatformViewRegistry;

public interface FlutterPlugin {
    void onAttachedToEngine(FlutterPluginBinding binding);

    void onDetachedFromEngine(FlutterPluginBinding binding);

    final class FlutterPluginBinding {
        private final Context applicationContext;
        private final BinaryMessenger binaryMessenger;
        private final FlutterRenderer textureRegistry;
        private final PlatformViewRegistry platformViewRegistry;
        private final FlutterLoader flutterLoader;

        public FlutterPluginBinding(Context applicationContext, BinaryMessenger messenger, FlutterRenderer textureRegistry, PlatformViewRegistry platformViewRegistry, FlutterLoader loader) {
            this.applicationContext = applicationContext;
            this.binaryMessenger = messenger;
            this.textureRegistry = textureRegistry;
            this.platformViewRegistry = platformViewRegistry;
            this.flutterLoader = loader;
        }

        public Context getApplicationContext() {
            return applicationContext;
        }

        public BinaryMessenger getBinaryMessenger() {
            return binaryMessenger;
        }

        /**
         * The return type is FlutterRenderer here, while Flutter declares this getter to return
         * TextureRegistry, which FlutterRenderer implements.
         */
        public FlutterRenderer getTextureRegistry() {
            return textureRegistry;
        }

        public PlatformViewRegistry getPlatformViewRegistry() {
            return platformViewRegistry;
        }

        public FlutterLoader getFlutterLoader() {
            return flutterLoader;
        }
    }
}
