/*
 * Converts a MatrixTag model to and from a JSONObject holding an integer style id, a string type
 * and a boolean flag. The JsonParser methods cast the model and hand off to static readJson and
 * writeJson, which share the same decoded keys.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class MatrixTagConverter implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readJson((AdMatrixInfo.MatrixTag) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeJson((AdMatrixInfo.MatrixTag) jsonModel, jSONObject);
    }

    /**
     * A null JSON is a no-op; otherwise all three fields are overwritten, and absent keys give 0,
     * "" and false.
     */
    public static void readJson(AdMatrixInfo.MatrixTag matrixTag, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        matrixTag.styleId = jSONObject.optInt(StringDecoder.decode("AAcKHxY6Fw"));
        matrixTag.type = jSONObject.optString(StringDecoder.decode("BwoDFg"));
        // Turns an explicit JSON null into "" rather than the "null" text optString would produce.
        if (jSONObject.opt(StringDecoder.decode("BwoDFg")) == JSONObject.NULL) {
            matrixTag.type = "";
        }
        // optBoolean yields false when the key is missing or its value is neither a boolean nor
        // the text true or false.
        matrixTag.isHide = jSONObject.optBoolean(StringDecoder.decode("GgA7GhcW"));
    }

    public static JSONObject writeJson(AdMatrixInfo.MatrixTag matrixTag, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (matrixTag.styleId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("AAcKHxY6Fw"), matrixTag.styleId);
        }
        if (matrixTag.type != null && !matrixTag.type.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("BwoDFg"), matrixTag.type);
        }
        // Only true is written. Absence already reads back as false, so omitting false keeps the
        // round trip consistent.
        if (matrixTag.isHide) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("GgA7GhcW"), matrixTag.isHide);
        }
        return jSONObject;
    }
}
