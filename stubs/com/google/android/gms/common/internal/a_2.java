// Stand-in for Play services' GmsClient: a connection to a remote service (q = getService).
package com.google.android.gms.common.internal;

import android.os.IInterface;

public abstract class a_2 {
    public IInterface service;

    // getService: the connected service's interface, or null before it connects.
    public IInterface q() {
        return service;
    }
}
