// Stand-in for the transcoder library's shared executor.
package s6;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class c_2 {
    public static final ExecutorService a = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() + 1, runnable -> {
        Thread thread = new Thread(runnable, "TranscoderThread");
        thread.setDaemon(true);
        return thread;
    });
}
