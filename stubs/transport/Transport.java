// Stand-in for the data transport's Transport: a named event stream with its encoding and transformer.
package transport;

import transportapi.Encoding;

public final class Transport {
    public final String name;
    public final Encoding encoding;
    public final Object transformer;

    public Transport(String name, Encoding encoding, Object transformer) {
        this.name = name;
        this.encoding = encoding;
        this.transformer = transformer;
    }
}
