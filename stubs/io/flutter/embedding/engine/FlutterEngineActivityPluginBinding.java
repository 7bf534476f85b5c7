// Stand-in for the Flutter engine's activity binding: the activity, its HiddenLifecycleReference, and the
// listeners that activity and permission results are handed to.
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Intent;
import androidx.lifecycle.Lifecycle;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.embedding.engine.plugins.lifecycle.HiddenLifecycleReference;
import java.util.ArrayList;

public final class FlutterEngineActivityPluginBinding implements ActivityPluginBinding {
    public final Activity activity;
    public final HiddenLifecycleReference lifecycle;
    public final ArrayList<PluginRegistry.ActivityResultListener> listeners = new ArrayList<>();
    public final ArrayList<PluginRegistry.RequestPermissionsResultListener> permissionListeners = new ArrayList<>();

    public FlutterEngineActivityPluginBinding(Activity activity, Lifecycle lifecycle) {
        this.activity = activity;
        this.lifecycle = new HiddenLifecycleReference(lifecycle);
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public Object getLifecycle() {
        return lifecycle;
    }

    @Override
    public void addActivityResultListener(PluginRegistry.ActivityResultListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeActivityResultListener(PluginRegistry.ActivityResultListener listener) {
        listeners.remove(listener);
    }

    /** Hands an activity result to the listeners until one claims it. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // This stops at the first listener that returns true. Flutter instead calls every listener
        // and returns whether any of them claimed the result. This list also keeps duplicates,
        // where Flutter keeps its listeners in a set.
        for (PluginRegistry.ActivityResultListener listener : new ArrayList<>(listeners)) {
            if (listener.onActivityResult(requestCode, resultCode, data)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void addRequestPermissionsResultListener(PluginRegistry.RequestPermissionsResultListener listener) {
        permissionListeners.add(listener);
    }

    @Override
    public void removeRequestPermissionsResultListener(PluginRegistry.RequestPermissionsResultListener listener) {
        permissionListeners.remove(listener);
    }

    /** Hands a permission request result to the listeners until one claims it. */
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // This stops early in the same way, unlike Flutter, which asks every permission listener.
        for (PluginRegistry.RequestPermissionsResultListener listener : new ArrayList<>(permissionListeners)) {
            if (listener.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
                return true;
            }
        }
        return false;
    }
}
