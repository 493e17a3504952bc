/*
 * Reads and writes the single int loadType of a WebViewConf, treating 0 as both the parse default
 * and the value that toJson leaves out.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.core.webview.bridge.model.WebViewConf;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class WebViewConfJsonParser implements com.kwad.sdk.core.JsonParser {
    public static void parseJson(WebViewConf webViewConf, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing or non-numeric value yields 0, which is the value toJson omits, so a round
        // trip keeps 0.
        webViewConf.loadType = jsonObject.optInt(StringDecoder.decode("ARYEEgEXJxIAGCAHEgcW"));
    }

    public static JSONObject toJson(WebViewConf webViewConf, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int loadType = webViewConf.loadType;
        // With loadType 0 and a null jsonObject, the returned object is empty.
        if (loadType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode("ARYEEgEXJxIAGCAHEgcW"), loadType);
        }
        return jsonObject;
    }

    /**
     * Casts to WebViewConf, so any other JsonModel throws ClassCastException.
     */
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject jsonObject) {
        parseJson((WebViewConf) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((WebViewConf) jsonModel, jsonObject);
    }
}
