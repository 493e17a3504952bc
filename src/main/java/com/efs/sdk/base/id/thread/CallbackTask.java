/*
 * Runs a Task on the calling thread and passes its result to each registered HttpCallback, first
 * through onTaskDone with the source task, then through result.
 */
package com.efs.sdk.base.id.thread;

import androidx.annotation.NonNull;

import com.efs.sdk.base.file.EfsLog;

import java.util.ArrayList;
import java.util.List;

import strings.codec.StringDecoder;

public class CallbackTask<T> implements Runnable {

    public Task<T> source;
    /**
     * Callbacks are called in the order they were added, and duplicates are kept.
     */
    public List<HttpCallback<T>> callbacks = new ArrayList<>(5);

    public CallbackTask(
            @NonNull Task<T> source) {
        this.source = source;
    }

    public final void addCallbacks(@NonNull List<HttpCallback<T>> list) {
        callbacks.addAll(list);
    }

    @Override
    public void run() {
        execute();
    }

    public final T execute() {

        T response = null;
        // Only a failure inside source.execute sends result(null); if a callback throws after the
        // source finished, no second, null notification is sent.
        boolean sourceDone = false;
        try {
            for (HttpCallback<T> cb : callbacks) {
            }
            response = source.execute();
            sourceDone = true;
            for (HttpCallback<T> cb : callbacks) {
                cb.onTaskDone(source, response);
            }
            for (HttpCallback<T> cb : callbacks) {
                cb.result(response);
            }
        } catch (Throwable e) {
            EfsLog.logWarning(StringDecoder.decode("FhUAXRESABY"),
                    StringDecoder.decode("FhUAXQYHGh9dEBwdEAYBARYdBw"), e);
            if (!sourceDone) {
                for (HttpCallback<T> cb : callbacks) {
                    cb.result(null);
                }
            }
        }
        // Null when the source task threw.
        return response;
    }
}
