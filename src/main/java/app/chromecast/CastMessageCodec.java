/*
 * Extends Flutter's standard message codec so that MediaMessage and TrackMessage values cross the
 * channel as a one-byte type tag followed by their fields packed into a list. Writing emits tag
 * 128 or 129 and then hands the list to the standard list encoding. Reading matches the Java byte
 * values -128 and -127, which are those same tags read back as signed bytes, and rebuilds each
 * object from list positions. The field order in writeValue and readValueOfType must stay
 * identical, because the lists carry no field names.
 */
package app.chromecast;

import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class CastMessageCodec extends StandardMessageCodec {
    /**
     * Shared instance; the codec holds no fields of its own.
     */
    public static final CastMessageCodec INSTANCE = new CastMessageCodec();

    @Override
    public final Object readValueOfType(byte b, ByteBuffer buffer) {
        // Indices 0 to 7 must match the add order in writeValue, and a list with fewer than eight
        // elements makes get throw.
        if (b == -128) {
            ArrayList list = (ArrayList) readValue(buffer);
            MediaMessage element = new MediaMessage();
            element.id = (String) list.get(0);
            element.title = (String) list.get(1);
            element.albumTitle = (String) list.get(2);
            element.contentType = (String) list.get(3);
            element.artist = (String) list.get(4);
            element.imageUrl = (String) list.get(5);
            element.live = (Boolean) list.get(6);
            element.tracks = (List) list.get(7);
            return element;
        } else if (b != -127) {
            return super.readValueOfType(b, buffer);
        } else {
            ArrayList list2 = (ArrayList) readValue(buffer);
            TrackMessage trackMessage = new TrackMessage();
            trackMessage.id = (String) list2.get(0);
            trackMessage.name = (String) list2.get(1);
            trackMessage.language = (String) list2.get(2);

            return trackMessage;
        }
    }

    @Override
    public final void writeValue(ByteArrayOutputStream stream, Object value) {
        if (value instanceof MediaMessage) {
            // Written as an int, so stream.write keeps only the low byte, which reads back as
            // -128.
            stream.write(128);
            MediaMessage m = (MediaMessage) value;
            m.getClass();
            ArrayList list = new ArrayList(8);
            list.add(m.id);
            list.add(m.title);
            list.add(m.albumTitle);
            list.add(m.contentType);
            list.add(m.artist);
            list.add(m.imageUrl);
            list.add(m.live);
            list.add(m.tracks);
            // The list is not a MediaMessage, so this call reaches the standard list encoding,
            // which calls writeValue again for each element; TrackMessage values inside tracks
            // therefore get tag 129.
            writeValue(stream, list);
        } else if (value instanceof TrackMessage) {
            stream.write(129);
            TrackMessage t = (TrackMessage) value;
            t.getClass();
            ArrayList list2 = new ArrayList(3);
            list2.add(t.id);
            list2.add(t.name);
            list2.add(t.language);
            writeValue(stream, list2);
        } else {
            super.writeValue(stream, value);
        }
    }
}
