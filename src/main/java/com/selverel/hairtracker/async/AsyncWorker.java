package com.selverel.hairtracker.async;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One background thread that runs its tasks one after another, in order.
 */
public class AsyncWorker {
    private final ExecutorService executor;

    public AsyncWorker(final String name) {
        executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, name);
            // Daemon, so a queued or running task never keeps the process alive on exit.
            thread.setDaemon(true);
            return thread;
        });
    }

    public void runAsync(Runnable task) {
        executor.execute(task);
    }
}
