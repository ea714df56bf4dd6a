package org.cyvirix.lib.service;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The worker thread that scans run on, from start() to stop(); scans asked for when it is stopped
 * don't run.
 */
public class MediaScanHelper {
    private static ExecutorService executor;

    public static synchronized void start() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
    }

    public static synchronized void stop() {
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    static synchronized void run(Runnable task) {
        if (executor != null) {
            executor.execute(task);
        }
    }
}
