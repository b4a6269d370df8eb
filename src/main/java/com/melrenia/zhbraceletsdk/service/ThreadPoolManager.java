/*
 * Lazily creates one process-wide thread pool and runs submitted tasks on it. getInstance builds
 * the executor before it publishes the instance.
 */
package com.melrenia.zhbraceletsdk.service;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built manager.
     */
    private static volatile ThreadPoolManager instance;
    private ThreadPoolExecutor executor;
    private final int corePoolSize = Runtime.getRuntime().availableProcessors() + 1;
    private final int maximumPoolSize = Math.max(corePoolSize, 10);
    private final long keepAliveTime = 2L;
    private final TimeUnit timeUnit = TimeUnit.SECONDS;
    /**
     * The queue is unbounded, so once corePoolSize threads are busy, new tasks wait here. As a
     * result the pool never grows past corePoolSize, and maximumPoolSize, keepAliveTime and the
     * abort handler do not come into play while the pool runs.
     */
    private final BlockingQueue<Runnable> workQueue = new LinkedBlockingDeque<>();
    private final ThreadFactory threadFactory = Executors.defaultThreadFactory();
    private final RejectedExecutionHandler rejectedHandler = new ThreadPoolExecutor.AbortPolicy();

    private ThreadPoolManager() {
    }

    public static ThreadPoolManager getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    // Building the executor on a local before assigning instance means no thread
                    // can see a manager whose executor is still null.
                    ThreadPoolManager manager = new ThreadPoolManager();
                    manager.createExecutor();
                    instance = manager;
                }
            }
        }
        return instance;
    }

    private void createExecutor() {
        try {
            executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize,
                    keepAliveTime, timeUnit, workQueue, threadFactory, rejectedHandler);
        } catch (Exception e) {
        }
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
