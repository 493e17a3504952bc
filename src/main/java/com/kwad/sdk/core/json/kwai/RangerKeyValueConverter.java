/*
 * Converts a key/value pair, a string key and an int value, between its model object and JSON. The
 * interface overrides cast and delegate to the typed static methods.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class RangerKeyValueConverter implements JsonParser {
    public static void parseJson(com.kwad.sdk.ranger.kwai.kwai.RangerKeyValue rangerKeyValue, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString would return a JSON null key as the text "null", so it is reset to the empty
        // string, the same value a missing key gives.
        rangerKeyValue.key = json.optString(StringDecoder.decode("GBYK"));
        if (json.opt(StringDecoder.decode("GBYK")) == JSONObject.NULL) {
            rangerKeyValue.key = "";
        }
        rangerKeyValue.value = json.optInt(StringDecoder.decode("BRIfBhY"));
    }

    public static JSONObject toJson(com.kwad.sdk.ranger.kwai.kwai.RangerKeyValue rangerKeyValue, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A null or empty key and a zero value are dropped from the output, and both parse back to
        // their defaults.
        if (rangerKeyValue.key != null && !rangerKeyValue.key.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("GBYK"), rangerKeyValue.key);
        }
        int value = rangerKeyValue.value;
        if (value != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("BRIfBhY"), value);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((com.kwad.sdk.ranger.kwai.kwai.RangerKeyValue) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((com.kwad.sdk.ranger.kwai.kwai.RangerKeyValue) model, json);
    }
}
