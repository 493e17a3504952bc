/*
 * Runs one HTTP request through a base class. A subclass supplies the URL, headers, body,
 * parameters and response parsing, and load stores a callback and hands a RequestTask to the
 * shared TaskExecutor. The task reports back through the notify methods, which pass the outcome to
 * the stored callback; for errors and timeouts they also call onFailed. buildQueryString builds a
 * JSON string of encrypted parameter values plus a hash signature. The static helpers gzip text
 * and unwrap a response stream that may be compressed. The callback and canceled fields are shared
 * with the task thread, which reads them while the request runs.
 */
package com.anythink.core.common.http;

import android.content.Context;

import com.anythink.core.api.AdError;
import com.anythink.core.api.ErrorCode;
import com.anythink.core.common.util.EncryptUtil;
import com.anythink.core.common.util.HashUtil;
import com.anythink.core.common.util.task.TaskExecutor;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import strings.codec.StringDecoder;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONObject;

public abstract class HttpLoader {
    public static final String TAG = "http.loader";

    /**
     * Read by RequestTask on the executor thread. When it is null, outcomes are dropped, but
     * notifyError and notifyTimeout still call onFailed.
     */
    public RequestCallback callback;
    /**
     * RequestTask checks this before connecting and again after the status code arrives. load
     * resets it to false, so a loader can be loaded again.
     */
    public boolean canceled;

    /**
     * Priority 1 is used when isHighPriority is true and 2 otherwise; what those levels mean is
     * decided by TaskExecutor.
     */
    private void dispatch(int id) {
        final RequestTask task = new RequestTask(this, id);
        if (this.isHighPriority()) {
            TaskExecutor.getInstance().execute(task, 1);
        } else {
            TaskExecutor.getInstance().execute(task, 2);
        }
    }

    public void load(int requestId, RequestCallback callback) {
        this.canceled = false;
        this.callback = callback;
        this.dispatch(requestId);
    }

    public boolean isHighPriority() {
        return false;
    }

    private void cancel() {
        this.canceled = true;
    }

    public abstract void onFailed(AdError err);

    /**
     * The callback is told first, then the subclass hook onFailed runs, even when no callback is
     * set.
     */
    public final void notifyError(int id, String raw, AdError err) {

        if (this.callback != null) {
            this.callback.onLoadError(id, raw, err);
        }

        this.onFailed(err);
    }

    /**
     * Builds an AdError from a fixed decoded code and the exception message, reports it under a
     * fixed decoded message, then calls onFailed as notifyError does.
     */
    public final void notifyTimeout(int id, ConnectTimeoutException e) {
        final String code = StringDecoder.decode("SkpKSg");
        AdError err = ErrorCode.getErrorCode(code, code, e.getMessage());

        if (this.callback != null) {
            String msg = StringDecoder.decode("MBwdHRYQB1MHGh4WHAYHXQ");

            this.callback.onLoadError(id, msg, err);
        }

        this.onFailed(err);
    }

    /**
     * Unlike the error paths, this does not call onFailed.
     */
    public final void notifyCanceled(int id) {

        if (this.callback != null) {
            this.callback.onLoadCanceled(id);
        }
    }

    public void notifyFinish(int id, Object result) {

        if (this.callback != null) {
            this.callback.onLoadFinish(id, result);
        }
    }

    /**
     * getRequestType returns this by default, and RequestTask maps any value other than 1 or 2 to
     * 2, so the default 0 ends up as 2.
     */
    public int getType() {
        return 0;
    }

    /**
     * Puts three entries into params: a fixed pair, plus the encrypted text of getParams and of
     * getCommonParams. The sorted pairs are joined with decoded separators, and the secret key
     * followed by that joined text is hashed and added as the signature entry. Extra params are
     * merged after signing, so they are outside the signature and can replace a signed entry that
     * has the same key. Every value is stringified into a JSON object, and null is returned if
     * that step throws or runs out of memory.
     */
    public String buildQueryString() {
        Map<String, Object> params = new HashMap<String, Object>();

        final String sigP = EncryptUtil.encrypt(this.getParams().toString());
        final String sigCP = EncryptUtil.encrypt(this.getCommonParams().toString());

        params.put(StringDecoder.decode("EgMaLAUWAQ"), StringDecoder.decode("Ql1D"));
        params.put(StringDecoder.decode("Aw"), sigP);
        params.put(StringDecoder.decode("A0E"), sigCP);

        // Sorting keeps the signed text independent of HashMap iteration order.
        List<String> keys = new ArrayList<String>(params.size());
        keys.addAll(params.keySet());
        Collections.sort(keys);

        StringBuilder keyBuf = new StringBuilder();

        for (String k : keys) {

            if (keyBuf.length() > 0) {
                keyBuf.append(StringDecoder.decode("VQ"));
            }

            keyBuf.append(k);
            keyBuf.append(StringDecoder.decode("Tg"));
            keyBuf.append(params.get(k));
        }

        StringBuilder infoBuf = new StringBuilder(StringDecoder.decode("UwAcAQcWF1MFEh8GFlMfGgAHSQ"));

        infoBuf.append(keyBuf.toString());

        // signature over the secret key and the sorted key/value pairs
        String sign = HashUtil.hash(this.getSecretKey() + keyBuf.toString());

        params.put(StringDecoder.decode("ABoUHQ"), sign);

        Map<String, Object> extraParams = this.getExtraParams();

        if (extraParams != null) {
            params.putAll(extraParams);
        }

        Set<String> keySet = params.keySet();
        JSONObject json = new JSONObject();

        try {

            // String.valueOf turns a null value into the text "null" rather than dropping the key.
            for (String key : keySet) {
                json.put(key, String.valueOf(params.get(key)));
            }

            return json.toString();
        } catch (final Exception e) {
        } catch (final OutOfMemoryError e) {

            System.gc();
        }

        return null;
    }

    /**
     * Type-specific parameters, chosen by getType.
     */
    public JSONObject getParams() {
        return RequestParams.getParams(this.getType());
    }

    public JSONObject getCommonParams() {
        return RequestParams.getCommonParams();
    }

    public abstract Context getContext();

    public abstract String getAppId();

    public abstract String getSecretKey();

    public abstract String getUrl();

    public abstract Map<String, Object> getExtraParams();

    public abstract Object parseResponse(String body);

    public abstract void onError(AdError err);

    public abstract Map<String, String> getHeaders();

    public boolean isJsonResponse() {
        return false;
    }

    public abstract String getCacheKey();

    /**
     * RequestTask treats 1 as a request that writes getBody and 2, or any other value, as one with
     * automatic redirects turned off.
     */
    public int getRequestType() {
        return getType();
    }

    public abstract boolean shouldCompress();

    public abstract byte[] getBody();

    /**
     * Returns null for null or empty text. If compression throws, the stack trace is printed and
     * whatever bytes already reached the buffer are still returned.
     */
    public static byte[] gzip(final String text) {

        if ((text == null) || (text.length() == 0)) {
            return null;
        }

        final ByteArrayOutputStream baos = new ByteArrayOutputStream();

        try {
            final GZIPOutputStream gzip = new GZIPOutputStream(baos);
            gzip.write(text.getBytes(StringDecoder.decode("BgcVXks")));
            gzip.close();
        } catch (final Exception e) {
            e.printStackTrace();
        }

        return baos.toByteArray();
    }

    /**
     * If getInputStream throws, is stays null and the header check below still runs.
     */
    public static InputStream getResponseStream(final HttpURLConnection conn) {

        if (conn == null) {
            return null;
        }

        InputStream is = null;
        try {
            is = conn.getInputStream();
        } catch (final Exception e) {
        }

        String contentEnding = conn.getHeaderField(StringDecoder.decode("MBwdBxYdB142HRAcFxodFA"));
        // Only when a response header named by a decoded string equals a decoded value, ignoring
        // case, is the stream inspected. Any exception while doing so leaves the stream unwrapped.
        if (StringDecoder.decode("FAkaAw").equalsIgnoreCase(contentEnding)) {
            try {
                final byte[] header = new byte[2];
                final BufferedInputStream bIs = new BufferedInputStream(is);

                // mark and reset let the two peeked bytes be read again by whichever stream ends
                // up wrapping bIs.
                bIs.mark(2);
                final int readCount = bIs.read(header);
                bIs.reset();

                // little-endian two-byte magic number at the start of the body
                final int ver = ((header[0] & 0xFF) | ((header[1] & 0xFF) << 8));

                // GZIP_MAGIC is 0x8b1f, so leading bytes 0x1f then 0x8b give 0x1f | (0x8b << 8) =
                // 0x8b1f and the stream is decompressed. A readCount of -1 means an empty body,
                // which is returned as the buffered stream.
                if ((readCount != -1) && (ver == GZIPInputStream.GZIP_MAGIC)) {
                    is = new GZIPInputStream(bIs);
                } else {
                    is = bIs;
                }

            } catch (final Exception e) {
            }
        }

        return is;
    }
}
