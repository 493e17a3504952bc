/*
 * Maps the single boolean flag of AdMatrixInfo.PushTKInfo to and from a JSONObject under one key.
 * readFromJson fills an existing model, and writeToJson fills either a caller-supplied object or a
 * new one. The parseJson and toJson overrides only cast the JsonModel and delegate, so passing
 * another model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.response.model.AdMatrixInfo;

import strings.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PushTKInfoParser implements JsonParser {
    public static void readFromJson(AdMatrixInfo.PushTKInfo pushTKInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optBoolean yields false for an absent or non-boolean value, which is the same default
        // that writeToJson leaves out.
        pushTKInfo.showMidPage = jSONObject.optBoolean(StringDecoder.decode("ABscBD4aFyMSFBY"));
    }

    public static JSONObject writeToJson(AdMatrixInfo.PushTKInfo pushTKInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        boolean showMidPage = pushTKInfo.showMidPage;
        // Only true is written. False is omitted, so reading the result back restores false either
        // way.
        if (showMidPage) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("ABscBD4aFyMSFBY"), showMidPage);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((AdMatrixInfo.PushTKInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((AdMatrixInfo.PushTKInfo) jsonModel, jSONObject);
    }
}
