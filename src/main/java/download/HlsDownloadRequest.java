/*
 * Immutable request for one HLS download with value equality and a readable toString. equals and
 * hashCode cover all five fields in declaration order; imageUrl and resolution may be null, and
 * the nested HlsContentResolution takes part through its own equals and hashCode.
 */
package download;

import Z.v_2;

/**
 * A request for downloading an HLS stream.
 *
 * @property id unique identifier for this download
 * @property url the stream URL
 * @property title display title
 * @property imageUrl optional image URL
 * @property resolution optional selected resolution
 */
public final class HlsDownloadRequest {
    public final String id;
    public final String url;
    public final String title;
    public final String imageUrl;
    public final HlsContentResolution resolution;

    public HlsDownloadRequest(String id, String url, String title, String imageUrl, HlsContentResolution resolution) {
        this.id = id;
        this.url = url;
        this.title = title;
        this.imageUrl = imageUrl;
        this.resolution = resolution;
    }

    @Override
    public final boolean equals(Object object) {
        // A different object must be an HlsDownloadRequest whose five fields each pass
        // O7.Intrinsics.a against this one's, checked in order; the first failure returns false,
        // and the same reference skips every check.
        if (this != object) {
            if (!(object instanceof HlsDownloadRequest)) {
                return false;
            }
            String otherId = ((HlsDownloadRequest) object).id;
            if (!O7.Intrinsics.a(this.id, otherId)) {
                return false;
            }
            if (!O7.Intrinsics.a(this.url, ((HlsDownloadRequest) object).url)) {
                return false;
            }
            if (!O7.Intrinsics.a(this.title, ((HlsDownloadRequest) object).title)) {
                return false;
            }
            if (!O7.Intrinsics.a(this.imageUrl, ((HlsDownloadRequest) object).imageUrl)) {
                return false;
            }
            if (!O7.Intrinsics.a(this.resolution, ((HlsDownloadRequest) object).resolution)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // id.hashCode is called directly, so id must be non-null here or a NullPointerException
        // follows; url and title are folded in through v_2.e with multiplier 31.
        int result = this.id.hashCode() * 31;
        result = v_2.e(this.url, result, 31);
        result = v_2.e(this.title, result, 31);
        String imageUrl = this.imageUrl;
        // A null imageUrl or resolution adds 0, so these two fields may be null without breaking
        // hashCode.
        result = (result + (imageUrl == null ? 0 : imageUrl.hashCode())) * 31;
        HlsContentResolution resolution = this.resolution;
        return result + (resolution != null ? resolution.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("HlsDownloadRequest(id=");
        sb.append(this.id);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", imageUrl=");
        sb.append(this.imageUrl);
        sb.append(", resolution=");
        // Appending as Object prints null for a missing resolution and otherwise the result of
        // HlsContentResolution.toString.
        Object resolution = this.resolution;
        sb.append(resolution);
        sb.append(")");
        return sb.toString();
    }
}
