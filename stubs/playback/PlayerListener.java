// Stand-in for media3's Player.Listener (all callbacks default to doing nothing).
package playback;

public interface PlayerListener {
    default void onSnapshot(StateSnapshot snapshot) {
    }

    default void onAnnotations(text.Annotations annotations) {
    }

    default void onInfoChanged(Object info) {
    }

    default void onParametersChanged(Parameters parameters) {
    }

    default void onError(camera.bridge.PlaybackError error) {
    }

    default void onRefresh() {
    }

    default void onStateChanged(int state) {
    }

    default void onModeChanged(int mode) {
    }

    default void onDetailsChanged(Object details) {
    }

    default void onStatusChanged(Object status) {
    }

    default void onEvents(EventBatch events) {
    }

    default void onPositionsChanged(int start, int end) {
    }

    default void onScaleChanged(float scale) {
    }
}
