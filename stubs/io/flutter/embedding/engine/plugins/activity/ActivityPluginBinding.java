// Stand-in for the Flutter engine's ActivityPluginBinding; the engine's implementation is FlutterEngineActivityPluginBinding.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;
import io.flutter.plugin.common.PluginRegistry;

/**
 * Flutter's interface also declares new-intent, user-leave-hint and save-state listener methods.
 */
public interface ActivityPluginBinding {
    Activity getActivity();

    Object getLifecycle();

    void addActivityResultListener(PluginRegistry.ActivityResultListener listener);

    void removeActivityResultListener(PluginRegistry.ActivityResultListener listener);

    void addRequestPermissionsResultListener(PluginRegistry.RequestPermissionsResultListener listener);

    void removeRequestPermissionsResultListener(PluginRegistry.RequestPermissionsResultListener listener);
}
