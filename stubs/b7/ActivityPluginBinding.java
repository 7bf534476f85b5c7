// Stand-in for the Flutter engine's ActivityPluginBinding (b7.b_2); the engine's implementation is n.d1_2.
package b7;

import android.app.Activity;
import e7.s_2;

public interface ActivityPluginBinding {
    Activity getActivity();

    Object getLifecycle();

    void addActivityResultListener(s_2 listener);

    void removeActivityResultListener(s_2 listener);

    void addRequestPermissionsResultListener(e7.RequestPermissionsResultListener listener);

    void removeRequestPermissionsResultListener(e7.RequestPermissionsResultListener listener);
}
