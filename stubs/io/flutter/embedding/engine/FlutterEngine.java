// Stand-in for the Flutter engine: messenger, texture and platform-view registries, asset loader, and the
// plugin registry that attaches each plugin to the engine and to the activity.
package io.flutter.embedding.engine;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.media.session.y_2;
import androidx.lifecycle.Lifecycle;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.renderer.FlutterRenderer;
import io.flutter.plugin.platform.PlatformViewRegistry;
import java.util.ArrayList;
import io.flutter.embedding.engine.loader.FlutterLoader;
import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
    public final DartExecutor dartExecutor = new DartExecutor();
    public final FlutterRenderer renderer = new FlutterRenderer();
    public final PlatformViewRegistry platformViews = new PlatformViewRegistry();
    public final FlutterPlugin.FlutterPluginBinding pluginBinding;
    public final ArrayList<FlutterPlugin> plugins = new ArrayList<>();
    public FlutterEngineActivityPluginBinding activityBinding;

    public FlutterEngine(Context context) {
        // No native engine is started here, while Flutter's FlutterEngine initializes its loader
        // and attaches to the native engine in its constructor.
        this.pluginBinding = new FlutterPlugin.FlutterPluginBinding(context.getApplicationContext(), dartExecutor, renderer, platformViews, (FlutterLoader) y_2.J().y);
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    /** Adds a plugin: attached to the engine, then to the activity when one is attached. */
    public void add(FlutterPlugin plugin) {
        if (plugins.contains(plugin)) {
            return;
        }
        plugins.add(plugin);
        plugin.onAttachedToEngine(pluginBinding);
        if (activityBinding != null && plugin instanceof ActivityAware) {
            ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
        }
    }

    public void attachToActivity(Activity activity, Lifecycle lifecycle) {
        detachFromActivity();
        activityBinding = new FlutterEngineActivityPluginBinding(activity, lifecycle);
        for (FlutterPlugin plugin : new ArrayList<>(plugins)) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
            }
        }
    }

    public void detachFromActivity() {
        if (activityBinding == null) {
            return;
        }
        for (FlutterPlugin plugin : new ArrayList<>(plugins)) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onDetachedFromActivity();
            }
        }
        activityBinding = null;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return activityBinding != null && activityBinding.onActivityResult(requestCode, resultCode, data);
    }

    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        return activityBinding != null && activityBinding.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Only the plugins are released here, while Flutter's destroy also detaches the Dart executor
     * and platform views from the native engine and frees its native resources.
     */
    public void destroy() {
        detachFromActivity();
        for (FlutterPlugin plugin : new ArrayList<>(plugins)) {
            plugin.onDetachedFromEngine(pluginBinding);
        }
        plugins.clear();
    }
}
