/*
 * Converts the two string fields of a WebTextModel to and from a JSONObject. The JsonParser
 * overrides cast the model and delegate to the static methods.
 */
package com.kwad.sdk.core.json.kwai;

import strings.codec.StringDecoder;

import com.kwad.components.core.webview.kwai.WebTextModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebTextParser implements JsonParser {
    public static void parseFields(WebTextModel webTextModel, JSONObject json) {
        // A null source leaves both fields unchanged.
        if (json == null) {
            return;
        }
        webTextModel.first = json.optString(StringDecoder.decode("HAEaFBodEh86Nw"));
        // Through optString an explicit JSON null would read as "null", so it is mapped to "", the
        // same value a missing key gives.
        if (json.opt(StringDecoder.decode("HAEaFBodEh86Nw")) == JSONObject.NULL) {
            webTextModel.first = "";
        }
        webTextModel.second = json.optString(StringDecoder.decode("AxIHGw"));
        if (json.opt(StringDecoder.decode("AxIHGw")) == JSONObject.NULL) {
            webTextModel.second = "";
        }
    }

    public static JSONObject toJson(WebTextModel webTextModel, JSONObject json) {
        // With a null target a fresh object is returned; otherwise the given object is filled and
        // returned.
        if (json == null) {
            json = new JSONObject();
        }
        String first = webTextModel.first;
        // Null and empty strings are skipped, so parsing the output again gives "" for either one.
        if (first != null && !first.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("HAEaFBodEh86Nw"), first);
        }
        String second = webTextModel.second;
        if (second != null && !second.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("AxIHGw"), second);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((WebTextModel) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((WebTextModel) jsonModel, json);
    }
}
