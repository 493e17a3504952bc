/*
 * Carries the single text field of ExposeTagInfo to and from a JSONObject under a decoded key.
 * Empty or null text is treated as absent when writing. The JsonParser methods cast and delegate.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class ExposeTagJson implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fromJson((AdStyleInfo.ExposeTagInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdStyleInfo.ExposeTagInfo) model, json);
    }

    public static void fromJson(AdStyleInfo.ExposeTagInfo exposeTagInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing key and a JSON null both leave text as "", never null.
        exposeTagInfo.text = json.optString(StringDecoder.decode("BxYLBw"));
        if (json.opt(StringDecoder.decode("BxYLBw")) == JSONObject.NULL) {
            exposeTagInfo.text = "";
        }
    }

    public static JSONObject toJson(AdStyleInfo.ExposeTagInfo exposeTagInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String text = exposeTagInfo.text;
        // Skipping "" keeps the output minimal; reading it back gives "" through optString anyway.
        if (text != null && !text.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("BxYLBw"), exposeTagInfo.text);
        }
        return json;
    }
}
