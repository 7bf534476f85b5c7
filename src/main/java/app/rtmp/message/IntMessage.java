/*
 * Holds a message whose body is a single 4-byte integer, with the type id chosen by the caller.
 * length is not set by the constructor and stays 0 until setLength is called.
 */
package app.rtmp.message;

import O7.Intrinsics;

import app.stream.RtmpConnection;

import java.nio.ByteBuffer;

import util.ObjectPool;

public final class IntMessage extends RtmpMessage {
  public int intValue;
  public int length;

  @Override
  public final RtmpMessage decode(ByteBuffer buffer) {
    Intrinsics.e(buffer, "buffer");
    // Reads in the buffer's byte order, which is big-endian unless the caller changed it.
    this.intValue = buffer.getInt();
    return this;
  }

  @Override
  public final RtmpMessage encode(ByteBuffer buffer) {
    buffer.putInt(this.intValue);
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

  public IntMessage(byte b, ObjectPool pool) {
    super(b, pool);
  }
}
