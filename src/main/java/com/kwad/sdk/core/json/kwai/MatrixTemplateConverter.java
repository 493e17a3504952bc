/*
 * Converts a MatrixTemplate model to and from a JSONObject with three string keys and one long
 * key. The JsonParser methods cast the model and hand off to the static readJson and writeJson.
 * Reading maps missing or JSON-null strings to "" and a missing number to 0, and writing drops
 * exactly those default values, so a template read from sparse JSON writes back just as sparse.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class MatrixTemplateConverter implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readJson((AdMatrixInfo.MatrixTemplate) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeJson((AdMatrixInfo.MatrixTemplate) jsonModel, jSONObject);
    }

    /**
     * A null JSON leaves the template untouched; otherwise all four fields are replaced, even by
     * defaults when their keys are absent.
     */
    public static void readJson(AdMatrixInfo.MatrixTemplate matrixTemplate, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        matrixTemplate.templateUrl = jSONObject.optString(StringDecoder.decode("BxYeAx8SBxYmAR8"));
        // An explicit JSON null becomes "" instead of the literal text "null"; templateVersion and
        // templateMd5 below do the same.
        if (jSONObject.opt(StringDecoder.decode("BxYeAx8SBxYmAR8")) == JSONObject.NULL) {
            matrixTemplate.templateUrl = "";
        }
        matrixTemplate.templateVersion = jSONObject.optString(StringDecoder.decode("BxYeAx8SBxYlFgEAGhwd"));
        if (jSONObject.opt(StringDecoder.decode("BxYeAx8SBxYlFgEAGhwd")) == JSONObject.NULL) {
            matrixTemplate.templateVersion = "";
        }
        // The numeric version code is read from its own key and is not derived from
        // templateVersion, so the two can disagree if the JSON does.
        matrixTemplate.templateVersionCode = jSONObject.optLong(StringDecoder.decode("BxYeAx8SBxYlFgEAGhwdMBwXFg"));
        matrixTemplate.templateMd5 = jSONObject.optString(StringDecoder.decode("BxYeAx8SBxY-F0Y"));
        if (jSONObject.opt(StringDecoder.decode("BxYeAx8SBxY-F0Y")) == JSONObject.NULL) {
            matrixTemplate.templateMd5 = "";
        }
    }

    /**
     * Fills the given object, or a new one when null, and returns it. A field is written only when
     * it is non-empty or, for the version code, non-zero. A template with just templateUrl set and
     * the version code at 0 yields a one-key object.
     */
    public static JSONObject writeJson(AdMatrixInfo.MatrixTemplate matrixTemplate, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (matrixTemplate.templateUrl != null && !matrixTemplate.templateUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("BxYeAx8SBxYmAR8"), matrixTemplate.templateUrl);
        }
        if (matrixTemplate.templateVersion != null && !matrixTemplate.templateVersion.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("BxYeAx8SBxYlFgEAGhwd"), matrixTemplate.templateVersion);
        }
        if (matrixTemplate.templateVersionCode != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("BxYeAx8SBxYlFgEAGhwdMBwXFg"), matrixTemplate.templateVersionCode);
        }
        if (matrixTemplate.templateMd5 != null && !matrixTemplate.templateMd5.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("BxYeAx8SBxY-F0Y"), matrixTemplate.templateMd5);
        }
        return jSONObject;
    }
}
