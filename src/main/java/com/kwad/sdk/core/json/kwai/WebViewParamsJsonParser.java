/*
 * Copies the three text fields of WebViewParams to and from a JSONObject under encoded keys. A
 * missing key or a JSON null reads as "", and empty or null text is left out when writing.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.core.webview.kwai.WebViewParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class WebViewParamsJsonParser
        implements JsonParser {
    public static void fromJson(WebViewParams webViewParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString would give "null" for a JSON null, which is why each read is followed by a
        // check that resets the field to "".
        webViewParams.url = jSONObject.optString(StringDecoder.decode("BgEf"));
        if (jSONObject.opt(StringDecoder.decode("BgEf")) == JSONObject.NULL) {
            webViewParams.url = "";
        }
        webViewParams.title = jSONObject.optString(StringDecoder.decode("BxoHHxY"));
        if (jSONObject.opt(StringDecoder.decode("BxoHHxY")) == JSONObject.NULL) {
            webViewParams.title = "";
        }
        webViewParams.params = jSONObject.optString(StringDecoder.decode("AxIBEh4A"));
        if (jSONObject.opt(StringDecoder.decode("AxIBEh4A")) == JSONObject.NULL) {
            webViewParams.params = "";
        }
    }

    /**
     * Writes into the caller's object, or into a new one when it is null, and returns that object.
     */
    public static JSONObject toJson(WebViewParams webViewParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A field that is null or "" adds no key, so an all-empty model gives an object with none
        // of these keys.
        if (webViewParams.url != null && !webViewParams.url.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("BgEf"), webViewParams.url);
        }
        if (webViewParams.title != null && !webViewParams.title.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("BxoHHxY"), webViewParams.title);
        }
        if (webViewParams.params != null && !webViewParams.params.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("AxIBEh4A"), webViewParams.params);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((WebViewParams) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((WebViewParams) jsonModel, jSONObject);
    }
}
