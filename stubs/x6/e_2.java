// Stand-in for the transcoder library's Uri data source.
package x6;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class e_2 {
    public final Context a;
    public final Uri d;
    public long e = -1;

    public e_2(Context context, Uri uri) {
        this.a = context;
        this.d = uri;
    }

    /** Initializes the source: reads its duration. */
    public final void b() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(this.a, this.d);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            this.e = ms == null ? -1 : Long.parseLong(ms) * 1000L;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** Duration in microseconds, -1 when unknown. */
    public final long c() {
        return this.e;
    }

    /** The source's bytes: a file path or file: Uri is read directly, other Uris through the content resolver. */
    public final byte[] read() throws IOException {
        String scheme = this.d.getScheme();
        try (InputStream in = scheme == null || scheme.equals("file") ? new FileInputStream(this.d.getPath())
                : this.a.getContentResolver().openInputStream(this.d)) {
            return in.readAllBytes();
        }
    }
}
