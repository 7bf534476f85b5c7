// Stand-in for media3's ListenerSet: the player's listeners in the order they were added.
package d1;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerSet {
    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();

    /** add. */
    public void a(Object listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void remove(Object listener) {
        listeners.remove(listener);
    }
}
