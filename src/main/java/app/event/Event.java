/*
 * Immutable value handed to listeners. EventDispatcher.dispatchEvent sets target to itself, and
 * data may be any object, including null.
 */
package app.event;

/** One dispatched event: its type, the dispatcher that sent it and its payload. */
public final class Event {
    public final String type;
    public final Object target;
    public final Object data;

    public Event(String type, Object target, Object data) {
        this.type = type;
        this.target = target;
        this.data = data;
    }
}
