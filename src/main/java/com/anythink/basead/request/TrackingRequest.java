/*
 * Sends one tracking event for an offer. The constructor picks an event URL from a TrackUrlBuilder
 * by numeric type and fills its placeholders. It then splits the URL into a base address, returned
 * by getUrl, and a JSON object holding its query parameters plus the token. addParam may add one
 * more field, and getBody stamps the send time into that object and gzips it. On failure onError
 * logs the URL, headers and body through TrackerManager and reports an SDK event with the platform
 * error code and message; params is mutable state shared by all of these steps.
 */
package com.anythink.basead.request;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.anythink.core.api.AdError;
import com.anythink.core.common.TrackerManager;
import com.anythink.core.common.ad.TrackUrlBuilder;
import com.anythink.core.common.http.HttpLoader;
import com.anythink.core.common.report.StatReporter;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class TrackingRequest extends HttpLoader {

    public String trackingUrl;
    public JSONObject params;
    public Object extraData;
    public final void setExtraData(Object extraData) { this.extraData = extraData; }

    /**
     * Types 1 to 9 select the click, impression, landing, deep link, report, package name, play
     * start, success and fail values; any other type leaves url as "".
     */
    public TrackingRequest(int type, TrackUrlBuilder trackUrlBuilder, String token) {
        String url = "";

        // Any exception here only prints a stack trace, leaving trackingUrl or params unset or
        // partial; getBody returns an empty array when params is null.
        try {

            switch (type) {
                case 1:
                    url = trackUrlBuilder.getClickUrl();
                    break;
                case 2:
                    url = trackUrlBuilder.getImpressionUrl();
                    break;
                case 3:
                    url = trackUrlBuilder.getLandingUrl();
                    break;
                case 4:
                    url = trackUrlBuilder.getDeepLinkUrl();
                    break;
                case 5:
                    url = trackUrlBuilder.getReportUrl();
                    break;
                case 6:
                    url = trackUrlBuilder.getPackageName();
                    break;
                case 7:
                    url = trackUrlBuilder.getPlayStartUrl();
                    break;
                case 8:
                    url = trackUrlBuilder.getSuccessUrl();
                    break;
                case 9:
                    url = trackUrlBuilder.getFailUrl();
                    break;
                default:
                    break;
            }

            url = trackUrlBuilder.replaceParams(url);

            Uri uri = Uri.parse(url);

            // base URL without query; the query parameters go into the JSON body
            trackingUrl = uri.getScheme() + StringDecoder.decode("SVxc") + uri.getAuthority() + uri.getPath();

            params = new JSONObject();
            // Uri decodes each value and URLEncoder encodes it again, so "q=a%20b" is stored as
            // "a+b". A repeated key keeps only its first value, and a non-hierarchical URI throws
            // here, which is caught below.
            for (String k : uri.getQueryParameterNames()) {
                params.put(k, URLEncoder.encode(uri.getQueryParameter(k)));
            }

            // Put after the query loop, so the token overwrites a query parameter with the same
            // key.
            params.put(StringDecoder.decode("ARYCLBoX"), token);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Null or empty input is ignored; a second call overwrites the first value, and a null params
     * throws inside the try and is only printed.
     */
    public final void addParam(String queryParam) {
        try {
            if (TextUtils.isEmpty(queryParam)) {
                return;
            }
            params.put(StringDecoder.decode("ABAWHRIBGhw"), queryParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final int getRequestType() {
        return 1;
    }

    @Override
    public final String getCacheKey() {
        return null;
    }

    @Override
    public final String getSecretKey() {
        return null;
    }

    @Override
    public final String getAppId() {
        return null;
    }

    @Override
    public final Context getContext() {
        return null;
    }

    @Override
    public final String getUrl() {
        return trackingUrl;
    }

    @Override
    public final Map<String, Object> getExtraParams() {
        return null;
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> header = new HashMap();
        header.put(StringDecoder.decode("MBwdBxYdB142HRAcFxodFA"), StringDecoder.decode("FAkaAw"));
        header.put(StringDecoder.decode("MBwdBxYdB14nCgMW"), StringDecoder.decode("EgMDHxoQEgcaHB1cGQAcHUgQGxIBABYHTgYHFV5L"));
        return header;
    }

    @Override
    public final byte[] getBody() {
        if (params != null) {
            try {
                // The timestamp is rewritten on every call, so each body carries the time it was
                // built.
                params.put(StringDecoder.decode("Bw"), String.valueOf(System.currentTimeMillis()));
            } catch (Exception e) {
            }
            return gzip(params.toString());
        } else {
            return new byte[]{};
        }

    }

    /**
     * Everything travels in the gzipped body, so no query string is built.
     */
    @Override
    public final String buildQueryString() {
        return "";
    }

    @Override
    public final boolean shouldCompress() {
        return false;
    }

    @Override
    public final Object parseResponse(String response) {
        return null;
    }

    @Override
    public final void onFailed(AdError error) {

    }

    @Override
    public final void onError(AdError adError) {
        // Copies the request headers into JSON so they can be logged as one string next to the URL
        // and body.
        JSONObject headerJSON = new JSONObject();
        Map<String, String> headers = getHeaders();
        if (headers != null) {
            try {
                Set<String> keys = headers.keySet();
                Iterator<String> iterator = keys.iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String val = headers.get(key);
                    headerJSON.put(key, val);
                }
            } catch (Exception e) {

            }

        }
        String headerStr = headerJSON.toString();
        // The logged body is the uncompressed params JSON, including the last timestamp getBody
        // wrote.
        String requestBody = params != null ? params.toString() : "";

        String erroUrl = getUrl();
        TrackerManager.getInstance();
        TrackerManager.report(1, erroUrl, headerStr, requestBody);


        String errorCode = adError.getPlatformCode();
        String errorMessage = adError.getPlatformMSG();
        String url = this.trackingUrl;
        // Reports against trackingUrl, which matches what getUrl returns.
        StatReporter.reportSdkEvent(StringDecoder.decode("Bxg"), errorCode, errorMessage, url, "", StringDecoder.decode("Qg"), "");
    }
}
