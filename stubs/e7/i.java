// Stand-in for the Flutter engine's EventChannel.StreamHandler.
package e7;

public interface i {
    void onListen(Object arguments, EventSink events);

    void onCancel(Object arguments);
}
