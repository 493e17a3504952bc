/*
 * Sends one upload request and reads its reply. The URL gets a suffix chosen by the params' g
 * field. The query built by c_2.b goes into a single form parameter. Headers carry params.h,
 * params.l and the timing flag, and d_2 is the listener. The static a(HttpResponse) parses the
 * JSON body, marks the response failed unless the code matches, copies one field into extra, and
 * resets the clock offset b that b() uses.
 */
package com.efs.sdk.base.a.a;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.efs.sdk.base.http.HttpResponse;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class a_2 {
    // Offset added to elapsedRealtime() to get the server time; -1 until a server time is known.
    public static volatile long b = -1;
    /**
     * When true, each post logs its target URL before sending.
     */
    public boolean a = true;

    public static final class a_3 {
        public static final a_2 a = new a_2();

        public static a_2 a() {
            return a_3.a;
        }

    }

    public static a_2 a() {
        return a_3.a();
    }


    /**
     * Returns the estimated server time in milliseconds. Until an offset is known it uses the wall
     * clock; after that it uses elapsedRealtime plus the offset, so later changes to the device
     * clock do not shift it.
     */
    public static long b() {
        return b == -1 ? System.currentTimeMillis() : (SystemClock.elapsedRealtime() + b);
    }

    @NonNull
    public final HttpResponse a(String url, c_2 params, File file, boolean isrtiming) {
        // The query is built once, here, so its timestamp and signature reflect the moment of this
        // call.
        String query = params.b();
        url = a(url, params);

        if (a) {
            com.efs.sdk.base.file.EfsLog.logInfo(StringDecoder.decode("FhUAXQMLXRIDGg"), StringDecoder.decode("JgMfHBIXUxUaHxZfUwYBH1MaAFM") + url);
        }

        Map<String, String> requestParams = new HashMap<String, String>(1);
        requestParams.put(StringDecoder.decode("BAMYXhsWEhcWAQ"), query);

        com.efs.sdk.base.http.impl.HttpRequestBuilder builder = new com.efs.sdk.base.http.impl.HttpRequestBuilder(url).setParams(requestParams);
        builder.request.file = file;
        return builder.addHeader(StringDecoder.decode("BwoDFg"), params.h)
                .addHeader(StringDecoder.decode("ABoJFg"), params.l + "")
                .addHeader(StringDecoder.decode("FR8cBCwfGh4aBw"), Boolean.toString(isrtiming))
                .addListener(d_2.a())
                .build()
                .post();
    }

    /**
     * Any g value other than 1, 2 or 3 keeps the default suffix. Case 1 picks the same string as
     * the default, so only 2 and 3 change the path.
     */
    public static String a(@NonNull String url, @NonNull c_2 params) {
        String suffix = StringDecoder.decode("XBIDGlwFQlwBEgRcBgMfHBIX");

        switch (params.g) {
            case 3:
                suffix = StringDecoder.decode("XBIDGlwFQlweGgtcBgMfHBIX");
                break;
            case 2:
                suffix = StringDecoder.decode("XAMWARUsBgMfHBIX");
                break;
            case 1:
                suffix = StringDecoder.decode("XBIDGlwFQlwBEgRcBgMfHBIX");
                break;

        }

        return url + suffix;
    }

    public static void a(@Nullable HttpResponse response) {
        if (response == null || !response.succ || TextUtils.isEmpty(response.data)) {
            return;
        }

        try {
            JSONObject json = new JSONObject(response.data);
            // A missing code field gets a default value. Any code other than the single success
            // value sets succ to false, even though the HTTP exchange succeeded.
            String bizCode = json.optString(StringDecoder.decode("EBwXFg"), StringDecoder.decode("XkI"));

            response.setBizCode(bizCode);
            if (!StringDecoder.decode("Qw").equals(bizCode)) {
                response.succ = false;
            }

            String key = StringDecoder.decode("EAUWAQ");
            if (json.has(key)) {
                response.extra.put(key, json.getString(key));
            }

            // Server time arrives in seconds, hence the multiplication by 1000. The offset is
            // reset only when the server time differs from the current estimate by more than 25
            // minutes (1,500,000 ms), so a 10-minute gap leaves b unchanged. A missing time field
            // throws and is logged, but only after the code and the extra entry have already been
            // applied.
            long serverTime = json.getLong(StringDecoder.decode("AAce")) * 1000;
            if (Math.abs(serverTime - b()) > 25 * 60 * 1000) {
                b = serverTime - SystemClock.elapsedRealtime();
            }

        } catch (Throwable e) {
            com.efs.sdk.base.file.EfsLog.logError(StringDecoder.decode("FhUAXQMLXRIDGg"), StringDecoder.decode("EBsWEBgjCyEWBwYBHVMWAQEcAQ"), e);
        }
    }

    public a_2() {}
}
