// Stand-in for a CameraX surface that is released once its user finishes, completing completer.
package support;

import com.google.common.util.concurrent.SettableFuture;

public class PendingRelease {
    public final SettableFuture<Object> completer = SettableFuture.create();
    public boolean finished;

    public void finish() {
        finished = true;
    }
}
