/*
 * Holds a type-4 user control event as a 2-byte event type plus a 4-byte value, which is why
 * length starts at 6. handle answers a PING with a PONG that echoes the value, using a message
 * taken from the connection's user-control pool. It turns BUFFER_EMPTY and BUFFER_FULL into
 * rtmpStatus events on the stream named by the value.
 */
package app.rtmp.message;

import O7.Intrinsics;

import app.stream.RtmpStream;
import app.stream.RtmpConnection;
import app.stream.RtmpStatus;
import app.stream.TimeBase;

import java.nio.ByteBuffer;
import java.util.NoSuchElementException;

import util.ObjectPool;
import java.util.Iterator;
import kotlin.enums.EnumEntries;

public final class UserControlMessage extends RtmpMessage {
  public UserControlType eventType;
  public int eventData;
  public int length;

  public UserControlMessage(ObjectPool pool) {
    super((byte) 4, pool);
    this.eventType = UserControlType.UNKNOWN;
    this.length = 6;
  }

  @Override
  public final RtmpMessage decode(ByteBuffer buffer) {
    Intrinsics.e(buffer, "buffer");
    // Event types are found by a linear scan of UserControlType.entries. An unknown value throws
    // NoSuchElementException before eventData is read, leaving the buffer just past the type.
    short s = buffer.getShort();
    EnumEntries entries = UserControlType.entries;
    entries.getClass();
    Iterator it = entries.iterator();
    while (it.hasNext()) {
      UserControlType userControlType = (UserControlType) it.next();
      if (userControlType.value == s) {
        this.eventType = userControlType;
        this.eventData = buffer.getInt();
        return this;
      }
    }
    throw new NoSuchElementException("Collection contains no element matching the predicate.");
  }

  @Override
  public final RtmpMessage encode(ByteBuffer buffer) {
    buffer.putShort(this.eventType.value);
    buffer.putInt(this.eventData);
    return this;
  }

  @Override
  public final RtmpMessage handle(RtmpConnection connection) {
    Intrinsics.e(connection, "connection");
    if (this.eventType == UserControlType.PING) {
      ObjectPool pool = connection.pools.userControl;
      Object pooled = pool.acquire();
      UserControlMessage userControlMessage;
      // The pool may hand back null or an object of another type; either way a new message bound
      // to the same pool is made.
      if (pooled instanceof UserControlMessage) {
        userControlMessage = (UserControlMessage) pooled;
      } else {
        userControlMessage = null;
      }
      if (userControlMessage == null) {
        userControlMessage = new UserControlMessage(pool);
      }
      userControlMessage.eventType = UserControlType.PONG;
      userControlMessage.eventData = this.eventData;
      // chunkStreamId is assigned on every reply because a pooled message may still hold the value
      // from its earlier use.
      userControlMessage.chunkStreamId = (short) 2;
      connection.send(TimeBase.ZERO, userControlMessage);
    } else if (this.eventType == UserControlType.BUFFER_EMPTY || this.eventType == UserControlType.BUFFER_FULL) {
      // For buffer events, eventData is the message stream id, and an unknown id is ignored.
      // BUFFER_FULL is reported as BUFFER_FLUSH.
      RtmpStream stream = connection.streams.get(this.eventData);
      if (stream == null) {
        return this;
      }
      stream.dispatchEvent(this.eventType == UserControlType.BUFFER_FULL ? RtmpStatus.BUFFER_FLUSH.toData() : RtmpStatus.BUFFER_EMPTY.toData(), "rtmpStatus");
    }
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
