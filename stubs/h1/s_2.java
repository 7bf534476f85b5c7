// Stand-in for media3's ReusableBufferedOutputStream (media3 not served on Maven Central).
package h1;

import java.io.BufferedOutputStream;
import java.io.OutputStream;

public final class s_2 extends BufferedOutputStream {
    public s_2(OutputStream out) {
        super(out);
    }

    // Points the stream at a new output.
    public void a(OutputStream out) {
        // There is no check that the stream was closed first, unlike media3's reset, which asserts
        // it.
        this.out = out;
        this.count = 0;
    }
}
