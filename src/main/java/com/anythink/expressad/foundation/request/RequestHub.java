/*
 * Keeps one process-wide holder for a shared RequestQueue and a DownloadManager built on that same
 * queue. init creates both from the application context, while the getters create whichever piece
 * is missing on demand, taking the context from InitManager when init has not run. release cancels
 * all downloads and drops the downloader but keeps the queue, so a later getDownloader builds a
 * new downloader on the existing queue.
 */
package com.anythink.expressad.foundation.request;

import android.content.Context;

import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.expressad.foundation.network.download.DownloadManager;

public final class RequestHub {
    public static RequestHub instance;
    public RequestQueue requestQueue;
    public DownloadManager downloader;

    /**
     * Does nothing once an instance exists, even when that instance was created lazily by a
     * getter.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new RequestHub();
            instance.requestQueue = new RequestQueue(context.getApplicationContext());
            instance.downloader = new DownloadManager(getRequestQueue());
        }
    }

    public static RequestQueue getRequestQueue() {
        if (instance == null) {
            instance = new RequestHub();
        }
        if (instance.requestQueue == null) {
            instance.requestQueue = new RequestQueue(InitManager.getInstance().getContext());
        }
        return instance.requestQueue;
    }

    /**
     * The request queue is left in place; only the downloader is cancelled and cleared.
     */
    public static void release() {
        if (instance != null && instance.downloader != null) {
            instance.downloader.cancelAll();
            instance.downloader = null;
        }
    }

    public static void addRequest(AdTracker adTracker) {
        getRequestQueue().add(adTracker);
    }

    public static DownloadManager getDownloader() {
        if (instance == null) {
            instance = new RequestHub();
        }
        if (instance.downloader == null) {
            instance.downloader = new DownloadManager(getRequestQueue());
        }
        return instance.downloader;
    }
}
