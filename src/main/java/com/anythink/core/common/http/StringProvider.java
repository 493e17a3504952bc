/*
 * Requests a timed URL with no headers and an empty body. getUrl appends the current timestamp and
 * a hash of that timestamp to the base URL, so each call produces a fresh URL. parseResponse
 * returns the parsed JSON object, or null when the text does not parse.
 */
package com.anythink.core.common.http;

import android.content.Context;

import com.anythink.core.api.AdError;
import com.anythink.core.common.CommonManager;
import com.anythink.core.common.util.HashUtil;

import java.util.Map;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class StringProvider extends HttpLoader {

    @Override
    public final String getUrl() {
        // The timestamp is read once, so the value placed in the URL and the value hashed always
        // agree.
        long timeStamp = System.currentTimeMillis();
        String sign = HashUtil.hash(String.valueOf(timeStamp));
        CommonManager.init();
        return CommonManager.getTimedUrl()
                + StringDecoder.decode("TAdO")
                + timeStamp + StringDecoder.decode("VQAaFB1O") + sign;
    }

    @Override
    public final Map<String, String> getHeaders() {
        return null;
    }

    @Override
    public final byte[] getBody() {
        return new byte[0];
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
    public final Context getContext() {
        return null;
    }

    @Override
    public final String getAppId() {
        return null;
    }

    @Override
    public final int getType() {
        return 2;
    }

    @Override
    public final boolean isJsonResponse() {
        return true;
    }

    @Override
    public final Object parseResponse(String content) {
        JSONObject result;
        try {
            // Text that is not a JSON object makes this return null instead of throwing.
            result = new JSONObject(content);
        } catch (Exception e) {
            return null;
        }
        return result;
    }

    @Override
    public final boolean shouldCompress() {
        return false;
    }

    @Override
    public final Map<String, Object> getExtraParams() {
        return null;
    }

    @Override
    public final void onError(AdError error) {
    }

    @Override
    public final void onFailed(AdError error) {
    }
}
