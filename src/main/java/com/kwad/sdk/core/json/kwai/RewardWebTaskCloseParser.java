/*
 * Reads and writes the single templateId field of an AdMatrixInfo.RewardWebTaskCloseInfo through a
 * JSONObject. The static methods hold the logic, and the JsonParser overrides cast the JsonModel
 * and delegate to them.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class RewardWebTaskCloseParser implements JsonParser {
    public static void parseJson(final AdMatrixInfo.RewardWebTaskCloseInfo RewardWebTaskCloseInfo, JSONObject jSONObject) {
        // A null object returns at once, leaving the model's earlier templateId unchanged.
        if (jSONObject == null) {
            return;
        }
        RewardWebTaskCloseInfo.templateId = jSONObject.optString(StringDecoder.decode("BxYeAx8SBxY6Fw"));
        // Both a missing key and a JSON null end as "", so callers can compare against the empty
        // string without a null check.
        if (jSONObject.opt(StringDecoder.decode("BxYeAx8SBxY6Fw")) == JSONObject.NULL) {
            RewardWebTaskCloseInfo.templateId = "";
        }
    }

    public static JSONObject toJson(final AdMatrixInfo.RewardWebTaskCloseInfo RewardWebTaskCloseInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null and "" are both omitted, so an empty id round-trips as a missing key that parseJson
        // turns back into "".
        if (RewardWebTaskCloseInfo.templateId != null && !RewardWebTaskCloseInfo.templateId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("BxYeAx8SBxY6Fw"), RewardWebTaskCloseInfo.templateId);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((AdMatrixInfo.RewardWebTaskCloseInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdMatrixInfo.RewardWebTaskCloseInfo) jsonModel, jSONObject);
    }
}
