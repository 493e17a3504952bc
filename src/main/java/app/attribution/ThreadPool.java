package app.attribution;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The tracking part's one background thread: tasks run one at a time, in the order posted.
 */
public class ThreadPool {

    private static final ThreadPool instance = new ThreadPool();

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "tracking");
        thread.setDaemon(true);
        return thread;
    });

    public static ThreadPool getInstance() {
        return instance;
    }

    public void post(Runnable action) {
        executor.execute(action);
    }

    public void postDelayed(Runnable action, long delayMillis) {
        executor.schedule(action, delayMillis, TimeUnit.MILLISECONDS);
    }
}
