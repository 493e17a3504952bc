/*
 * Handles the completion or failure of one H5 resource download and passes the outcome to every
 * listener waiting on it. pendingDownloads holds in-flight callbacks by URL, and each outcome
 * first removes its URL there. Downloaded bytes go through ResourceWriter.write: a non-empty
 * return is appended to a fixed message and sent with onResult, while an empty return turns into
 * onError. If the shared map is missing, listeners get a fixed message and nothing is written.
 */
package com.anythink.expressad.videocommon.cache2;

import android.text.TextUtils;

import com.anythink.expressad.ExpressAdConfig;
import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.videocommon.cache2.H5DownloadManager.DownloadCallback;
import com.anythink.expressad.videocommon.cache2.H5DownloadManager.DownloadListener;

import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArrayList;

import strings.codec.StringDecoder;

/**
 * h5 资源下载监听
 */
public final class H5SourceDownloadListener implements DownloadCallback {

    public static String TAG = "DownLoadH5SourceListener";

    public String url;

    public ResourceWriter handler;

    /**
     * Copy-on-write, so removing a listener inside the notification loops does not disturb them,
     * since each loop iterates over a snapshot.
     */
    public CopyOnWriteArrayList<DownloadListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Holds in-flight downloads by URL; the creator supplies this map, and this class only reads
     * and prunes it.
     */
    public ConcurrentMap<String, H5SourceDownloadListener> pendingDownloads;

    public H5SourceDownloadListener(ConcurrentMap<String, H5SourceDownloadListener> downloads, ResourceWriter handler, DownloadListener listener, String url) {
        this.pendingDownloads = downloads;
        this.handler = handler;
        this.listeners.add(listener);
        this.url = url;
    }

    /**
     * Attaches another listener to the same download, to be notified along with those already
     * present.
     */
    public final void addListener(DownloadListener listener) {
        listeners.add(listener);
    }

    @Override
    public final void onDownloadStart() {
    }

    @Override
    public final void onDownloadComplete(byte[] source, String url) {
        // Uses the url argument, not the field, both for the map removal and for the callbacks.
        // Empty or null bytes, or any exception through its message, end in onResult with the
        // listeners kept. A write returning an empty result instead calls onError and removes each
        // listener.
        String result = "";
        try {
            if (this.pendingDownloads == null) {
                for (DownloadListener listener : listeners) {
                    if (listener != null) {
                        listener.onResult(url, StringDecoder.decode("HiEWADccBB0fHBIXGh0UPhIDU1MaAFMdBh8f"));
                        listeners.remove(listener);
                    }
                }
                return;
            }
            if (pendingDownloads.containsKey(url)) {
                pendingDownloads.remove(url);
            }
            if (source != null && source.length > 0) {
                String writeResult = handler.write(url, source);
                if (!TextUtils.isEmpty(writeResult)) {
                    result = StringDecoder.decode("FxIHElMAEgUWUxUSGh8WF0k") + writeResult;
                } else {
                    for (DownloadListener listener : listeners) {
                        if (listener != null) {
                            listener.onError(url);
                            listeners.remove(listener);
                        }
                    }
                    return;
                }
            } else {
                result = StringDecoder.decode("ARYAAxwdABZTFxIHElMaAFMWAQEcAQ");
            }
        } catch (Exception e) {
            if (ExpressAdConfig.DEBUG) {
                e.printStackTrace();
            }
            try {
                result = e.getMessage();
            } catch (Throwable e1) {
                Logger.warn(TAG, e1.getMessage(), e1);
            }
        }
        for (DownloadListener listener : listeners) {
            if (listener != null) {
                listener.onResult(url, result);
            }
        }
    }


    @Override
    public final void onDownloadFailed(String error) {
        // Removes the field url from the pending map, then passes the error text to each listener
        // and removes it. An exception in that step replaces the text with the exception's
        // message.
        try {
            if (this.pendingDownloads == null) {
                for (DownloadListener listener : listeners) {
                    if (listener != null) {
                        listener.onResult(url, StringDecoder.decode("HiEWADccBB0fHBIXGh0UPhIDU1MaAFMdBh8f"));
                        listeners.remove(listener);
                    }
                }
                return;
            }
            if (pendingDownloads.containsKey(url)) {
                pendingDownloads.remove(url);
            }

        } catch (Exception e) {
            if (ExpressAdConfig.DEBUG) {
                e.printStackTrace();
            }
            try {
                error = e.getMessage();
            } catch (Throwable th) {
                Logger.warn(TAG, th.getMessage(), th);
            }
        }
        for (DownloadListener listener : listeners) {
            if (listener != null) {
                listener.onResult(url, error);
                listeners.remove(listener);
            }
        }
    }
}
