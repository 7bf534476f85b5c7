// Stand-in for media3's UdpDataSource.UdpDataSourceException (media3 not served on Maven Central).
package engine;

import java.io.IOException;

public class PipeException extends IOException {
    public PipeException(Throwable cause) {
        super(cause);
    }
}
