/*
 * Converts the two int fields of a JsHandlerParams, type and timeInterval, to and from a
 * JSONObject under decoded keys. Only non-zero values are written, and absent ones read back as 0.
 * The JsonParser overrides cast the generic model and delegate to the static pair.
 */
package com.kwad.sdk.core.json.kwai;

import strings.codec.StringDecoder;

import com.kwad.components.core.webview.jshandler.WebViewTypeHandler.JsHandlerParams;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewTypeJsonParser implements JsonParser {
    public static void fromJson(JsHandlerParams jsHandlerParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        jsHandlerParams.type = jSONObject.optInt(StringDecoder.decode("BwoDFg"));
        // optInt also gives 0 for a value that cannot be read as a number, so a bad value and a
        // missing one look the same here.
        jsHandlerParams.timeInterval = jSONObject.optInt(StringDecoder.decode("Ax8SCjcGARIHGhwd"));
    }

    public static JSONObject toJson(JsHandlerParams jsHandlerParams, JSONObject jSONObject) {
        JSONObject result = jSONObject == null ? new JSONObject() : jSONObject;
        int type = jsHandlerParams.type;
        if (type != 0) {
            JsonUtils.putValue(result, StringDecoder.decode("BwoDFg"), type);
        }
        int timeInterval = jsHandlerParams.timeInterval;
        if (timeInterval != 0) {
            JsonUtils.putValue(result, StringDecoder.decode("Ax8SCjcGARIHGhwd"), timeInterval);
        }
        return result;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((JsHandlerParams) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((JsHandlerParams) jsonModel, jSONObject);
    }
}
