// Stand-in for media3's SimpleCache (media3 not served on Maven Central).
package h1;

import java.io.File;

public final class u_2 {
    public final File dir;
    public final r_2 evictor;
    public final f1.a_2 databaseProvider;

    public u_2(File dir, r_2 evictor, f1.a_2 databaseProvider) {
        this.dir = dir;
        this.evictor = evictor;
        this.databaseProvider = databaseProvider;
        dir.mkdirs();
    }

    // The cached copy of a URL's bytes, stored under the URL as its key.
    public File file(String url) {
        return new File(dir, Integer.toHexString(url.hashCode()));
    }
}
