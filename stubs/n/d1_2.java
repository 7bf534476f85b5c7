// Stand-in for the Flutter engine's activity binding: y the activity, z its HiddenLifecycleReference,
// activity results handed to the listeners added with a(...).
package n;

import android.app.Activity;
import android.content.Intent;
import androidx.lifecycle.Lifecycle;
import b7.ActivityPluginBinding;
import e7.s_2;
import io.flutter.embedding.engine.plugins.lifecycle.HiddenLifecycleReference;
import java.util.ArrayList;

public final class d1_2 implements ActivityPluginBinding {
    public final Activity y;
    public final HiddenLifecycleReference z;
    public final ArrayList<s_2> listeners = new ArrayList<>();
    public final ArrayList<e7.RequestPermissionsResultListener> permissionListeners = new ArrayList<>();

    public d1_2(Activity activity, Lifecycle lifecycle) {
        this.y = activity;
        this.z = new HiddenLifecycleReference(lifecycle);
    }

    @Override
    public Activity getActivity() {
        return y;
    }

    @Override
    public Object getLifecycle() {
        return z;
    }

    /** addActivityResultListener */
    public void a(s_2 listener) {
        listeners.add(listener);
    }

    @Override
    public void addActivityResultListener(s_2 listener) {
        a(listener);
    }

    @Override
    public void removeActivityResultListener(s_2 listener) {
        listeners.remove(listener);
    }

    /** Hands an activity result to the listeners until one claims it. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        for (s_2 listener : new ArrayList<>(listeners)) {
            if (listener.onActivityResult(requestCode, resultCode, data)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void addRequestPermissionsResultListener(e7.RequestPermissionsResultListener listener) {
        permissionListeners.add(listener);
    }

    @Override
    public void removeRequestPermissionsResultListener(e7.RequestPermissionsResultListener listener) {
        permissionListeners.remove(listener);
    }

    /** Hands a permission request result to the listeners until one claims it. */
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (e7.RequestPermissionsResultListener listener : new ArrayList<>(permissionListeners)) {
            if (listener.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
                return true;
            }
        }
        return false;
    }
}
