/*
 * Turns player callbacks into messages on an EventQueue. Each callback names its event and passes
 * key and value pairs to send, which packs them into a map posted with queue.success. Errors go
 * out as an ErrorEvent object instead of a map.
 */
package events;

import java.util.HashMap;
import java.util.Map;

import app.plugins.EventQueue;
import app.plugins.ErrorEvent;
import resources.ResourceProvider;

/** Sends one player's events to Dart through its event queue, each as a map with an "event" key. */
public final class EventListenerAdapter {
    /** The player's event queue. */
    public final EventQueue queue;
    public final ResourceProvider resources;

    public EventListenerAdapter(EventQueue queue, ResourceProvider resources) {
        this.queue = queue;
        this.resources = resources;
    }

    /**
     * keyValues alternates key and value: keys must be Strings, an odd count throws
     * ArrayIndexOutOfBoundsException, and a repeated key keeps its last value.
     */
    private void send(String event, Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        map.put("event", event);
        for (int i = 0; i < keyValues.length; i += 2) map.put((String) keyValues[i], keyValues[i + 1]);
        queue.success(map);
    }

    public void onInitialized(int width, int height, long durationMs, int rotationCorrection) {
        // For example, a 1280 by 720 clip of 5000 ms with no rotation sends event, width, height,
        // duration and rotationCorrection entries.
        send("initialized", "width", width, "height", height, "duration", durationMs, "rotationCorrection", rotationCorrection);
    }

    public void onBufferingStart() {
        send("bufferingStart");
    }

    public void onBufferingUpdate(long bufferedPositionMs) {
        send("bufferingUpdate", "position", bufferedPositionMs);
    }

    public void onBufferingEnd() {
        send("bufferingEnd");
    }

    public void onCompleted() {
        send("completed");
    }

    public void onIsPlayingStateUpdate(boolean isPlaying) {
        send("isPlayingStateUpdate", "isPlaying", isPlaying);
    }

    /** Errors go out as error envelopes (code, message). */
    public void onError(String code, String message, Object details) {
        ErrorEvent error = new ErrorEvent();
        error.code = code;
        error.message = message;
        queue.success(error);
    }
}
