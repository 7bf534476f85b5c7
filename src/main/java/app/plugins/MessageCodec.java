/*
 * Encodes and decodes the plugin's own message types on top of Flutter's standard codec. Each type
 * has a marker byte from 129 to 139 followed by its payload. Enums are sent by ordinal. Classes
 * are sent as the list from their toList and rebuilt through fromList. Writing and reading must
 * agree on every marker and on each list's order, here and on the Dart side. Anything else falls
 * through to the standard codec.
 */
package app.plugins;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.List;
import io.flutter.plugin.common.StandardMessageCodec;

/** The Pigeon codec of the video player APIs: standard values plus the plugin's message types. */
public class MessageCodec extends StandardMessageCodec {
    /**
     * One shared instance; the codec keeps no state, so sharing it is harmless.
     */
    public static final MessageCodec instance = new MessageCodec();

    @Override
    public Object readValueOfType(byte type, ByteBuffer buffer) {
        // The marker byte has already been read; only the payload is left in the buffer.
        switch (type) {
            case (byte) 129: {
                Object value = readValue(buffer);
                // The payload is an ordinal; for example 1 gives VideoFormat.values()[1]. An index
                // outside the enum makes values() throw, and a null payload decodes as null.
                return value == null ? null : VideoFormat.values()[((Number) value).intValue()];
            }
            case (byte) 130: {
                Object value = readValue(buffer);
                return value == null ? null : FullscreenExitReason.values()[((Number) value).intValue()];
            }
            // Each class type reads one nested value, its list, and hands it to fromList; that
            // call assumes the list is present.
            case (byte) 131: return CreationOptions.fromList((List<Object>) readValue(buffer));
            case (byte) 132: return TexturePlayerIds.fromList((List<Object>) readValue(buffer));
            case (byte) 133: return FullscreenExit.fromList((List<Object>) readValue(buffer));
            case (byte) 134: return PipSettings.fromList((List<Object>) readValue(buffer));
            case (byte) 135: return MediaSessionInfo.fromList((List<Object>) readValue(buffer));
            case (byte) 136: return MuxData.fromList((List<Object>) readValue(buffer));
            case (byte) 137: return DrmConfig.fromList((List<Object>) readValue(buffer));
            case (byte) 138: return VideoChapter.fromList((List<Object>) readValue(buffer));
            case (byte) 139: return PlaybackState.fromList((List<Object>) readValue(buffer));
            // Bytes outside 129..139 are handled as standard types.
            default: return super.readValueOfType(type, buffer);
        }
    }

    @Override
    public void writeValue(ByteArrayOutputStream stream, Object value) {
        // The classes checked here are unrelated, so the order of the checks never changes which
        // branch runs.
        if (value instanceof VideoFormat) {
            // Writes the single marker byte that readValueOfType switches on.
            stream.write(129);
            // The ordinal goes through the standard codec as an integer, so reordering
            // VideoFormat's constants changes what is sent.
            writeValue(stream, ((VideoFormat) value).ordinal());
        } else if (value instanceof FullscreenExitReason) {
            stream.write(130);
            writeValue(stream, ((FullscreenExitReason) value).ordinal());
        } else if (value instanceof CreationOptions) {
            stream.write(131);
            writeValue(stream, ((CreationOptions) value).toList());
        } else if (value instanceof TexturePlayerIds) {
            stream.write(132);
            writeValue(stream, ((TexturePlayerIds) value).toList());
        } else if (value instanceof FullscreenExit) {
            stream.write(133);
            writeValue(stream, ((FullscreenExit) value).toList());
        } else if (value instanceof PipSettings) {
            stream.write(134);
            writeValue(stream, ((PipSettings) value).toList());
        } else if (value instanceof MediaSessionInfo) {
            stream.write(135);
            writeValue(stream, ((MediaSessionInfo) value).toList());
        } else if (value instanceof MuxData) {
            stream.write(136);
            writeValue(stream, ((MuxData) value).toList());
        } else if (value instanceof DrmConfig) {
            stream.write(137);
            writeValue(stream, ((DrmConfig) value).toList());
        } else if (value instanceof VideoChapter) {
            stream.write(138);
            writeValue(stream, ((VideoChapter) value).toList());
        } else if (value instanceof PlaybackState) {
            stream.write(139);
            writeValue(stream, ((PlaybackState) value).toList());
        } else {
            // Standard values, and the nested lists written above, go through the base encoder.
            super.writeValue(stream, value);
        }
    }
}
