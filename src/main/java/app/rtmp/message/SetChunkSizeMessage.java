/*
 * Reads and writes a 4-byte chunk size as message type 1, and when handled applies it to the
 * connection's inbound chunk size.
 */
package app.rtmp.message;

import O7.Intrinsics;

import app.stream.RtmpConnection;

import java.nio.ByteBuffer;

public final class SetChunkSizeMessage extends RtmpMessage {
  public int chunkSize;
  public int length;

  public SetChunkSizeMessage() {
    super((byte) 1, null);
    this.length = 4;
  }

  @Override
  public final RtmpMessage decode(ByteBuffer buffer) {
    Intrinsics.e(buffer, "buffer");
    this.chunkSize = buffer.getInt();
    return this;
  }

  @Override
  public final RtmpMessage encode(ByteBuffer buffer) {
    buffer.putInt(this.chunkSize);
    return this;
  }

  @Override
  public final RtmpMessage handle(RtmpConnection connection) {
    Intrinsics.e(connection, "connection");
    int chunkSize = this.chunkSize;
    // Zero or negative sizes are ignored and leave the inbound chunk size unchanged.
    if (chunkSize < 1) {
      return this;
    }
    // Caps the size at 0xFFFFFF, so 0x7FFFFFFF becomes 16777215 while 4096 is kept as it is.
    connection.inbound.chunkSize = Math.min(chunkSize, 0xFFFFFF);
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
