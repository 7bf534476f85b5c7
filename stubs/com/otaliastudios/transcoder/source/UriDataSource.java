// Stand-in for the transcoder library's Uri data source.
package com.otaliastudios.transcoder.source;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class UriDataSource {
    public final Context context;
    public final Uri uri;
    public long durationUs = -1;

    public UriDataSource(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    /** Initializes the source: reads its duration. */
    public final void initialize() {
        // Only the duration is read; the library's source also opens a MediaExtractor for tracks
        // and samples.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(this.context, this.uri);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            this.durationUs = ms == null ? -1 : Long.parseLong(ms) * 1000L;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** Duration in microseconds, -1 when unknown. */
    public final long getDurationUs() {
        return this.durationUs;
    }

    /** The source's bytes: a file path or file: Uri is read directly, other Uris through the content resolver. */
    public final byte[] read() throws IOException {
        String scheme = this.uri.getScheme();
        try (InputStream in = scheme == null || scheme.equals("file") ? new FileInputStream(this.uri.getPath())
                : this.context.getContentResolver().openInputStream(this.uri)) {
            return in.readAllBytes();
        }
    }
}
