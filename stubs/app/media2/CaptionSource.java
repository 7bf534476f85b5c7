// Stand-in for media3's TsPayloadReader.TrackIdGenerator (media3 not served on Maven Central).
package app.media2;

public final class CaptionSource {
    public final String prefix;
    public final int firstTrackId;
    public final int increment;
    public int trackId = -1;
    public String formatId;

    public CaptionSource(int programNumber, int firstTrackId, int increment) {
        this.prefix = programNumber != Integer.MIN_VALUE ? programNumber + "/" : "";
        this.firstTrackId = firstTrackId;
        this.increment = increment;
    }

    // generateNewId
    public void prepare() {
        trackId = trackId == -1 ? firstTrackId : trackId + increment;
        formatId = prefix + trackId;
    }

    // maybeThrowUninitializedError
    public void next() {
        if (trackId == -1) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
    }
}
