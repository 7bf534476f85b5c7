// Stand-in for CameraX's encoder InputBuffer (f = submitted or canceled, g = time, h = end of stream,
// d = termination future, b = submit).
package Z;

import java.util.concurrent.atomic.AtomicBoolean;

public class B_2 {
    public final AtomicBoolean f = new AtomicBoolean(false);
    public long g;
    public boolean h;
    public Object d;

    public boolean b() {
        return f.compareAndSet(false, true);
    }
}
