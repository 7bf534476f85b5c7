/*
 * Extends Flutter's standard codec so the camera data classes can cross the channel. writeValue
 * emits a type byte and then the object's fields as one list. readValueOfType reverses this: it
 * reads that list and fills a new object. Both directions must keep the same field order for each
 * type. Any other value falls through to the standard encoding untouched.
 */
package pigeon;

import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The camera host APIs' codec: the standard values plus the data classes as Pigeon custom types (type
 * byte, then the field list): 128 camera permissions error, 129 metering point info, 130 resolution
 * info, 131 video quality data.
 */
public final class CameraCodec extends StandardMessageCodec {
    /**
     * The single shared instance that CameraPlugin passes for every host channel it sets up.
     */
    public static final CameraCodec INSTANCE = new CameraCodec();

    /**
     * The standard codec decodes small integers as Integer and larger ones as Long, so any Number
     * is widened to Long; null stays null.
     */
    private static Long toLong(Object value) {
        return value == null ? null : Long.valueOf(((Number) value).longValue());
    }

    @Override
    public Object readValueOfType(byte type, ByteBuffer buffer) {
        // Java bytes are signed, so the mask maps the custom types to 128-131 instead of
        // negatives; for example, byte -126 becomes 130.
        int kind = type & 0xff;
        if (kind < 128 || kind > 131) {
            return super.readValueOfType(type, buffer);
        }
        // The fields follow the type byte as one encoded list, in the same order that writeValue
        // put them; a missing index throws.
        List fields = (List) readValue(buffer);
        switch (kind) {
            case 128: {
                CameraPermissionsError error = new CameraPermissionsError();
                error.code = (String) fields.get(0);
                error.description = (String) fields.get(1);
                return error;
            }
            case 129: {
                MeteringPointInfo info = new MeteringPointInfo();
                info.meteringPointId = toLong(fields.get(0));
                info.meteringMode = toLong(fields.get(1));
                return info;
            }
            case 130: {
                SizeMessage size = new SizeMessage();
                size.width = toLong(fields.get(0));
                size.height = toLong(fields.get(1));
                return size;
            }
            // Only kind 131 can reach this branch, because the range check above already sent
            // every other kind to the standard codec.
            default: {
                VideoQualityData quality = new VideoQualityData();
                quality.quality = toLong(fields.get(0));
                return quality;
            }
        }
    }

    @Override
    public void writeValue(ByteArrayOutputStream stream, Object value) {
        List fields;
        // Each branch writes its type byte first and picks the fields in order; the shared list
        // write at the end follows.
        if (value instanceof CameraPermissionsError) {
            stream.write(128);
            fields = Arrays.asList(((CameraPermissionsError) value).code, ((CameraPermissionsError) value).description);
        } else if (value instanceof MeteringPointInfo) {
            stream.write(129);
            fields = Arrays.asList(((MeteringPointInfo) value).meteringPointId, ((MeteringPointInfo) value).meteringMode);
        } else if (value instanceof SizeMessage) {
            stream.write(130);
            fields = Arrays.asList(((SizeMessage) value).width, ((SizeMessage) value).height);
        } else if (value instanceof VideoQualityData) {
            stream.write(131);
            fields = Arrays.asList(((VideoQualityData) value).quality);
        } else {
            // Standard values carry their own type byte, so this returns before the field-list
            // write.
            super.writeValue(stream, value);
            return;
        }
        // Writes the fields as one list right after the type byte; readValueOfType reads the list
        // back with readValue.
        writeValue(stream, new ArrayList(fields));
    }
}
