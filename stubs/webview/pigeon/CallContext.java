// Stand-in for media3's MediaSessionImpl as session calls reach it.
package webview.pigeon;

public class CallContext {
    public ViewApi view = new ViewApi();
    public ViewApi engine;
    public Request current;
    public boolean released;

    /** The session's player wrapper. */
    public ViewApi getPlayer() {
        return view;
    }

    public boolean isReleased() {
        return released;
    }

    /** Makes request the current controller and exposes the player for it. */
    public void attach(Request request) {
        current = request;
        engine = view;
    }

    public void dispatch(Request request) {
        dispatch(request, false);
    }

    public void dispatch(Request request, boolean fromMediaButton) {
        current = request;
    }
}
