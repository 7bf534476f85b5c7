/*
 * Holds one RTMP audio message of type 8. decode keeps the sound format and copies the rest of the
 * body into data. encode writes a two-byte header only for sound format 10, then data. handle
 * passes format-10 packets to the stream's lazily created audio FrameWriter. getLength prefers
 * cachedLength and otherwise derives the length from data.
 */
package app.rtmp.message;

import O7.Intrinsics;

import app.stream.RtmpStream;
import app.stream.RtmpConnection;
import app.stream.StreamWriters;
import app.stream.TimeBase;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import util.ObjectPool;
import media.CodecSettings;
import output.FrameWriter;
import kotlin.Lazy;

public final class AudioMessage extends RtmpMessage {
  public ByteBuffer data;
  public byte soundFormat;
  public byte aacPacketType;

  public AudioMessage(ObjectPool pool) {
    super((byte) 8, pool);
  }

  @Override
  public final RtmpMessage decode(ByteBuffer buffer) {
    Intrinsics.e(buffer, "buffer");
    if (getLength() == 0) {
      return this;
    }
    // Masking with 0xFF before the shift keeps the sign bit from spreading, so a first byte of
    // 0xA1 gives 10 rather than a negative value.
    this.soundFormat = (byte) ((buffer.get() & 0xFF) >> 4);
    if (1 < getLength()) {
      // data holds every byte after the first, including the packet-type byte that handle reads
      // back; a length of 1 leaves data unset.
      byte[] bytes = new byte[(getLength() - 1)];
      buffer.get(bytes);
      this.data = ByteBuffer.wrap(bytes);
    }
    return this;
  }

  @Override
  public final RtmpMessage encode(ByteBuffer buffer) {
    if (this.soundFormat == 10) {
      buffer.put((byte) -81);
      buffer.put(this.aacPacketType);
    }
    ByteBuffer byteBuffer = this.data;
    if (byteBuffer != null) {
      buffer.put(byteBuffer);
    }
    return this;
  }

  @Override
  public final RtmpMessage handle(RtmpConnection connection) {
    Intrinsics.e(connection, "connection");
    if (this.soundFormat != 10) {
      return this;
    }
    RtmpStream stream = connection.streams.get(this.messageStreamId);
    if (stream == null) {
      return this;
    }
    ByteBuffer byteBuffer = this.data;
    if (byteBuffer != null) {
      // Reading advances data's position, so the payload that follows starts after the packet-type
      // byte; type 0 resets the stream's audio format and is written at time 0.
      byte packetType = byteBuffer.get();
      StreamWriters writers = stream.writers;
      if (packetType == 0) {
        this.absoluteTime = 0;
        CodecSettings format = stream.getAudioFormat();
        format.mimeType = "audio/mp4a-latm";
        stream.getAudioFormat().commit();
        stream.audioReady = true;
        ((FrameWriter) ((Lazy) writers.audioWriter).getValue()).write(this, this.absoluteTime);
      } else if (packetType == 1) {
        if (this.timeBase == TimeBase.ZERO) {
          int time = this.absoluteTime;
          // Turns the absolute time into a delta from this stream's previous audio packet: a time
          // of 1040 after 1000 gives 40, and 1040 is kept for the next packet.
          this.absoluteTime = time - stream.lastAudioTimestamp;
          stream.lastAudioTimestamp = time;
        }
        ((FrameWriter) ((Lazy) writers.audioWriter).getValue()).write(this, this.absoluteTime);
      }
    }
    return this;
  }

  @Override
  public final int getLength() {
    int length = this.cachedLength;
    if (length == -1) {
      ByteBuffer data = this.data;
      // Without a cached length, two header bytes are added to data's limit, so 30 data bytes give
      // 32 and no data gives 2.
      length = (data != null ? data.limit() : 0) + 2;
    }
    return length;
  }

  @Override
  public final boolean recycle() {
    this.data = null;
    ((Buffer) getBuffer()).clear();
    return super.recycle();
  }

  @Override
  public final void setLength(int length) {
    this.cachedLength = length;
  }
}
