package com.dalsalor.guardian.app.utils;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * 定时重复执行任务的线程池
 */
public class RepeatingTask extends ScheduledThreadPoolExecutor {

    /**
     * @param threadCount    threads kept for the tasks
     * @param threadPriority priority of those threads (Thread.MIN_PRIORITY is 1)
     */
    public RepeatingTask(int threadCount, final int threadPriority) {
        super(threadCount, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "RepeatingTask");
                thread.setPriority(threadPriority);
                return thread;
            }
        });
    }

    /**
     * Runs the task after the first delay, then once every period, until shutdown.
     */
    public void schedule(Runnable task, long initialDelay, long period, TimeUnit unit) {
        scheduleAtFixedRate(task, initialDelay, period, unit);
    }
}
