/*
 * Offers two separate, lazily built thread pools with identical limits: 3 threads, a queue of 5
 * and a 5-second keep-alive. Tasks go in through BoundedExecutor.execute, which first makes sure a
 * live ThreadPoolExecutor exists, rebuilding it if it was never created or has been shut down.
 * Once 3 tasks run and 5 wait, DiscardPolicy drops further tasks without notice, so callers can't
 * rely on every submission running.
 */
package com.qualevia.future.utils;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPools {
    /**
     * With core size equal to max size, no thread is ever above core size, so the keep-alive never
     * retires threads.
     */
    private static BoundedExecutor primaryPool = new BoundedExecutor(3, 3, 5000);
    private static BoundedExecutor secondaryPool = new BoundedExecutor(3, 3, 5000);

    public static BoundedExecutor getSecondaryPool() {
        return secondaryPool;
    }

    public static BoundedExecutor getPrimaryPool() {
        return primaryPool;
    }

    public static class BoundedExecutor {
        private final int corePoolSize;
        private final int maxPoolSize;
        private final long keepAliveMillis;
        private ThreadPoolExecutor executor;


        public BoundedExecutor(int corePoolSize, int maxPoolSize, long keepAliveMillis) {
            this.corePoolSize = corePoolSize;
            this.maxPoolSize = maxPoolSize;
            this.keepAliveMillis = keepAliveMillis;

        }

        private void ensureExecutor() {
            //线程池尚未创建或已被shutdown时重新创建，保证其可用
            if (executor == null || executor.isShutdown()) {
                TimeUnit tu = TimeUnit.MILLISECONDS;
                BlockingQueue<Runnable> queue = new ArrayBlockingQueue<>(5);
                ThreadFactory factory = Executors.defaultThreadFactory();
                RejectedExecutionHandler handler = new ThreadPoolExecutor.DiscardPolicy();
                executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveMillis, tu, queue, factory, handler);
            }
        }

        public void execute(final Runnable r) {

            ensureExecutor();
            executor.execute(r);
        }

    }
}
