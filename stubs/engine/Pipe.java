// Stand-in for media3's UdpDataSource bound to a local port (media3 not served on Maven Central).
package engine;

import java.io.Closeable;
import java.net.DatagramSocket;
import java.net.SocketException;

public final class Pipe implements Closeable {
    public final DatagramSocket socket;

    public Pipe(int localPort) throws PipeException {
        try {
            this.socket = new DatagramSocket(localPort);
        } catch (SocketException e) {
            throw new PipeException(e);
        }
    }

    public int localPort() {
        return socket.getLocalPort();
    }

    @Override
    public void close() {
        socket.close();
    }
}
