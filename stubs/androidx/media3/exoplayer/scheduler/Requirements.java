// Stand-in for media3's download Requirements (media3 not served on Maven Central).
package androidx.media3.exoplayer.scheduler;

import java.io.Serializable;

/**
 * Serializable here, unlike media3's Requirements, which is Parcelable.
 */
public final class Requirements implements Serializable {
    // bit 1 = any network, bit 2 = unmetered network
    public final int requirements;

    public Requirements(int requirements) {
        this.requirements = requirements;
    }
}
