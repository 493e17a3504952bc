/*
 * Builds OkHttp clients and form-POST requests whose bodies carry signed parameters.
 * buildPostRequest creates a builder tagged with the URL and adds the headers. It then builds the
 * form body, which merges the shared commonParams, a timestamp and a random UUID into the caller's
 * map and signs the result. The signature is a sorted, URL-encoded query string that is
 * Base64-encoded, hex-digested and cut to 16 characters. commonParams is static state shared by
 * every request built here.
 */
package app.net.request2;

import android.text.TextUtils;

import app.log.DebugLog;
import app.net.model.IntStringPair;
import app.util.encoding.Base64Codec;
import app.util.encoding.DigestUtil;

import java.net.Proxy;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import strings.codec.StringDecoder;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;

public final class HttpRequests {

    /**
     * When non-null, its entries are copied into every form body and overwrite caller parameters
     * that have the same name.
     */
    public static Map<String, String> commonParams;

    public static void addHeaders(Request.Builder builder, Map<String, String> headers) {
        if (headers != null && headers.size() > 0) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // Null entries and null or empty values are skipped, so those headers are never
                // sent.
                if (entry == null || TextUtils.isEmpty(entry.getValue())) {
                    continue;
                }
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
    }

    public static String sign(Map<String, String> map) {
        // The string is sorted and encoded, so the signature does not depend on the map's
        // iteration order.
        String query = buildQueryString(map, true, true);
        Base64Codec.encode(query.getBytes());
        String digest = DigestUtil.toHexDigest(Base64Codec.encode(query.getBytes()));

        return digest;
    }

    public static OkHttpClient.Builder createClientBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(30000, TimeUnit.MILLISECONDS);
        builder.readTimeout(30000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(30000, TimeUnit.MILLISECONDS);
        // With logging disabled, the client bypasses any proxy, including one set by the system;
        // with logging on, OkHttp's default proxy selection applies.
        if (!DebugLog.enabled) {
            builder.proxy(Proxy.NO_PROXY);
        }
        return builder;
    }

    public static Request buildPostRequest(String url, Map<String, String> params, Map<String, String> headers) {
        Request.Builder builder = newRequestBuilder(url);
        HttpRequests.addHeaders(builder, headers);
        return builder.post(buildFormBody(params).build()).build();
    }

    public static Request.Builder newRequestBuilder(String url) {
        DebugLog.logInfo(StringDecoder.decode("lt3RlfvElNjcm9zElcLxBgEfXk0") + url);
        return new Request.Builder()
                .tag(url)
                .url(url);
    }

public static String buildQueryString(Map<String, String> params, boolean sort, boolean encode) {
    String CHARSET = StringDecoder.decode("Jic1Xks");
    String EMPTY = "";
    if (params == null || params.isEmpty()) {
        return EMPTY;
    }

    // entries with empty values are dropped from the caller's map
    Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
    while (iterator.hasNext()) {
        Map.Entry<String, String> entry = iterator.next();
        if (entry != null && TextUtils.isEmpty(entry.getValue())) {
            DebugLog.logInfo(StringDecoder.decode("PDg7BwcDJgcaH15eTR4SAyccJgEfIxIBEh4AXl5NlNTImurXl8vJlNrJlOn3lvzxlebDSQ") + entry.getKey());
            iterator.remove();
        }
    }
    try {
        ArrayList<String> keys = new ArrayList<String>(params.keySet());
        if (sort) {
            Collections.sort(keys);
        }
        StringBuilder queryString = new StringBuilder();
        String kvs = StringDecoder.decode("Tg");
        String ket = StringDecoder.decode("VQ");
        if (encode) {
            for (String key : keys) {
                queryString.append(ket).append(URLEncoder.encode(key, CHARSET)).append(kvs).append(URLEncoder.encode(nullToEmpty(params.get(key)), CHARSET));
            }
        } else {
            for (String key : keys) {
                queryString.append(ket).append(key).append(kvs).append(nullToEmpty(params.get(key)));
            }
        }
        // Drops the first character of the leading separator. If every entry was removed, the
        // builder is empty and substring(1) throws, and the catch below turns that into an empty
        // string.
        return queryString.substring(1);
    } catch (Exception e) {
        e.printStackTrace();
    }
    return ("");
}

    public static FormBody.Builder buildFormBody(Map<String, String> params) {
        if (params == null) {
            params = new HashMap<String, String>();
        }
        // This changes the map that was passed in, so callers see the added timestamp, UUID and
        // signature keys; a null map is replaced first, so it is never null here.
        addSecurityParams(params);
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null && params.size() > 0) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry == null || TextUtils.isEmpty(entry.getValue())) {
                    continue;
                }
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        // The logged JSON covers every parameter, including the empty-valued ones that were left
        // out of the form.
        String logVal = new JSONObject(params).toString();
        DebugLog.logInfo(StringDecoder.decode("lt3RlfvElNjcm9zElcLxlebDlf7dXk0") + logVal);
        return builder;
    }

    public static void setCommonParams(Map<String, String> params) {
        HttpRequests.commonParams = params;
    }

    public static void addSecurityParams(Map<String, String> params) {
        if (HttpRequests.commonParams != null) {
            params.putAll(HttpRequests.commonParams);
        }
        // Seconds since the epoch; for example, 12345678 ms becomes "12345".
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        params.put(StringDecoder.decode("BxoeFgAHEh4D"), ts);
        String noce = String.valueOf(UUID.randomUUID());
        params.put(StringDecoder.decode("HB0QFiwQHBcW"), noce);
        // The signature is computed after the timestamp and UUID are added, so it covers both; the
        // signature key is added afterwards and is not covered.
        String sign = HttpRequests.sign(params);
        // Keeps the 16 hex characters at indices 5 through 20 of the digest.
        sign = sign.substring(5, 21);
        params.put(StringDecoder.decode("ABoUHRIHBgEW"), sign);
    }

    public static String nullToEmpty(String value) {
        return value == null ? ("") : value;
    }

    public static IntStringPair createIntStringPair(int code, String message) {
        IntStringPair result = new IntStringPair();
        result.code = code;
        result.message = message;
        return result;
    }
}
