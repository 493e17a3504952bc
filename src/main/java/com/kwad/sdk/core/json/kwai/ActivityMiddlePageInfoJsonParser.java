/*
 * Converts the showHeaderBar flag of an ActivityMiddlePageInfo to and from JSON under one key
 * returned by StringDecoder.decode. The static readFromJson and writeToJson do the work, and
 * parseJson and toJson adapt them to the JsonConverter interface by casting the generic model.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.response.model.AdMatrixInfo;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class ActivityMiddlePageInfoJsonParser
        implements com.kwad.sdk.core.JsonConverter {
    public static void readFromJson(AdMatrixInfo.ActivityMiddlePageInfo activityMiddlePageInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optBoolean yields false when the key is missing or not readable as a boolean, so an
        // object without the key resets the flag.
        activityMiddlePageInfo.showHeaderBar = jSONObject.optBoolean(StringDecoder.decode("ABscBDsWEhcWATESAQ"));
    }

    public static JSONObject writeToJson(AdMatrixInfo.ActivityMiddlePageInfo activityMiddlePageInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        boolean value = activityMiddlePageInfo.showHeaderBar;
        // Only true is written, because false is what optBoolean returns for an absent key, so the
        // round trip gives the same value.
        if (value) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode("ABscBDsWEhcWATESAQ"), value);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel model, JSONObject jSONObject) {
        readFromJson((AdMatrixInfo.ActivityMiddlePageInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel model, JSONObject jSONObject) {
        return writeToJson((AdMatrixInfo.ActivityMiddlePageInfo) model, jSONObject);
    }
}
