/*
 * Copies a matrix template's templateId and renderType between an AdMatrixInfo.BaseMatrixTemplate
 * and a JSONObject in both directions. readFields fills the model from JSON, and writeFields adds
 * its non-default fields to JSON. The JsonParser overrides cast a generic JsonModel and delegate
 * to these two methods.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class MatrixTemplateJsonParser implements JsonParser {
    public static void readFields(AdMatrixInfo.BaseMatrixTemplate baseMatrixTemplate, JSONObject json) {
        // With no JSON the template keeps its current values.
        if (json == null) {
            return;
        }
        baseMatrixTemplate.templateId = json.optString(StringDecoder.decode("BxYeAx8SBxY6Fw"));
        // An explicit JSON null is reset to an empty string, so a null key reads the same as a
        // missing one.
        if (json.opt(StringDecoder.decode("BxYeAx8SBxY6Fw")) == JSONObject.NULL) {
            baseMatrixTemplate.templateId = "";
        }
        // A missing or non-numeric renderType reads as 0.
        baseMatrixTemplate.renderType = json.optInt(StringDecoder.decode("ARYdFxYBJwoDFg"));
    }

    public static JSONObject writeFields(AdMatrixInfo.BaseMatrixTemplate baseMatrixTemplate, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A null or empty id and a zero renderType are left out. readFields turns a missing key
        // back into "" or 0, so these values survive a write-then-read round trip, though a null
        // id comes back as "".
        if (baseMatrixTemplate.templateId != null && !baseMatrixTemplate.templateId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("BxYeAx8SBxY6Fw"), baseMatrixTemplate.templateId);
        }
        if (baseMatrixTemplate.renderType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("ARYdFxYBJwoDFg"), baseMatrixTemplate.renderType);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((AdMatrixInfo.BaseMatrixTemplate) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdMatrixInfo.BaseMatrixTemplate) model, json);
    }
}
