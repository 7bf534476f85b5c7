// Stand-in for media3's ListenerSet.Event (an action run on each listener).
package events;

public interface Consumer {
    void invoke(Object listener);
}
