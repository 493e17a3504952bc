/*
 * Reads and writes the four int fields of a compliance-info model against a JSONObject, taking
 * each key from StringDecoder.decode at the point of use. The typed static methods hold the
 * mapping, and the JsonParser overrides cast and forward to them. Each field is written only when
 * it is non-zero, which matches optInt's default of 0 on the read side.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class ComplianceInfoConverter implements JsonParser {
    public static void parseJson(AdInfo.ComplianceInfo complianceInfo, JSONObject jsonObject) {
        // With no JSON, the model keeps its current values.
        if (jsonObject == null) {
            return;
        }
        // optInt returns 0 for an absent key or a value it can't convert, so unreadable input
        // falls back to 0 rather than throwing.
        complianceInfo.materialJumpType = jsonObject.optInt(StringDecoder.decode("HhIHFgEaEh85Bh4DJwoDFg"));
        complianceInfo.actionBarType = jsonObject.optInt(StringDecoder.decode("EhAHGhwdMRIBJwoDFg"));
        complianceInfo.describeBarType = jsonObject.optInt(StringDecoder.decode("FxYAEAEaERYxEgEnCgMW"));
        complianceInfo.titleBarTextSwitch = jsonObject.optInt(StringDecoder.decode("BxoHHxYxEgEnFgsHIAQaBxAb"));
    }

    public static JSONObject toJson(AdInfo.ComplianceInfo complianceInfo, JSONObject jsonObject) {
        // Passing an existing object merges these keys into it; passing null gets a new object.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int materialJumpType = complianceInfo.materialJumpType;
        // A value of 0 adds nothing, so an existing key of that name in a passed-in object stays
        // as it was.
        if (materialJumpType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("HhIHFgEaEh85Bh4DJwoDFg"), materialJumpType);
        }
        int actionBarType = complianceInfo.actionBarType;
        if (actionBarType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("EhAHGhwdMRIBJwoDFg"), actionBarType);
        }
        int describeBarType = complianceInfo.describeBarType;
        if (describeBarType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("FxYAEAEaERYxEgEnCgMW"), describeBarType);
        }
        int titleBarTextSwitch = complianceInfo.titleBarTextSwitch;
        if (titleBarTextSwitch != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("BxoHHxYxEgEnFgsHIAQaBxAb"), titleBarTextSwitch);
        }
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        // Throws ClassCastException for a model that isn't a ComplianceInfo.
        parseJson((AdInfo.ComplianceInfo) model, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((AdInfo.ComplianceInfo) model, jsonObject);
    }
}
