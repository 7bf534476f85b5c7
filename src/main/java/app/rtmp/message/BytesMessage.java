/*
 * Holds an opaque message body under whatever type id it is built with: decode fills payload from
 * the buffer and encode writes it back, while length is kept only in the length field.
 */
package app.rtmp.message;

import O7.Intrinsics;

import app.stream.RtmpConnection;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import util.ObjectPool;

public final class BytesMessage extends RtmpMessage {
  public int length;
  public byte[] payload;

  @Override
  public final RtmpMessage decode(ByteBuffer buffer) {
    Intrinsics.e(buffer, "buffer");
    // payload must already be allocated; exactly payload.length bytes are consumed, whatever
    // length says.
    buffer.get(this.payload);
    return this;
  }

  @Override
  public final RtmpMessage encode(ByteBuffer buffer) {
    buffer.put(this.payload);
    return this;
  }

  @Override
  public final RtmpMessage handle(RtmpConnection connection) {
    Intrinsics.e(connection, "connection");
    ((Buffer) getBuffer()).clear();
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

  public BytesMessage(byte b, ObjectPool pool) {
    super(b, pool);
  }
}
