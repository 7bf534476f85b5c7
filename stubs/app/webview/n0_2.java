// Stand-in for media3's CachedContentIndex metadata read/write helpers (a shrinker placed them
// under this name). Each value is written with a type byte: 0 bytes, 1 long, 2 string.
package app.webview;

import h1.q_2;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class n0_2 {
    /**
     * Reads a type byte before each value and keeps longs and strings as such, unlike media3,
     * which reads every value as a length-prefixed byte array and rejects negative lengths with
     * IOException.
     */
    public static q_2 g(DataInputStream input) throws IOException {
        int count = input.readInt();
        HashMap<String, Object> values = new HashMap<>();
        for (int i = 0; i < count; i++) {
            String name = input.readUTF();
            int type = input.readByte();
            if (type == 1) {
                values.put(name, input.readLong());
                continue;
            }
            byte[] bytes = new byte[input.readInt()];
            input.readFully(bytes);
            values.put(name, type == 2 ? new String(bytes, StandardCharsets.UTF_8) : bytes);
        }
        return new q_2(values);
    }

    public static void h(q_2 metadata, DataOutputStream output) throws IOException {
        output.writeInt(metadata.values.size());
        for (Map.Entry<String, Object> entry : metadata.values.entrySet()) {
            output.writeUTF(entry.getKey());
            Object value = entry.getValue();
            if (value instanceof Long) {
                output.writeByte(1);
                output.writeLong((Long) value);
                continue;
            }
            byte[] bytes = value instanceof String ? ((String) value).getBytes(StandardCharsets.UTF_8) : (byte[]) value;
            output.writeByte(value instanceof String ? 2 : 0);
            output.writeInt(bytes.length);
            output.write(bytes);
        }
    }
}
