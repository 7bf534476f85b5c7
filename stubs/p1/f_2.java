// Stand-in for media3's DefaultDrmSessionManager.
package p1;

import java.util.HashMap;
import java.util.UUID;

public final class f_2 {
    public final UUID uuid;
    public final Object mediaDrmProvider;
    public final Object callback;
    public final HashMap keyRequestParameters;
    public final boolean multiSession;
    public final int[] useDrmSessionsForClearContentTrackTypes;
    public final boolean playClearSamplesWithoutKeys;
    public final Object loadErrorHandlingPolicy;
    public final long sessionKeepaliveMs;

    /**
     * Stores its arguments without checks, while media3 rejects a null uuid and the common PSSH
     * uuid.
     */
    public f_2(UUID uuid, Object mediaDrmProvider, Object callback, HashMap keyRequestParameters, boolean multiSession, int[] useDrmSessionsForClearContentTrackTypes, boolean playClearSamplesWithoutKeys, Object loadErrorHandlingPolicy, long sessionKeepaliveMs) {
        this.uuid = uuid;
        this.mediaDrmProvider = mediaDrmProvider;
        this.callback = callback;
        this.keyRequestParameters = keyRequestParameters;
        this.multiSession = multiSession;
        this.useDrmSessionsForClearContentTrackTypes = useDrmSessionsForClearContentTrackTypes;
        this.playClearSamplesWithoutKeys = playClearSamplesWithoutKeys;
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
        this.sessionKeepaliveMs = sessionKeepaliveMs;
    }
}
