/*
 * Moves one int value between a WebViewInfo object and JSON under a decoded key. Parsing leaves
 * the object unchanged for null JSON. Serializing writes onto a given or new object and returns
 * it, and the JsonParser methods only cast and forward.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.core.webview.jsbridge.model.WebViewInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class WebViewInfoJsonHelper implements JsonParser {
    public static void parseWebViewInfo(WebViewInfo info, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        info.value = jSONObject.optInt(StringDecoder.decode("GxIAMBwdBRYBBxYX"));
    }

    public static JSONObject toWebViewJson(WebViewInfo info, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int value = info.value;
        // 0 is not written; parse reads the absent key back as 0, so the value survives a round
        // trip.
        if (value != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("GxIAMBwdBRYBBxYX"), value);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseWebViewInfo((WebViewInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toWebViewJson((WebViewInfo) model, jSONObject);
    }
}
