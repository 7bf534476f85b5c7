/*
 * Each connection gets its own three pools, built with argument 64 for audio and video and 8 for
 * user control.
 */
package app.stream;

import util.ObjectPool;

/** Pools of reusable messages per kind. */
public final class MessagePools {
    public final ObjectPool audio = new ObjectPool(64);
    public final ObjectPool video = new ObjectPool(64);
    public final ObjectPool userControl = new ObjectPool(8);
}
