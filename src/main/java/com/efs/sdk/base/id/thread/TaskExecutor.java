/*
 * Holds a shared pool of two threads for background Runnables. submit wraps executor.submit so
 * that any failure is logged and returned as null instead of thrown.
 */
package com.efs.sdk.base.id.thread;

import androidx.annotation.NonNull;

import com.efs.sdk.base.file.EfsLog;

import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import strings.codec.StringDecoder;

public final class TaskExecutor {

    public static ThreadPoolExecutor executor;

    static {
        executor =
                new ThreadPoolExecutor(
                        2,
                        2,
                        10,
                        TimeUnit.MINUTES,
                        new LinkedBlockingQueue<>(Integer.MAX_VALUE),
                        new ThreadPoolExecutor.DiscardOldestPolicy());
    }

    public static Future<?> submit(@NonNull Runnable runnable) {
        try {
            return executor.submit(runnable);
        } catch (Throwable throwable) {
            EfsLog.logError(
                    StringDecoder.decode("FhUAXQYHGh9dEBwdEAYBARYdBw"),
                    StringDecoder.decode("AAYRHhoHUwcSABhTFgEBHAFS"), throwable);
        }
        // Callers must handle null, which means the task was not accepted.
        return null;
    }
}
