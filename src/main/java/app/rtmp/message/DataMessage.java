/*
 * Holds a type-18 data message as a command name followed by any number of values, read and
 * written through ValueCodec. No pool is given, so recycle always returns false. Decode reads up
 * to length bytes, so setLength must hold the real body size before decode.
 */
package app.rtmp.message;

import O7.Intrinsics;

import app.stream.ObjectEncoding;
import app.stream.RtmpConnection;

import app.codec.ValueCodec;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;

public final class DataMessage extends RtmpMessage {
  public String commandName;
  public int length;
  public final ArrayList arguments;

  public DataMessage(ObjectEncoding objectEncoding) {
    super((byte) 18, null);
    // objectEncoding is only null-checked and is not stored.
    Intrinsics.e(objectEncoding, "objectEncoding");
    this.arguments = new ArrayList();
    this.length = 1024;
  }

  @Override
  public final RtmpMessage decode(ByteBuffer buffer) {
    Intrinsics.e(buffer, "buffer");
    // Marks the end of this body in the buffer, and values are read until the position reaches it:
    // a 40-byte body starting at position 12 stops at 52. A value that crosses the end is still
    // read whole.
    int position = buffer.position() + this.length;
    ValueCodec codec = new ValueCodec(buffer);
    this.commandName = codec.readStringValue();
    while (buffer.position() < position) {
      this.arguments.add(codec.readValue());
    }
    return this;
  }

  @Override
  public final RtmpMessage encode(ByteBuffer buffer) {
    ValueCodec codec = new ValueCodec(buffer);
    codec.writeString(this.commandName);
    // An empty argument list writes only the command name.
    if (!this.arguments.isEmpty()) {
      Iterator iterator = this.arguments.iterator();
      Intrinsics.d(iterator, "iterator(...)");
      while (iterator.hasNext()) {
        codec.writeValue(iterator.next());
      }
    }
    return this;
  }

  @Override
  public final RtmpMessage handle(RtmpConnection connection) {
    Intrinsics.e(connection, "connection");
    return this;
  }

  @Override
  public final int getLength() {
    return this.length;
  }

  @Override
  public final void setLength(int length) {
    this.length = length;
  }
}
