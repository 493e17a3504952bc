/*
 * Maps the single int intValue of a WebIntModel to and from one JSONObject key. The JsonParser
 * overrides cast the model and call the static methods.
 */
package com.kwad.sdk.core.json.kwai;

import strings.codec.StringDecoder;

import com.kwad.components.core.webview.jsbridge.model.WebIntModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebIntParser implements JsonParser {
    public static void parseFields(WebIntModel webIntModel, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt falls back to 0 for a missing or non-numeric value.
        webIntModel.intValue = json.optInt(StringDecoder.decode("ABAWHRY"));
    }

    public static JSONObject toJson(WebIntModel webIntModel, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int intValue = webIntModel.intValue;
        // 0 is never written, so toJson on a model whose intValue is 0 returns the target object
        // without this key.
        if (intValue != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("ABAWHRY"), intValue);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((WebIntModel) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((WebIntModel) jsonModel, json);
    }
}
