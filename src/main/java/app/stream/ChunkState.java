/*
 * Mutable per-direction state; the chunk size starts at RTMP's default of 128.
 */
package app.stream;

/** One direction of a connection: whether it is connected and its chunk size. */
public final class ChunkState {
    public boolean connected;
    public int chunkSize = 128;
}
