/*
 * Defines an abstract network request that carries a method, URL, headers, a retry policy, a
 * priority and a sequence number, and optionally a typed callback. Subclasses supply
 * parseNetworkResponse to turn a finished transfer into a Response2, and may override
 * getBodyBytes, writeBody and getPriority. A queue attaches itself through setQueue and stamps the
 * sequence through setSequence, and compareTo needs that sequence to order two requests with equal
 * priority. The notify methods and deliverResponse forward events to the callback when one is set,
 * and readResponseBytes reads a response body fully into memory, gunzipping it when a header-based
 * flag says to.
 */
package com.anythink.expressad.foundation.request;

import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.foundation.network.http.error.NetworkError;
import com.anythink.expressad.foundation.network.request.response.HttpResponse;
import com.anythink.expressad.foundation.net.retry.TransferListener;
import com.anythink.expressad.foundation.network.status.ConfigItemUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;

import strings.codec.StringDecoder;

/**
 * Comparable is used as a raw type, so compareTo takes an Object and casts it, and a non-AdTracker
 * argument throws ClassCastException.
 */
public abstract class AdTracker<T> implements Comparable {
    public static final String TAG = AdTracker.class.getSimpleName();
    /**
     * The queue's tag-based cancel compares this field by reference, not with equals.
     */
    public Object tag;
    /**
     * Stays null until RequestQueue.add calls setQueue, and removeFromQueue does nothing while it
     * is null.
     */
    public RequestQueue queue;

    /**
     * The request method.
     */
    public final int method;

    /**
     * The request URL.
     */
    public final String url;

    /**
     * Each constructor installs a new DefaultRetryPolicy, and getRetryCount delegates here, so a
     * null policy makes getRetryCount throw NullPointerException.
     */
    public RetryPolicy retryPolicy;
    /**
     * ConcurrentHashMap rejects null keys and values, so putHeader or removeHeader with a null
     * throws NullPointerException.
     */
    public ConcurrentHashMap<String, String> headers = new ConcurrentHashMap<>();

    public Callback<T> callback = null;

    /**
     * Stays null until setSequence, so compareTo throws NullPointerException on an unsequenced
     * request, while getSequence throws IllegalStateException instead.
     */
    public Integer sequence;

    /**
     * In compareTo a larger value sorts earlier, so IMMEDIATE requests come before HIGH, NORMAL
     * and LOW ones.
     */
    public final class Priority {
        public static final int IMMEDIATE = 4;
        public static final int LOW = 1;
        public static final int NORMAL = 2;
        public static final int HIGH = 3;
    }

    public interface State {
        public static final int STATE_0 = 0;
        public static final int STATE_1 = 1;
        public static final int STATE_2 = 2;
        public static final int STATE_3 = 3;
        public static final int STATE_4 = 4;
        public static final int STATE_5 = 5;
        public static final int STATE_6 = 6;
        public static final int STATE_7 = 7;
    }

    public boolean canceled = false;

    public abstract Response2<T> parseNetworkResponse(TransferListener networkResponse);

    public static NetworkError wrapError(NetworkError networkError) {
        return networkError;
    }

    public static void noOpStart() {
        // Noop.
    }

    public static void noOpEnd() {
        // Noop.
    }

    /**
     * Unboxes the sequence and fails loudly with IllegalStateException when no sequence has been
     * assigned yet.
     */
    private int getSequence() {
        Integer num = this.sequence;
        if (num != null) {
            return num.intValue();
        }
        throw new IllegalStateException(StringDecoder.decode("FBYHIBYCBhYdEBZTEBIfHxYXUxEWFRwBFlMAFgcgFgIGFh0QFg"));
    }

    public AdTracker(int method, String url, Callback<T> callback) {
        this.url = url;
        this.method = method;
        this.callback = callback;
        this.retryPolicy = new DefaultRetryPolicy();
    }

    /**
     * Uses method 0 and leaves callback null, so every notify method and deliverResponse does
     * nothing until setCallback is called.
     */
    public AdTracker(String url) {
        this.url = url;
        this.method = 0;
        this.retryPolicy = new DefaultRetryPolicy();
    }

    public final int getMethod() {
        return this.method;
    }

    public final Object getTag() {
        return this.tag;
    }

    private AdTracker<?> setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public final AdTracker<?> setQueue(RequestQueue requestQueue) {
        this.queue = requestQueue;
        return this;
    }

    /**
     * RequestQueue.add calls this with the next value of its counter, which gives later requests
     * larger numbers.
     */
    public final AdTracker<?> setSequence(int i) {
        this.sequence = Integer.valueOf(i);
        return this;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void cancel() {
        this.canceled = true;
    }

    public final boolean isCanceled() {
        return this.canceled;
    }

    public final Map<String, String> getHeaders() {
        return this.headers;
    }

    /**
     * Both fixed headers go through putHeader, so they replace any earlier values stored under the
     * same names.
     */
    public void setDefaultHeaders() {
        putHeader(StringDecoder.decode("MBwdHRYQBxocHQ"), StringDecoder.decode("EB8cABY"));
        putHeader(StringDecoder.decode("MBsSAQAWBw"), StringDecoder.decode("Jic1Xks"));
    }

    /**
     * Remove and put are two separate map operations, so a concurrent reader can briefly find the
     * name absent between them.
     */
    public final void putHeader(String name, String value) {
        this.headers.remove(name);
        this.headers.put(name, value);
    }

    private void removeHeader(String name) {
        this.headers.remove(name);
    }

    /**
     * Entries are applied one at a time in the given map's iteration order, and a null map throws
     * NullPointerException.
     */
    public final void putHeaders(Map<String, String> map) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            putHeader(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Returns null by default, meaning no body; subclasses that send data override this or
     * writeBody.
     */
    public byte[] getBodyBytes() {
        return null;
    }

    public void writeBody(OutputStream outputStream) {
    }

    /**
     * The default of 2 equals Priority.NORMAL.
     */
    public int getPriority() {
        return 2;
    }

    public final int getRetryCount() {
        return this.retryPolicy.getRetryCount();
    }

    public final RetryPolicy getRetryPolicy() {
        return this.retryPolicy;
    }

    public final AdTracker<?> setRetryPolicy(RetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    /**
     * Each notify method and deliverResponse copies callback into a local variable before checking
     * it, so a concurrent setCallback(null) between the check and the call cannot cause a
     * NullPointerException.
     */
    public final void notifyStart() {
        Callback<T> callback = this.callback;
        if (callback != null) {
            callback.onStopped();
        }
    }

    public final void notifyProgress(long j, long j2) {
        Callback<T> callback = this.callback;
        if (callback != null) {
            callback.onProgress(j, j2);
        }
    }

    public final void notifyFinish() {
        Callback<T> callback = this.callback;
        if (callback != null) {
            callback.onStarted();
        }
    }

    public final void notifyError(NetworkError error) {
        Callback<T> callback = this.callback;
        if (callback != null) {
            callback.onError(error);
        }
    }

    public final void notifyCancel() {
        Callback<T> callback = this.callback;
        if (callback != null) {
            callback.onComplete();
        }
    }

    public final void deliverResponse(Response2<T> response) {
        Callback<T> callback = this.callback;
        if (callback != null) {
            callback.onResponse(response);
        }
    }

    public final void setCallback(Callback<T> callback) {
        this.callback = callback;
    }

    /**
     * Safe to call on a request that was never added, because a null queue is skipped.
     */
    public final void removeFromQueue() {
        RequestQueue requestQueue = this.queue;
        if (requestQueue != null) {
            requestQueue.remove(this);
        }
    }

    /**
     * Computes the same ordering as compareTo, using the same priority and sequence rules.
     */
    private int compareByPriority(AdTracker<T> adTracker) {
        int priority = getPriority();
        int priority2 = adTracker.getPriority();
        return priority == priority2 ? this.sequence.intValue() - adTracker.sequence.intValue() : priority2 - priority;
    }

    @Override
    public int compareTo(Object other) {
        // Throws ClassCastException when other is not an AdTracker.
        AdTracker adTracker = (AdTracker) other;
        // For example, priorities 3 and 2 give 2 - 3 = -1, so the higher-priority request sorts
        // first; equal priorities with sequences 5 and 7 give 5 - 7 = -2, so the earlier-added
        // request sorts first.
        int priority = getPriority();
        int priority2 = adTracker.getPriority();
        return priority == priority2 ? this.sequence.intValue() - adTracker.sequence.intValue() : priority2 - priority;
    }

    /**
     * A response with no content stream yields an empty array rather than null.
     */
    public byte[] getResponseBody(HttpResponse httpResponse, NetworkResponse delivery) throws NetworkError, IOException {
        if (httpResponse.getContent() == null) {
            return new byte[0];
        }
        return readResponseBytes(httpResponse);
    }

    public static byte[] readResponseBytes(HttpResponse httpResponse) throws NetworkError, IOException {
        InputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;
        try {
            inputStream = httpResponse.getContent();
            // When the header-based flag is on, the stream is wrapped so callers get decompressed
            // bytes, and the instanceof check keeps an already gunzipping stream from being
            // wrapped a second time.
            if (ConfigItemUtils.isFlagEnabled(httpResponse.getHeaders()) && !(inputStream instanceof GZIPInputStream)) {
                inputStream = new GZIPInputStream(inputStream);
            }
            // A missing stream is reported as NetworkError code 7 rather than as a
            // NullPointerException from read.
            if (inputStream == null) {
                throw new NetworkError(7, null);
            }
            outputStream = new ByteArrayOutputStream();
            // Reads in 1024-byte chunks until read returns -1; for example, a 2500-byte body
            // arrives as 1024, 1024 and 452 bytes.
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            return outputStream.toByteArray();
        } finally {
            // Close failures are only logged, so they never replace the returned bytes or an
            // exception already thrown in the try block.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                Logger.d(TAG, e.getMessage());
            }
        }
    }

    @Override
    public String toString() {
        // Builds a label from a prefix chosen by the canceled flag, followed by the URL, priority
        // and sequence, joined by a decoded separator.
        return (this.canceled ? StringDecoder.decode("KCsuUw") : StringDecoder.decode("KFMuUw")) + this.url + StringDecoder.decode("Uw") + getPriority() + StringDecoder.decode("Uw") + this.sequence;
    }
}
