/*
 * Buffers items and passes them to the subclass's uploadBatch in groups. A group goes out when
 * enough items have collected, when a main-thread countdown started by the first item ends, or at
 * once on request. add and the private flush share the pending list under the instance lock: add
 * decides whether flush empties the whole list or takes only one full batch. After each flush, a
 * main-thread check stops the countdown once nothing is pending.
 */
package com.anythink.core.common;

import android.content.Context;
import android.os.CountDownTimer;

import java.util.ArrayList;
import java.util.List;

import com.anythink.core.config.AppSettings;
import com.anythink.core.config.ConfigManager;
import com.anythink.core.common.ad.BatchItem;
import com.anythink.core.common.diagnostic.InitManager;

/**
 * Collects items and hands them over in batches.
 */

public abstract class  BatchQueue <T extends BatchItem> {
    public final String tag = getClass().getSimpleName();

    public Context context;
    public String unitId;

    public ArrayList<T> pending;
    public CountDownTimer timer;


    public BatchQueue(Context context) {
        this.pending = new ArrayList<T>();
        // The application context is kept rather than the caller's context; it is used to look up
        // the unit's settings on every non-immediate add and batch check.
        this.context = context.getApplicationContext();
        this.unitId = InitManager.getInstance().getAppId();
    }


    /**
     * With immediate set, the new item and everything already pending go out together in one
     * uploadBatch call, and no countdown is started.
     */
    public final synchronized void add(T t, boolean immediate) {

        if (immediate) {
            pending.add(t);
            flush(true);
            return;
        }

        final AppSettings config = ConfigManager.getInstance(context).getSettings(unitId);

        boolean canFlush = true;

        // Only the first item into an empty queue can start a countdown. If the delay is zero or
        // less, canFlush stays true and that item is uploaded at once. Any later item only
        // triggers a batch-size check.
        if (pending.isEmpty()) {
            if (config.getUploadDelay() > 0) {
                canFlush = false;
                // this is the first time we get an item into the queue and we have a timeout.
                // create a CountDownTimer event
                InitManager.getInstance().runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        // The delay is used as both the total length and the tick interval, so
                        // onTick does nothing and only onFinish matters; it flushes everything
                        // pending.
                        timer = new CountDownTimer(config.getUploadDelay(), config.getUploadDelay()) {
                            @Override
                            public void onTick(long l) { }

                            @Override
                            public void onFinish() {
                                onTimerFinished(BatchQueue.this);
                            }
                        };

                        timer.start();
                    }
                });
            }
        } else {
            canFlush = false;
        }

        pending.add(t);
        flush(canFlush);

    }

    public static void onTimerFinished(BatchQueue queue) {
        queue.flush(true);
    }


    private synchronized void flush(boolean flushAll) {
        if (!flushAll) {

            final AppSettings config = ConfigManager.getInstance(context).getSettings(unitId);

            ArrayList<T> uploads = new ArrayList<T>();
            if (pending.size() >= config.getBatchSize()) {
                // Indices run from batchSize-1 down to 0 so each removal does not shift the
                // indices still to be read, which puts the batch in reverse order. Example: with
                // batch size 3 and pending [a,b,c,d], uploads is [c,b,a] and [d] stays. A batch
                // size of 0 passes the size check but takes nothing.
                for (int i = config.getBatchSize() - 1; i >= 0; i--) {
                    uploads.add(pending.get(i));
                    pending.remove(i);
                }
                if (uploads.size() > 0) {
                    uploadBatch(uploads);
                }
            }
        } else {
            ArrayList<T> cp = new ArrayList<T>();
            cp.addAll(pending);
            if (cp.size() > 0) {
                uploadBatch(cp);
            }
            pending.clear();
        }

        // This runs on the main thread, where the timer was created, and cancels the timer only if
        // the list is empty by the time it runs.
        InitManager.getInstance().runOnMain(new Runnable() {
            @Override
            public void run() {
                if (pending.isEmpty() && timer != null){
                    timer.cancel();
                }
            }
        });
    }


    public abstract void uploadBatch(List<T> list);

}
