/*
 * Holds a window size and a limit type as a 5-byte body, with four bytes of windowSize and then
 * one byte of limitType, in the same order for decode and encode. handle ignores the values, and
 * length stays 0 until setLength is called.
 */
package app.rtmp.message;

import O7.Intrinsics;

import app.stream.RtmpConnection;

import java.nio.ByteBuffer;

import util.ObjectPool;

public final class PeerBandwidthMessage extends RtmpMessage {
  public int length;
  public int windowSize;
  public byte limitType;

  public PeerBandwidthMessage(byte b, ObjectPool pool) {
    super(b, pool);
  }

  @Override
  public final RtmpMessage decode(ByteBuffer buffer) {
    Intrinsics.e(buffer, "buffer");
    this.windowSize = buffer.getInt();
    // limitType is kept as the raw signed byte, with no range check.
    this.limitType = buffer.get();
    return this;
  }

  @Override
  public final RtmpMessage encode(ByteBuffer buffer) {
    buffer.putInt(this.windowSize);
    buffer.put(this.limitType);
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
