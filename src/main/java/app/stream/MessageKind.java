/*
 * Constants carry no ids; only their ordinals follow declaration order.
 */
package app.stream;

/** RTMP message kinds in type-id order. */
public enum MessageKind {
    CHUNK_SIZE, ABORT, ACK, USER, WINDOW_ACK, BANDWIDTH, AUDIO, VIDEO, AMF3_DATA, AMF3_COMMAND, AMF0_DATA, AMF0_COMMAND, AGGREGATE
}
