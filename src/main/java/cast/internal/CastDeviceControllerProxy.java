/*
 * Client-side binder proxy for the device controller interface; it fixes the descriptor so callers
 * only supply the binder.
 */
package cast.internal;

import android.os.IBinder;

import binder.BinderProxy;

public final class CastDeviceControllerProxy extends BinderProxy
{
    public CastDeviceControllerProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.cast.internal.ICastDeviceController", 4);
    }
    
    // Sends transaction code 1 with no arguments.
    public final void sendEmptyCall() {
        this.sendTransaction(this.obtainData(), 1);
    }
}
