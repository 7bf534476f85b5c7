// Stand-in for media3's DownloadHelper.Callback (media3 not served on Maven Central).
package w1;

import java.io.IOException;

public interface f {
    // prepared
    void a(g_2 helper);

    // preparation failed
    void b(g_2 helper, IOException e);
}
