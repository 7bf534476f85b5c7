// Stand-in for the Flutter engine's FlutterPlugin.FlutterPluginBinding (a7.a_2): a application context,
// b messenger, c texture registry (renderer), d platform-view registry, e asset loader.
package a7;

import android.content.Context;
import e7.BinaryMessenger;
import io.flutter.embedding.engine.renderer.l_2;
import io.flutter.plugin.platform.PlatformViewRegistry;

public final class FlutterPluginBinding {
    public final Context a;
    public final BinaryMessenger b;
    public final l_2 c;
    public final PlatformViewRegistry d;
    public final Y6.d_2 e;

    public FlutterPluginBinding(Context applicationContext, BinaryMessenger messenger, l_2 textureRegistry, PlatformViewRegistry platformViewRegistry, Y6.d_2 loader) {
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
