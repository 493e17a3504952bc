/*
 * Reads and writes the int count of a CounterHandler.WebViewCounterHolder as one JSON key. The
 * static methods do the conversion, and the JsonConverter overrides cast and forward to them.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.core.webview.bridge.kwai.CounterHandler;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class WebViewCounterJsonParser
        implements com.kwad.sdk.core.JsonConverter {
    public static void readFromJson(CounterHandler.WebViewCounterHolder webViewCounterHolder, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt falls back to 0 when the key is absent or not numeric, which overwrites any
        // earlier count.
        webViewCounterHolder.count = jSONObject.optInt(StringDecoder.decode("Ax8SCjYdFycKAxY"));
    }

    public static JSONObject writeToJson(CounterHandler.WebViewCounterHolder webViewCounterHolder, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int count = webViewCounterHolder.count;
        // A count of 0 is omitted: count 5 writes the key with 5, while 0 writes nothing and still
        // reads back as 0.
        if (count != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode("Ax8SCjYdFycKAxY"), count);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel model, JSONObject jSONObject) {
        readFromJson((CounterHandler.WebViewCounterHolder) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel model, JSONObject jSONObject) {
        return writeToJson((CounterHandler.WebViewCounterHolder) model, jSONObject);
    }
}
