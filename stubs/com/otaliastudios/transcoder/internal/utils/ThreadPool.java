// Stand-in for the transcoder library's shared executor.
package com.otaliastudios.transcoder.internal.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPool {
    public static final ExecutorService executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() + 1, runnable -> {
        Thread thread = new Thread(runnable, "TranscoderThread");
        thread.setDaemon(true);
        return thread;
    });
}
