/*
 * Converts the boolean flagB of a WebViewFlagHolderB to and from JSON under one key; toJson and
 * parseJson cast the model and use the static methods.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.core.webview.bridge.model.WebViewFlagHolderB;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class WebViewFlagBJsonParser
        implements com.kwad.sdk.core.JsonConverter {
    public static void readFromJson(WebViewFlagHolderB webViewFlagHolderB, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        webViewFlagHolderB.flagB = jSONObject.optBoolean(StringDecoder.decode("GgA2HRc"));
    }

    public static JSONObject writeToJson(WebViewFlagHolderB webViewFlagHolderB, JSONObject jSONObject) {
        // A new object is created only when none is given; otherwise the key is added to the
        // caller's object, which is returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        boolean value = webViewFlagHolderB.flagB;
        // False is omitted and reads back as false, so only a true flag appears in the output.
        if (value) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode("GgA2HRc"), value);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel model, JSONObject jSONObject) {
        readFromJson((WebViewFlagHolderB) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel model, JSONObject jSONObject) {
        return writeToJson((WebViewFlagHolderB) model, jSONObject);
    }
}
