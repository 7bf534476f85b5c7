// Stand-in for the Cast framework's CastContext: the shared entry point holding the SessionManager,
// which it attaches to the MediaRouter so that selecting a route starts a session.
package castframework;

import android.content.Context;

import z2.MediaRouter;

public class CastContext {
    public static CastContext instance;

    public final Context context;
    public final SessionManager c;
    // Parts its analytics setup reads (only the Cast framework fills them).
    public cast.internal.CastApiClient apiClient;
    public CastOptions options;
    public com.google.android.gms.internal.cast.s_2 sessionTracker;
    public com.google.android.gms.internal.cast.c_2 routeHelper;

    public CastContext(Context context) {
        this.context = context;
        this.c = new SessionManager();
        MediaRouter.getInstance(context).addCallback(null, c.routeCallback, 0);
    }

    // getSharedInstance
    public static synchronized CastContext a(Context context) {
        // No main-thread check here, unlike the Cast framework's getSharedInstance, which throws
        // when called off the main thread.
        if (instance == null) {
            instance = new CastContext(context);
        }
        return instance;
    }
}
