/*
 * Converts a JsResultModel's status and error message between the model fields and a JSONObject,
 * in both directions. The static parseFields and toJson do the work. The JsonParser overrides only
 * cast the generic model and delegate to them, so a model of another type fails with
 * ClassCastException.
 */
package com.kwad.sdk.core.json.kwai;

import strings.codec.StringDecoder;

import com.kwad.components.core.webview.jshandler.JsResultHandler.JsResultModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class JsResultParser implements JsonParser {
    public static void parseFields(JsResultModel jsResultModel, JSONObject json) {
        if (json == null) {
            return;
        }
        jsResultModel.status = json.optInt(StringDecoder.decode("AAcSBwYA"));
        jsResultModel.errorMsg = json.optString(StringDecoder.decode("FgEBHAE-ABQ"));
        // optString turns an explicit JSON null into the text "null", so an explicit null resets
        // the message to an empty string.
        if (json.opt(StringDecoder.decode("FgEBHAE-ABQ")) == JSONObject.NULL) {
            jsResultModel.errorMsg = "";
        }
    }

    public static JSONObject toJson(JsResultModel jsResultModel, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int status = jsResultModel.status;
        // Zero is left out, which matches optInt returning 0 for a missing key, so a status of 0
        // round-trips as an absent key.
        if (status != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("AAcSBwYA"), status);
        }
        String errorMsg = jsResultModel.errorMsg;
        if (errorMsg != null && !errorMsg.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("FgEBHAE-ABQ"), errorMsg);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((JsResultModel) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((JsResultModel) jsonModel, json);
    }
}
