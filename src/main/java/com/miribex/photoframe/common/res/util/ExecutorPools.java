package com.miribex.photoframe.common.res.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The shared thread pools: a background pool for downloads, unzipping and file work, and
 * {@link Pool}, which hands results back to the main thread.
 */
public class ExecutorPools {
    /**
     * Three worker threads; further tasks wait in the queue. The pool is never shut down.
     */
    private static final ExecutorService BACKGROUND = Executors.newFixedThreadPool(3);

    public static Executor getExecutor() {
        return BACKGROUND;
    }

    /** Runs tasks on the main thread. */
    public static class Pool implements Executor {
        private static final Pool INSTANCE = new Pool();
        private final Handler handler = new Handler(Looper.getMainLooper());

        public static Pool getInstance() {
            return INSTANCE;
        }

        @Override
        public void execute(Runnable runnable) {
            // Always posted and never run inline, even when called on the main thread.
            handler.post(runnable);
        }
    }
}
