/*
 * Implements NetworkResponse by posting every callback to an Android Handler, so request callbacks
 * run on that handler's thread rather than on the worker calling these methods. Each post method
 * wraps a call on the request in a Runnable. Responses and errors share DeliveryRunnable, which
 * checks cancellation on the handler thread before delivering. A Handler runs posted tasks in the
 * order they were queued, so callbacks keep the order of the post calls.
 */
package com.anythink.expressad.foundation.request;

import android.os.Handler;

import java.util.concurrent.Executor;

import com.anythink.expressad.foundation.network.http.error.NetworkError;

public class ExecutorDelivery implements NetworkResponse {

    public final String TAG = ExecutorDelivery.class.getSimpleName();

    public final Executor executor;

    /**
     * The Executor adapter forwards each command to handler.post, so the handler's looper thread
     * runs every callback.
     */
    public ExecutorDelivery(final Handler handler) {
        executor = new Executor() {
            public final void execute(Runnable command) {
                handler.post(command);
            }
        };
    }

    @Override
    public final void postResponse(AdTracker<?> request, Response2<?> response) {
        if (executor != null)
            executor.execute(new DeliveryRunnable(request, response));
    }

    @Override
    public final void postCancel(final AdTracker<?> request) {
        // Posts notifyStart on the request, the same call DeliveryRunnable makes for a canceled
        // request.
        if (executor != null)
            executor.execute(new Runnable() {
                @Override
                public final void run() {
                    request.notifyStart();
                }
            });
    }

    @Override
    public final void postFinish(final AdTracker<?> request) {
        if (executor != null)
            executor.execute(new Runnable() {
                public final void run() {
                    request.notifyFinish();
                }
            });
    }

    @Override
    public final void postStart(final AdTracker<?> request) {
        // Posts an empty task. It passes through the handler queue but notifies nothing.
        if (executor != null)
            executor.execute(new Runnable() {
                @Override
                public final void run() {
                }
            });
    }

    @Override
    public final void postRetry(final AdTracker<?> request) {
        if (executor != null)
            executor.execute(new Runnable() {
                @Override
                public final void run() {

                }
            });
    }

    @Override
    public final void postError(final AdTracker<?> request, final NetworkError error) {
        if (executor != null) {
            // The error becomes a Response2 through fromError, so it follows the same path as a
            // success and is told apart later by the error field.
            final Response2<?> response = Response2.fromError(error);
            executor.execute(new DeliveryRunnable(request, response));
        }
    }

    @Override
    public final void postComplete(final AdTracker<?> request) {
        // Posts notifyCancel, the same final call DeliveryRunnable makes after delivering a
        // result.
        if (executor != null)
            executor.execute(new Runnable() {
                public final void run() {
                    request.notifyCancel();
                }
            });
    }

    @Override
    public final void postProgress(final AdTracker<?> request, final long total, final long size) {
        // total and size pass unchanged to notifyProgress on the handler thread.
        if (executor != null)
            executor.execute(new Runnable() {
                public final void run() {
                    request.notifyProgress(total, size);
                }
            });
    }

    /**
     * Carries one request and response pair onto the handler thread. Cancellation is checked when
     * the task runs, so a cancel that lands between posting and running still stops delivery.
     */
    public final class DeliveryRunnable implements Runnable {
        public final AdTracker request;

        public final Response2 response;

        public DeliveryRunnable(AdTracker request, Response2 response) {
            this.request = request;
            this.response = response;
        }

        public final void run() {
            if (this.request.isCanceled()) {
                request.removeFromQueue();
                this.request.notifyStart();
                return;
            }

            // A null error means success and goes to deliverResponse; otherwise only notifyError
            // runs, with the stored error.
            if (response.error == null) {
                this.request.deliverResponse(this.response);
            } else {
                this.request.notifyError(this.response.error);
            }

            // Both outcomes end by dequeuing the request and calling notifyCancel.
            request.removeFromQueue();
            this.request.notifyCancel();
        }
    }
}
