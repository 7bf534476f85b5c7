// Stand-in for the Cast framework's SessionManager: starts a session when a route is selected,
// ends it on request, and tells the listeners registered for the session's class.
package castframework;

import android.os.Bundle;

import com.google.android.gms.cast.CastDevice;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import z2.Callback;
import z2.MediaRouter;
import z2.RouteInfo;

public class SessionManager {
    public final Map<SessionListener, Class> listeners = new LinkedHashMap<>();
    public CastSession current;

    // Starts and ends sessions as routes are selected and unselected.
    public final Callback routeCallback = new Callback() {
        @Override
        public void onRouteSelected(MediaRouter router, RouteInfo route, int reason) {
            startSession(route);
        }

        @Override
        public void onRouteUnselected(MediaRouter router, RouteInfo route, int reason) {
            endSession(false);
        }
    };

    // addSessionManagerListener
    public void a(SessionListener listener, Class sessionClass) {
        // No main-thread check in this stub; the Cast framework's addSessionManagerListener throws
        // when called off the main thread.
        listeners.put(listener, sessionClass);
    }

    // removeSessionManagerListener
    public void e(SessionListener listener, Class sessionClass) {
        listeners.remove(listener);
    }

    public CastSession c() {
        return current;
    }

    public Session d() {
        return current;
    }

    public CastSession getCurrentCastSession() {
        return c();
    }

    public Session getCurrentSession() {
        return d();
    }

    public void startSession(RouteInfo route) {
        endSession(false);
        Bundle extras = route.extras;
        InetAddress address;
        try {
            address = InetAddress.getByName(extras.getString("ipAddress", "::1"));
        } catch (Exception e) {
            address = InetAddress.getLoopbackAddress();
        }
        CastDevice device = new CastDevice(route.id, route.name, route.description, address, extras.getInt("servicePort", 0));
        CastSession session = new CastSession(UUID.randomUUID().toString(), device);
        each(session, listener -> listener.D(session));
        current = session;
        session.start();
        each(session, listener -> listener.t(session, session.getSessionId()));
    }

    // Also unselects the route, so that selecting it again starts a new session.
    public void endCurrentSession(boolean stopCasting) {
        // stopCasting is ignored here; in the Cast framework, true also stops the receiver app.
        endSession(true);
    }

    void endSession(boolean unselectRoute) {
        CastSession session = current;
        if (session == null) {
            return;
        }
        each(session, listener -> listener.F(session));
        current = null;
        session.end();
        each(session, listener -> listener.n(session, 0));
        if (unselectRoute) {
            MediaRouter.unselect(1);
        }
    }

    // Calls the listeners registered for the session's class, in the order they were added.
    void each(Session session, Consumer<SessionListener> call) {
        for (Map.Entry<SessionListener, Class> entry : new ArrayList<>(listeners.entrySet())) {
            if (entry.getValue().isInstance(session)) {
                call.accept(entry.getKey());
            }
        }
    }
}
