/*
 * Binder proxy that hands its binder, string and int straight to BinderProxy and adds nothing of
 * its own.
 */
package cast.internal;

import android.os.IBinder;

import binder.BinderProxy;

public final class CastChannelProxy extends BinderProxy
{
    public CastChannelProxy(final IBinder binder, final String s, final int n) {
        super(binder, s, n);
    }
}
