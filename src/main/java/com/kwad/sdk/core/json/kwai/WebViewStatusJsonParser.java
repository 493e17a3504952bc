/*
 * Converts the integer status of a WebViewStatusInfo to and from a JSONObject. The JsonParser
 * overrides cast a JsonModel and delegate to readFields and writeFields.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.core.webview.jshandler.WebViewStatusHandler.WebViewStatusInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class WebViewStatusJsonParser implements JsonParser {
    public static void readFields(WebViewStatusInfo webViewStatusInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric status reads as 0.
        webViewStatusInfo.status = json.optInt(StringDecoder.decode("AAcSBwYA"));
    }

    public static JSONObject writeFields(WebViewStatusInfo webViewStatusInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int status = webViewStatusInfo.status;
        // A status of 0 is not written, which matches what readFields returns for an absent key.
        if (status != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("AAcSBwYA"), status);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((WebViewStatusInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((WebViewStatusInfo) model, json);
    }
}
