// Stand-in for the data transport's TransportFactory for one destination.
package transport;

import transportapi.Encoding;

public final class TransportFactory {
    public final Object destination;

    public TransportFactory(Object destination) {
        this.destination = destination;
    }

    public Transport getTransport(String name, Encoding encoding, Object transformer) {
        // Any encoding is accepted; the real factory throws IllegalArgumentException for an
        // encoding it does not support.
        return new Transport(name, encoding, transformer);
    }
}
