// Stand-in for the Cast SDK's analytics logger: j = analytics available, g = transport,
// h = upload mode, e = logging bucket size.
package com.google.android.gms.internal.cast;

import android.content.Context;

import cast.internal.CastApiClient;
import castframework.CastOptions;
import transport.Transport;

public class T_2 {
    public static boolean j;

    public final Context context;
    public final CastApiClient apiClient;
    public final CastOptions options;
    public final s_2 sessionTracker;
    public final c_2 routeHelper;
    public Transport g;
    public int h;
    public long e;

    public T_2(Context context, CastApiClient apiClient, CastOptions options, s_2 sessionTracker, c_2 routeHelper) {
        this.context = context;
        this.apiClient = apiClient;
        this.options = options;
        this.sessionTracker = sessionTracker;
        this.routeHelper = routeHelper;
    }
}
