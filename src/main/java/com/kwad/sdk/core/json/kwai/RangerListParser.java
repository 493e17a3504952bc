/*
 * Reads and writes a RangerList, made of an int code and a list of RangerKeyValue entries, each
 * entry parsed by its own parseJson. Reading fills the passed model in place. Writing adds keys to
 * the passed object or a new one and returns it. The JsonParser overrides just cast and delegate.
 */
package com.kwad.sdk.core.json.kwai;

import java.util.ArrayList;

import com.kwad.sdk.ranger.kwai.kwai.RangerKeyValue;
import com.kwad.sdk.ranger.kwai.kwai.RangerList;

import strings.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RangerListParser implements JsonParser {
    public static void readFromJson(RangerList rangerList, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        rangerList.code = jSONObject.optInt(StringDecoder.decode("FQYdECwBEgcaHCwQHAYdBw"));
        // The list is replaced before the lookup, so a missing array yields an empty list and
        // never stale entries. For example, input holding only the code key leaves keyValues
        // empty.
        rangerList.keyValues = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode("FQYdECwFEh8GFgA"));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                RangerKeyValue rangerKeyValue = new RangerKeyValue();
                rangerKeyValue.parseJson(optJSONArray.optJSONObject(i));
                rangerList.keyValues.add(rangerKeyValue);
            }
        }
    }

    public static JSONObject writeToJson(RangerList rangerList, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int code = rangerList.code;
        // 0 is the optInt default on read, so omitting it loses nothing on a round trip.
        if (code != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("FQYdECwBEgcaHCwQHAYdBw"), code);
        }
        // This is written unconditionally, so the key is present even for an empty list.
        JsonUtils.putValue(jSONObject, StringDecoder.decode("FQYdECwFEh8GFgA"), rangerList.keyValues);
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((RangerList) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((RangerList) jsonModel, jSONObject);
    }
}
