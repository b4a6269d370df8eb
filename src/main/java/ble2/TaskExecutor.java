/*
 * Lazily creates one shared ThreadPoolExecutor through double-checked locking on the class, and
 * the first getInstance call builds it. Core size is the processor count plus one, and the maximum
 * is at least 10. Because the work queue is an unbounded LinkedBlockingDeque, the pool adds
 * threads beyond the core size only when the queue is full. In practice it stays at core size, and
 * AbortPolicy rejects tasks only after shutdown.
 */
package ble2;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor {
    /**
     * Volatile, so a thread that sees a non-null instance outside the lock also sees its executor
     * field as written.
     */
    public static volatile TaskExecutor instance;
    public ThreadPoolExecutor executor;
    public final int corePoolSize = Runtime.getRuntime().availableProcessors() + 1;
    /**
     * Example: 4 processors give core 5 and max 10; 16 processors give core 17 and max 17.
     */
    public final int maxPoolSize = Math.max(corePoolSize, 10);
    public final TimeUnit keepAliveUnit = TimeUnit.SECONDS;
    public final LinkedBlockingDeque<Runnable> workQueue = new LinkedBlockingDeque<>();
    public final ThreadFactory threadFactory = Executors.defaultThreadFactory();
    public final ThreadPoolExecutor.AbortPolicy rejectionHandler = new ThreadPoolExecutor.AbortPolicy();

    public static TaskExecutor getInstance() {
        if (instance == null) {
            synchronized (TaskExecutor.class) {
                if (instance == null) {
                    TaskExecutor created = new TaskExecutor();
                    // Any exception from the executor constructor is swallowed, and the instance
                    // is published with executor still null.
                    try {
                        // keep-alive of 2 seconds for idle threads
                        created.executor = new ThreadPoolExecutor(created.corePoolSize, created.maxPoolSize, 2L, created.keepAliveUnit, created.workQueue, created.threadFactory, created.rejectionHandler);
                    } catch (Exception ignored) {
                    }
                    instance = created;
                }
            }
        }

        return instance;
    }
}
