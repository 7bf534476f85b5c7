// Stand-in for media3's MediaControllerImplBase as its callbacks reach it: track info and its session.
package webview.pigeon;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class PigeonHolder {
    public static class Info {
        public final HashMap<Object, Object> keysById = new HashMap<>();
    }

    public Info info = new Info();
    public WeakReference<CallContext> contextRef = new WeakReference<>(null);
}
