/*
 * Measures how long each command waits between being handed to execute and a worker thread
 * starting it, and keeps a running average that getAverageTaskTime returns. execute stamps the
 * command in startTimes while tracking is on, and beforeExecute later reads, averages and removes
 * that stamp on the worker thread.
 */
package com.kwad.sdk.core.threads.kwai;

import android.os.SystemClock;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class MonitoredThreadPoolExecutor extends ThreadPoolExecutor implements TaskTimeProvider {

    public static volatile boolean trackingEnabled = false;
    /**
     * Keyed by the Runnable instance, so one instance submitted twice before it starts shares a
     * single entry and the later stamp wins.
     */
    public final ConcurrentHashMap<Runnable, Long> startTimes = new ConcurrentHashMap<>();
    public long averageTaskTime = 0;
    public int taskCount = 0;

    public MonitoredThreadPoolExecutor(int corePoolSize,
                                       int maximumPoolSize,
                                       long keepAliveTime,
                                       TimeUnit unit,
                                       BlockingQueue<Runnable> workQueue,
                                       ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
    }

    public MonitoredThreadPoolExecutor(int corePoolSize,
                                       int maximumPoolSize,
                                       long keepAliveTime,
                                       TimeUnit unit,
                                       BlockingQueue<Runnable> workQueue,
                                       ThreadFactory threadFactory,
                                       RejectedExecutionHandler handler) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler);
    }

    @Override
    public final void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);
        if (trackingEnabled && startTimes.containsKey(r) && startTimes.get(r) != null) {
            // Both stamps come from elapsedRealtime, so the wait is in milliseconds.
            long cost = SystemClock.elapsedRealtime() - startTimes.get(r);
            if (cost >= 0 && cost < 30 * 60 * 1000) { // 只采集合理时间区间的耗时
                // Locking keeps the average and the count updated together when several workers
                // start tasks at once.
                synchronized (this) {
                    // Incremental mean: with an average of 100 over 3 tasks and a new cost of 200,
                    // the result is (300 + 200) / 4 = 125, and integer division drops any
                    // remainder.
                    averageTaskTime = (averageTaskTime * taskCount + cost) / (taskCount + 1);
                    taskCount++;
                }
            }
            startTimes.remove(r);
        }
    }

    @Override
    public final void execute(Runnable command) {
        if (trackingEnabled) {
            startTimes.put(command, SystemClock.elapsedRealtime());
        }
        super.execute(command);
    }

    @Override
    public final long getAverageTaskTime() {
        return averageTaskTime;
    }
}
