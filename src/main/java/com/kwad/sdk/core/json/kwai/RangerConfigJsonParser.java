/*
 * Converts a RangerConfigItem's key and value strings to and from a JSONObject. readFields copies
 * both strings from JSON and treats JSON null as empty, while writeFields writes only the
 * non-empty ones. The JsonParser overrides cast a JsonModel and delegate to these two methods.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.ranger.RangerConfig.RangerConfigItem;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class RangerConfigJsonParser implements JsonParser {
    public static void readFields(RangerConfigItem rangerConfigItem, JSONObject json) {
        // A null json leaves the item unchanged.
        if (json == null) {
            return;
        }
        rangerConfigItem.key = json.optString(StringDecoder.decode("HAEaFBodEh8yEAcgBwE"));
        // An explicit JSON null becomes "", matching what optString gives for an absent key.
        if (json.opt(StringDecoder.decode("HAEaFBodEh8yEAcgBwE")) == JSONObject.NULL) {
            rangerConfigItem.key = "";
        }
        rangerConfigItem.value = json.optString(StringDecoder.decode("BxIBFBYHNRoWHxc"));
        if (json.opt(StringDecoder.decode("BxIBFBYHNRoWHxc")) == JSONObject.NULL) {
            rangerConfigItem.value = "";
        }
    }

    public static JSONObject writeFields(RangerConfigItem rangerConfigItem, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Null and empty strings are omitted. Reading a missing key gives "" back, so an empty key
        // or value survives a round trip, while null turns into "".
        if (rangerConfigItem.key != null && !rangerConfigItem.key.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("HAEaFBodEh8yEAcgBwE"), rangerConfigItem.key);
        }
        if (rangerConfigItem.value != null && !rangerConfigItem.value.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("BxIBFBYHNRoWHxc"), rangerConfigItem.value);
        }
        return json;
    }

    /**
     * Throws ClassCastException if model is not a RangerConfigItem.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((RangerConfigItem) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((RangerConfigItem) model, json);
    }
}
