/*
 * Eagerly created singleton around one cached executor; submit returns the task's Future.
 */
package com.talvolix.network.helper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * One shared cached thread pool for background work.
 */
public final class ThreadPool {

    private static final ThreadPool INSTANCE = new ThreadPool();

    /**
     * Threads are reused when idle and created on demand, with no upper limit.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private ThreadPool() {
    }

    public static ThreadPool getInstance() {
        return INSTANCE;
    }

    public Future<?> submit(Runnable task) {
        return executor.submit(task);
    }
}
