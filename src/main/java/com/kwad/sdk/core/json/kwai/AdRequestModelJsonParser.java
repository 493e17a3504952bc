/*
 * Maps the four numeric fields of an AdRequestModel2 to and from a JSONObject, with each key
 * produced by StringDecoder where it is used. parseFromJson fills an existing model in place, and
 * toJson writes only the non-zero fields. The two JsonModel overrides cast the model and forward
 * to these static methods.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.AdRequestModel2;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class AdRequestModelJsonParser implements JsonParser {
    public static void parseFromJson(
            com.kwad.sdk.core.request.model.AdRequestModel2 model, JSONObject jSONObject) {
        // A null source leaves every field of the model untouched, so any earlier values stay.
        if (jSONObject == null) {
            return;
        }
        // optInt and optLong give 0 for a missing or non-numeric key, so an absent field is reset
        // to zero.
        model.adStyle = jSONObject.optInt(StringDecoder.decode("EhcgBwofFg"));
        model.taskType = jSONObject.optInt(StringDecoder.decode("BxIAGCcKAxY"));
        model.count = jSONObject.optInt(StringDecoder.decode("EBwGHQc"));
        model.requestTime = jSONObject.optLong(StringDecoder.decode("HxIABz4cFxoVGhYXJxoeFg"));
    }

    public static JSONObject toJson(
            com.kwad.sdk.core.request.model.AdRequestModel2 model, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero fields are left out. Parsing the result gives 0 again: count 0 writes no key and
        // reads back as 0.
        if (model.adStyle != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("EhcgBwofFg"), model.adStyle);
        }
        if (model.taskType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("BxIAGCcKAxY"), model.taskType);
        }
        if (model.count != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("EBwGHQc"), model.count);
        }
        if (model.requestTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("HxIABz4cFxoVGhYXJxoeFg"), model.requestTime);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFromJson((AdRequestModel2) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdRequestModel2) model, json);
    }
}
