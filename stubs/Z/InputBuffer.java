// Stand-in for CameraX's encoder InputBuffer (whether it is submitted or canceled, its presentation
// time, end of stream, its termination future, submit).
package Z;

import java.util.concurrent.atomic.AtomicBoolean;

public class InputBuffer {
    public final AtomicBoolean submittedOrCanceled = new AtomicBoolean(false);
    public long presentationTime;
    public boolean endOfStream;
    public Object terminationFuture;

    public boolean submit() {
        // Only flips the flag; CameraX also queues the buffer to the codec.
        return submittedOrCanceled.compareAndSet(false, true);
    }
}
