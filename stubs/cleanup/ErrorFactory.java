// Stand-in for media3's DataSourceUtil.closeQuietly (media3 not served on Maven Central).
package cleanup;

import java.io.Closeable;
import java.io.IOException;

public final class ErrorFactory {
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ignored) {
        }
    }
}
