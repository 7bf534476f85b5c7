/*
 * Callback interface with one method, called for each dispatched event of the type it was
 * registered under.
 */
package app.event;

public interface EventListener {
    void onEvent(Event event);
}
