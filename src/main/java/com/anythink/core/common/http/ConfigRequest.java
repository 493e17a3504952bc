/*
 * Wraps a PlacementConfig as an HttpLoader request, taking the URL, request type, header text and
 * body text from it. getBody parses the body text as JSON, adds one fixed field set to 1, and
 * gzips the result only when the header text contains a certain marker. getHeaders turns the same
 * header text into a map. Most remaining hooks return null, false or do nothing, and cancel just
 * hands back the wrapped config.
 */
package com.anythink.core.common.http;

import android.content.Context;

import com.anythink.core.api.AdError;
import com.anythink.core.common.ad.PlacementConfig;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class ConfigRequest extends HttpLoader {
    public PlacementConfig config;
    public ConfigRequest(PlacementConfig config) {
        this.config = config;
    }

    @Override
    public final int getRequestType() {
        return config.requestType;
    }

    @Override
    public final String getUrl() {
        return config.url;
    }

    @Override
    public final byte[] getBody() {
        String headers = this.config.headers;
        // The choice to compress is a substring test on the raw header text, so the marker
        // anywhere in it, even inside a value, selects gzip; null header text means no
        // compression.
        boolean shouldCompress = headers != null && headers.contains(StringDecoder.decode("FAkaAw"));
        JSONObject json = null;
        try {
            json = new JSONObject(this.config.body);
            json.put(StringDecoder.decode("HBUf"), 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] body;
        if (shouldCompress) {
            body = json != null ? gzip(json.toString()) : new byte[0];
        } else {
            if (json != null) {
                // getBytes() here uses the platform default charset.
                body = json.toString().getBytes();
            } else {
                body = new byte[0];
            }
        }
        return body;
    }

    @Override
    public final Map<String, String> getHeaders() {
        String headText = this.config.headers;
        Map<String, String> headers = new HashMap<>();
        try {
            // The header text must be a JSON object; if parsing fails the map comes back empty,
            // and each value is read with optString, so numbers and booleans become strings.
            JSONObject jsonObject = new JSONObject(headText);
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                headers.put(key, jsonObject.optString(key));
            }
        } catch (Exception e) {
            //ignore
        }
        return headers;
    }

    @Override
    public final boolean shouldCompress() {
        // Compression for this request is decided inside getBody from the header text instead.
        return false;
    }

    @Override
    public final Object parseResponse(String msg) {
        return null;
    }

    @Override
    public final void onFailed(AdError error) {

    }

    @Override
    public final String getCacheKey() {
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
    public final Map<String, Object> getExtraParams() {
        return null;
    }

    @Override
    public final String getSecretKey() {
        return null;
    }

    @Override
    public final boolean isHighPriority() {
        return true;
    }

    @Override
    public final void onError(AdError error) {

    }

    /**
     * Returns the wrapped config without changing any state.
     */
    public final PlacementConfig cancel() {
        return config;
    }
}
