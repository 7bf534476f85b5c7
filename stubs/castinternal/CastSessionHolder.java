// Stand-in for the Cast SDK's client of the device-controller service.
package castinternal;

import android.os.IBinder;

import cast.internal.CastDeviceControllerProxy;

public class CastSessionHolder extends com.google.android.gms.common.internal.a_2 {
    // Wraps the binder of the connected service.
    public void onServiceConnected(IBinder binder) {
        service = new CastDeviceControllerProxy(binder);
    }
}
