/*
 * Sends a bodyless request to a URL made once in the constructor by replacing a fixed placeholder
 * pattern in a template with ad info. A flag chosen by the caller decides whether getHeaders
 * returns null or a header map with build info.
 */
package com.anythink.basead.request;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.AdError;
import com.anythink.core.common.http.HttpLoader;
import com.anythink.core.common.util.DeviceInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;

import strings.codec.StringDecoder;

public final class UrlRequest extends HttpLoader {
    
    public String url;

    public boolean useDeviceInfo = false;

    /**
     * A null templateUrl throws NullPointerException at the replaceAll call below.
     */
    public UrlRequest(String templateUrl, String adInfo, boolean addToHeader) {
        this.useDeviceInfo = addToHeader;
        if (adInfo == null) adInfo = "";
        // replaceAll reads its first argument as a regular expression; adInfo is quoted so
        // backslashes or dollar signs in it are inserted literally. A null
        // adInfo becomes an empty replacement.
        url = templateUrl.replaceAll(StringDecoder.decode("LwgBFgIsGhcvDg"), Matcher.quoteReplacement(adInfo));
    }

    @Override
    public final Map<String, String> getHeaders() {
        // When the flag is set, the map can still come back empty if getBuildInfo returns an empty
        // string.
        if (!useDeviceInfo) return null;

        Map<String, String> header = new HashMap<>();
        String serialNumber = DeviceInfo.getBuildInfo();
        if (!TextUtils.isEmpty(serialNumber)) {
            header.put(StringDecoder.decode("JgAWAV4yFBYdBw"), serialNumber);
        }
        return header;
    }

    @Override
    public final int getRequestType() {
        return 2;
    }

    @Override
    public final String getUrl() {
        // Returns the URL built at construction, which changes later only through direct writes to
        // the public field.
        return url;
    }

    @Override
    public final Object parseResponse(String responseBody) {
        return null;
    }

    @Override
    public final boolean shouldCompress() {
        return false;
    }

    @Override
    public final byte[] getBody() {
        // No body or query string is sent, so all data is in the URL.
        return new byte[0];
    }

    @Override
    public final String buildQueryString() {
        return "";
    }

    @Override
    public final void onFailed(AdError adError) {

    }

    @Override
    public final void onError(AdError adError) {

    }

    @Override
    public final Context getContext() {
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
    public final String getCacheKey() {
        return null;
    }

    @Override
    public final Map<String, Object> getExtraParams() {
        return null;
    }


    
}
