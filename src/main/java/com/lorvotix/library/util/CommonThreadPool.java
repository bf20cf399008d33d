package com.lorvotix.library.util;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One shared pool for short background jobs (file work, SDK calls that must not run on the main
 * thread).
 */
public final class CommonThreadPool {

    private static ExecutorService threadPool;

    private CommonThreadPool() {
    }

    @NonNull
    public static synchronized ExecutorService getThreadPool() {
        if (threadPool == null) {
            int size = Math.max(2, Runtime.getRuntime().availableProcessors());
            ThreadPoolExecutor executor = new ThreadPoolExecutor(size, size, 30, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<>(), new PoolThreadFactory());
            // Idle threads end after 30 s, so an unused pool holds no threads.
            executor.allowCoreThreadTimeOut(true);
            threadPool = executor;
        }
        return threadPool;
    }

    public static Future<?> submit(@NonNull Runnable task) {
        return getThreadPool().submit(task);
    }

    private static final class PoolThreadFactory implements ThreadFactory {
        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(@NonNull Runnable r) {
            Thread thread = new Thread(r, "common-pool-" + count.incrementAndGet());
            // Background work never keeps the process alive on its own.
            thread.setDaemon(true);
            return thread;
        }
    }
}
