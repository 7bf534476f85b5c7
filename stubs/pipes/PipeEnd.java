// Stand-in for media3's UdpDataSourceRtpDataChannel (media3 not served on Maven Central).
package pipes;

import java.io.Closeable;

public final class PipeEnd implements PipePair, Closeable {
    public final Reader reader = new Reader();
    public PipeEnd peer;

    public int localPort() {
        return reader.pipe.localPort();
    }

    @Override
    public void close() {
        if (reader.pipe != null) {
            reader.pipe.close();
        }
    }

    public static final class Reader {
        public engine.Pipe pipe;

        public void attach(engine.Pipe pipe) {
            this.pipe = pipe;
        }
    }
}
