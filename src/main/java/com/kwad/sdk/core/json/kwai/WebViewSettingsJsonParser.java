/*
 * Maps WebViewSettings.cacheMode to and from JSON. Unlike the other parsers, parsing falls back to
 * a default built from a decoded string rather than to 0, and writing always emits the key,
 * whatever the value.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.core.webview.bridge.model.WebViewSettings;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class WebViewSettingsJsonParser implements com.kwad.sdk.core.JsonParser {
    public static void parseJson(WebViewSettings webViewSettings, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // The default value is stored encoded and parsed from its string form
        int defaultCacheMode = new Integer(StringDecoder.decode("Qw"));
        // The fallback applies only when the key is missing or cannot be converted to an int. The
        // Integer above is unboxed here. If the decoded string were not a decimal int, the Integer
        // constructor would already have thrown NumberFormatException before this read.
        webViewSettings.cacheMode = jsonObject.optInt(StringDecoder.decode("BRoXFhwwHxwAFicaHhY"), defaultCacheMode);
    }

    public static JSONObject toJson(WebViewSettings webViewSettings, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int cacheMode = webViewSettings.cacheMode;
        // There is no zero check, so the key is always present. As a result, a stored 0 reads back
        // as 0 and not as the parse fallback.
        com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode("BRoXFhwwHxwAFicaHhY"), cacheMode);
        return jsonObject;
    }

    /**
     * Casts to WebViewSettings, so any other JsonModel throws ClassCastException.
     */
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject jsonObject) {
        parseJson((WebViewSettings) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((WebViewSettings) jsonModel, jsonObject);
    }
}
