/*
 * Tracks added requests in a set, stamps each with an increasing sequence number, and hands each
 * one to a pooled thread that runs it through a new Dispatcher together with a delivery bound to
 * the main thread. Tag-based cancel only marks matching requests as canceled, while removal from
 * the set happens through remove, which AdTracker.removeFromQueue calls. Every access to the set
 * is synchronized on the queue.
 */
package com.anythink.expressad.foundation.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import strings.codec.StringDecoder;

public class RequestQueue {
    public static final String TAG = "j";
    /**
     * Guarded by this queue's monitor in add, remove and removeMatching.
     */
    public Set<AdTracker> requests = new HashSet<>();

    public ExecutorService executor;

    /**
     * Starts at 0, so the first request added gets sequence 1.
     */
    public AtomicInteger sequenceGenerator;

    public Context context;
    public NetworkResponse delivery;

    public RequestQueue(Context context) {
        // With no core threads, no upper limit and a SynchronousQueue, each task goes straight to
        // an idle thread or a new one, and idle threads exit after 60 seconds.
        this.executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue());
        this.sequenceGenerator = new AtomicInteger();
        this.context = context.getApplicationContext();
        // The Handler is bound to the main looper, so anything this delivery posts runs on the
        // main thread.
        this.delivery = new ExecutorDelivery(new Handler(Looper.getMainLooper()));
    }

    private int nextSequence() {
        return sequenceGenerator.incrementAndGet();
    }

    public interface RequestFilter {
        boolean matches(AdTracker<?> adTracker);
    }

    public final void remove(AdTracker adTracker) {
        synchronized (this) {
            requests.remove(adTracker);
        }
    }

    /**
     * Marks every matching request canceled but leaves it in the set, and holds the lock while
     * iterating so a concurrent add or remove cannot modify the set mid-loop.
     */
    private void removeMatching(RequestFilter requestFilter) {
        synchronized (this) {
            for (AdTracker request : requests) {
                if (requestFilter.matches(request)) {
                    request.cancel();
                }
            }
        }
    }

    /**
     * A null tag throws IllegalArgumentException; matching compares tags by reference.
     */
    private void cancelAll(final Object tag) {
        if (tag == null) {
            throw new IllegalArgumentException(StringDecoder.decode("MBIdHRwHUxASHRAWHzIfH1MEGgcbUxJTHQYfH1MHEhQ"));
        }
        removeMatching(new RequestFilter() {
            @Override
            public final boolean matches(AdTracker<?> adTracker) {
                return adTracker.getTag() == tag;
            }
        });
    }

    /**
     * The queue is attached first so removeFromQueue works, and the sequence is set before the
     * task is submitted so the request is numbered before any dispatch runs.
     */
    public final void add(final AdTracker adTracker) {
        adTracker.setQueue(this);
        synchronized (this) {
            requests.add(adTracker);
        }
        adTracker.setSequence(sequenceGenerator.incrementAndGet());
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                // Each request gets its own Dispatcher on a pool thread, sharing this queue's
                // delivery.
                new Dispatcher(null, delivery).execute(adTracker);
            }
        });
    }
}
