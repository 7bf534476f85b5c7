/*
 * Immutable value of width, height, bitrate and estimated size in bytes, built by TrackCollector
 * for each usable track format. equals and hashCode cover all four longs, so entries with equal
 * dimensions but different bitrates stay distinct.
 */
package download;

import Z.v_2;

public final class HlsContentResolution {
    public final long width;
    public final long height;
    public final long bitrate;
    public final long estimatedSizeInBytes;

    public HlsContentResolution(long width, long height, long bitrate, long estimatedSizeInBytes) {
        super();
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
        this.estimatedSizeInBytes = estimatedSizeInBytes;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // The class is final, so this instanceof check accepts exactly HlsContentResolution.
        if (!(object instanceof HlsContentResolution)) {
            return false;
        }
        HlsContentResolution hlsContentResolution = (HlsContentResolution) object;
        if (this.width != hlsContentResolution.width) {
            return false;
        }
        if (this.height != hlsContentResolution.height) {
            return false;
        }
        if (this.bitrate != hlsContentResolution.bitrate) {
            return false;
        }
        return this.estimatedSizeInBytes == hlsContentResolution.estimatedSizeInBytes;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31: for width 1, height 2, bitrate 3 and size 4 this
        // gives 31, then (2+31)*31 = 1023, then (3+1023)*31 = 31806, and finally 4+31806 = 31810.
        int widthHash = Long.hashCode(this.width) * 31;
        int heightHash = (Long.hashCode(this.height) + widthHash) * 31;
        int bitrateHash = (Long.hashCode(this.bitrate) + heightHash) * 31;
        return Long.hashCode(this.estimatedSizeInBytes) + bitrateHash;
    }

    @Override
    public final String toString() {
        // toString names the four fields in declaration order.
        StringBuilder sb = new StringBuilder("HlsContentResolution(width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", bitrate=");
        sb.append(this.bitrate);
        sb.append(", estimatedSizeInBytes=");
        return v_2.h(sb, this.estimatedSizeInBytes, ")");
    }
}
