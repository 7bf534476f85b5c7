// Stand-in for the transcoder library's trimming data source (cuts trimStartUs from the start and trimEndUs from the end).
package com.otaliastudios.transcoder.source;

public final class TrimDataSource {
    public final UriDataSource source;
    public final long trimStartUs;
    public final long trimEndUs;

    public TrimDataSource(UriDataSource source, long trimStartUs, long trimEndUs) {
        if (trimStartUs < 0 || trimEndUs < 0) {
            throw new IllegalArgumentException("Trim values cannot be negative.");
        }
        this.source = source;
        this.trimStartUs = trimStartUs;
        this.trimEndUs = trimEndUs;
    }

    /** Duration in microseconds after trimming. */
    public final long getDurationUs() {
        return source.getDurationUs() - trimStartUs - trimEndUs;
    }
}
