/*
 * Base for every RTMP message. It holds the header fields shared by all types, a reusable byte
 * buffer sized from getLength, and an optional pool that recycle returns the instance to.
 * Subclasses supply decode, encode, handle and the length.
 */
package app.rtmp.message;

import O7.Intrinsics;

import app.stream.RtmpConnection;
import app.stream.TimeBase;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import util.ObjectPool;

public abstract class RtmpMessage {
  public int absoluteTime;
  public short chunkStreamId;
  public int messageStreamId;
  public final byte typeId;
  public final ObjectPool pool;
  public TimeBase timeBase;
  /**
   * -1 means no length is cached; only subclasses that read this field give it meaning.
   */
  public int cachedLength;
  public ByteBuffer buffer;

  static {
    // All messages start on this shared zero-capacity buffer, so the first getBuffer call with a
    // positive length allocates a private one.
    ByteBuffer allocated = ByteBuffer.allocate(0);
    Intrinsics.d(allocated, "allocate(...)");
    EMPTY_BUFFER = allocated;
  }

  public RtmpMessage(byte b, ObjectPool pool) {
    this.typeId = b;
    this.pool = pool;
    this.timeBase = TimeBase.ZERO;
    this.buffer = EMPTY_BUFFER;
    this.cachedLength = -1;
  }

  public abstract RtmpMessage decode(ByteBuffer buffer);

  public abstract RtmpMessage encode(ByteBuffer buffer);

  public abstract RtmpMessage handle(RtmpConnection connection);

  public abstract int getLength();

  public abstract void setLength(int length);

  public final ByteBuffer getBuffer() {
    // The buffer only grows. With capacity 128, a length of 64 just sets the limit to 64, while a
    // length of 200 replaces it with a new 200-byte buffer and drops the old contents.
    if (this.buffer.capacity() < getLength()) {
      ByteBuffer allocated = ByteBuffer.allocate(getLength());
      Intrinsics.d(allocated, "allocate(...)");
      this.buffer = allocated;
    } else {
      ((Buffer) this.buffer).limit(getLength());
    }
    return this.buffer;
  }

  public boolean recycle() {
    ObjectPool objectPool = this.pool;
    // Messages built without a pool always return false.
    return objectPool != null && objectPool.releaseIfAbsent(this);
  }

  public static final ByteBuffer EMPTY_BUFFER;
}
