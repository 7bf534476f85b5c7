/*
 * Three buffer status codes; toData turns each into the map sent as rtmpStatus event data.
 */
package app.stream;

import java.util.HashMap;
import java.util.Map;

/** Stream status codes sent as "rtmpStatus" event data. */
public enum RtmpStatus {
    BUFFER_EMPTY("NetStream.Buffer.Empty", "status"),
    BUFFER_FLUSH("NetStream.Buffer.Flush", "status"),
    BUFFER_FULL("NetStream.Buffer.Full", "status");

    public final String code;
    public final String level;

    RtmpStatus(String code, String level) {
        this.code = code;
        this.level = level;
    }

    /**
     * Each call returns a fresh map with an empty description, so callers may change it without
     * affecting other events.
     */
    public Map<String, Object> toData() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("code", code);
        data.put("level", level);
        data.put("description", "");
        return data;
    }
}
