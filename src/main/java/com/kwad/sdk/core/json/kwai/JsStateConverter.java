/*
 * Converts the state model of JsStateHandler to and from a JSONObject: a visibility flag, a text,
 * an int type and a nested WebPageParamsModel, each keyed by a StringDecoder.decode result.
 * parseJson overwrites all four fields from the JSON and rebuilds the nested page params every
 * time. toJson writes the flag only when true, the text only when non-empty and the type only when
 * non-zero, and always hands the page params to JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.jsbridge.model.WebPageParamsModel;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class JsStateConverter implements JsonParser {
    public static void parseJson(com.kwad.components.core.webview.jshandler.JsStateHandler.State state, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optBoolean yields false for an absent key, which matches toJson writing the flag only
        // when it is true.
        state.visible = jsonObject.optBoolean(StringDecoder.decode("EB8aEBgyEAcaHB0xBgcHHB0"));
        state.text = jsonObject.optString(StringDecoder.decode("EhcnFh4DHxIHFg"));
        // An explicit JSON null text is stored as "" instead of whatever optString returned for
        // it.
        if (jsonObject.opt(StringDecoder.decode("EhcnFh4DHxIHFg")) == JSONObject.NULL) {
            state.text = "";
        }
        state.type = jsonObject.optInt(StringDecoder.decode("EgEWEg"));
        // This is always a new WebPageParamsModel, given null when the nested key is missing or
        // not an object.
        state.pageParams = new WebPageParamsModel();
        state.pageParams.parseJson(jsonObject.optJSONObject(StringDecoder.decode("HxwUIxIBEh4")));
    }

    public static JSONObject toJson(com.kwad.components.core.webview.jshandler.JsStateHandler.State state, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        boolean visible = state.visible;
        if (visible) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("EB8aEBgyEAcaHB0xBgcHHB0"), visible);
        }
        String text = state.text;
        if (text != null && !text.equals("")) {
            String textValue = state.text;
            JsonUtils.putValue(jsonObject, StringDecoder.decode("EhcnFh4DHxIHFg"), textValue);
        }
        int type = state.type;
        if (type != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("EgEWEg"), type);
        }
        // The page params are passed to putModel with no null or empty check, unlike the scalar
        // fields above.
        JsonUtils.putModel(jsonObject, StringDecoder.decode("HxwUIxIBEh4"), state.pageParams);
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        // Throws ClassCastException for a model that isn't a JsStateHandler.State.
        parseJson((com.kwad.components.core.webview.jshandler.JsStateHandler.State) model, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((com.kwad.components.core.webview.jshandler.JsStateHandler.State) model, jsonObject);
    }
}
