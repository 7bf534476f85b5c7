/*
 * Operations shared by the AVC and HEVC records: configure codec settings, report picture size,
 * and size, write or build the serialized form.
 */
package codec.config;

import android.util.Size;

import java.nio.ByteBuffer;

import media.CodecSettings;

public interface DecoderConfigurationRecord {
    void configure(CodecSettings codec);

    Size getVideoSize();

    int getEncodedLength();

    DecoderConfigurationRecord write(ByteBuffer byteBuffer);

    ByteBuffer toBuffer();
}
