// Stand-in for media3's SimpleCache (media3 not served on Maven Central).
package h1;

import androidx.media3.database.StandaloneDatabaseProvider;

import java.io.File;

public final class u_2 {
    public final File dir;
    public final r_2 evictor;
    public final StandaloneDatabaseProvider databaseProvider;

    public u_2(File dir, r_2 evictor, StandaloneDatabaseProvider databaseProvider) {
        this.dir = dir;
        this.evictor = evictor;
        this.databaseProvider = databaseProvider;
        // The folder is not locked here, while media3's SimpleCache throws when another instance
        // already uses the folder.
        dir.mkdirs();
    }

    // The cached copy of a URL's bytes, stored under the URL as its key.
    public File file(String url) {
        return new File(dir, Integer.toHexString(url.hashCode()));
    }
}
