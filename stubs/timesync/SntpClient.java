// Stand-in for media3's SntpClient: the offset between device elapsed time and network time.
package timesync;

public final class SntpClient {
    public static final Object LOCK = new Object();
    public static boolean initialized;
    public static long elapsedRealtimeOffsetMs;
}
