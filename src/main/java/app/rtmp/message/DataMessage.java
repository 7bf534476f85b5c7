package app.rtmp.message;

import O7.h_2;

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
    h_2.e(objectEncoding, "objectEncoding");
    this.arguments = new ArrayList();
    this.length = 1024;
  }

  @Override
  public final RtmpMessage decode(ByteBuffer buffer) {
    h_2.e(buffer, "buffer");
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
    if (!this.arguments.isEmpty()) {
      Iterator iterator = this.arguments.iterator();
      h_2.d(iterator, "iterator(...)");
      while (iterator.hasNext()) {
        codec.writeValue(iterator.next());
      }
    }
    return this;
  }

  @Override
  public final RtmpMessage handle(RtmpConnection connection) {
    h_2.e(connection, "connection");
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
