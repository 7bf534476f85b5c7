/*
 * Registers listeners per type string and calls them synchronously on the dispatching thread, in
 * the order they were added. Add and remove hold the dispatcher's lock. dispatchEvent holds it
 * only to find the type's list and then iterates outside it. Each list is a CopyOnWriteArrayList,
 * whose iterator works on a snapshot, so a listener may add or remove listeners during dispatch
 * without a ConcurrentModificationException; the change applies from the next event.
 */
package app.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps listeners per event type and hands each dispatched event to them in order. */
public class EventDispatcher {
    private final HashMap<String, List<EventListener>> listeners = new HashMap<>();

    public synchronized void addEventListener(String type, EventListener listener) {
        List<EventListener> list = listeners.get(type);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            listeners.put(type, list);
        }
        // Adding the same listener twice for one type has no effect, so it is called once per
        // event.
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public synchronized void removeEventListener(String type, EventListener listener) {
        List<EventListener> list = listeners.get(type);
        if (list != null) {
            list.remove(listener);
        }
    }

    public void dispatchEvent(Object data, String type) {
        List<EventListener> list;
        synchronized (this) {
            List<EventListener> found = listeners.get(type);
            // A type with no listeners dispatches to an empty list, so the event is built but
            // nobody receives it.
            list = found == null ? new ArrayList<>() : found;
        }
        Event event = new Event(type, this, data);
        for (EventListener listener : list) {
            listener.onEvent(event);
        }
    }
}
