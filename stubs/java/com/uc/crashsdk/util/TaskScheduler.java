// Stand-in for the crash SDK's task scheduler: numbered single-thread queues that run Runnables now or after a delay.
package com.uc.crashsdk.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class TaskScheduler {
    static final ScheduledExecutorService[] queues = new ScheduledExecutorService[3];
    static final Map<Runnable, ScheduledFuture<?>> pending = new ConcurrentHashMap<>();

    static synchronized ScheduledExecutorService queue(int n) {
        if (queues[n] == null) {
            queues[n] = Executors.newSingleThreadScheduledExecutor(r -> {
                Thread t = new Thread(r, "crashsdk-" + n);
                t.setDaemon(true);
                return t;
            });
        }
        return queues[n];
    }

    public static void post(int queue, Runnable task) { postDelayed(queue, task, 0); }

    public static void schedule(int queue, Runnable task, long delayMs) { postDelayed(queue, task, delayMs); }

    public static void postDelayed(int queue, Runnable task, long delayMs) {
        pending.put(task, queue(queue).schedule(() -> {
            pending.remove(task);
            task.run();
        }, delayMs, TimeUnit.MILLISECONDS));
    }

    public static boolean isPending(Runnable task) { return pending.containsKey(task); }

    public static boolean isScheduled(Runnable task) { return isPending(task); }

    public static void cancel(Runnable task) {
        ScheduledFuture<?> f = pending.remove(task);
        if (f != null) f.cancel(false);
    }

    public static void remove(Runnable task) { cancel(task); }
}
