/*
 * Converts the boolean flagA of a WebViewFlagHolderA to and from a single JSON key. The static
 * methods do the work, and the JsonConverter overrides cast and delegate.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.core.webview.bridge.model.WebViewFlagHolderA;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class WebViewFlagAJsonParser
        implements com.kwad.sdk.core.JsonConverter {
    public static void readFromJson(WebViewFlagHolderA webViewFlagHolderA, JSONObject jSONObject) {
        // A null input returns without touching flagA, whereas an object without the key sets it
        // to false through optBoolean.
        if (jSONObject == null) {
            return;
        }
        webViewFlagHolderA.flagA = jSONObject.optBoolean(StringDecoder.decode("GgAjHxIKMhQSGh0gEBYdFg"));
    }

    public static JSONObject writeToJson(WebViewFlagHolderA webViewFlagHolderA, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        boolean value = webViewFlagHolderA.flagA;
        // Only true is emitted; false is dropped because optBoolean returns it for a missing key
        // anyway.
        if (value) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode("GgAjHxIKMhQSGh0gEBYdFg"), value);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel model, JSONObject jSONObject) {
        readFromJson((WebViewFlagHolderA) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel model, JSONObject jSONObject) {
        return writeToJson((WebViewFlagHolderA) model, jSONObject);
    }
}
