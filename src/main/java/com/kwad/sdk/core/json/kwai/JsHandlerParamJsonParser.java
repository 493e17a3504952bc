/*
 * Converts the single integer value of a ValueJsHandler.JsHandlerParam to and from JSON under one
 * decoded key. The static pair does the work, and the JsonModel overrides cast and delegate to it.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class JsHandlerParamJsonParser implements JsonParser {
    public static void parseFromJson(
            com.kwad.components.core.webview
                    .jshandler.ValueJsHandler.JsHandlerParam
                    jsHandlerParam,
            JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing or non-numeric entry gives 0, which matches toJson dropping a zero value.
        jsHandlerParam.value = jSONObject.optInt(StringDecoder.decode("BxIAGCAHEgcGAA"));
    }

    public static JSONObject toJson(
            com.kwad.components.core.webview
                    .jshandler.ValueJsHandler.JsHandlerParam
                    jsHandlerParam,
            JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (jsHandlerParam.value != 0) {
            JsonUtils.putValue(
                    jSONObject, StringDecoder.decode("BxIAGCAHEgcGAA"), jsHandlerParam.value);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // Passing any other JsonModel type here fails with a ClassCastException.
        parseFromJson((com.kwad.components.core.webview.jshandler.ValueJsHandler.JsHandlerParam) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((com.kwad.components.core.webview.jshandler.ValueJsHandler.JsHandlerParam) model, json);
    }
}
