/*
 * Copies a reward-video task's template id and four integer settings between an
 * AdMatrixInfo.RewardVideoTaskInfo and a JSONObject, in both directions. The static parseJson and
 * toJson do the work. The JsonParser overrides only cast the generic JsonModel and delegate to
 * them, so passing any other model type throws ClassCastException. Every key comes from
 * StringDecoder.decode at call time, and reading and writing use the same key for each field.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class RewardVideoTaskParser implements JsonParser {
    public static void parseJson(final AdMatrixInfo.RewardVideoTaskInfo RewardVideoTaskInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing key gives an empty string from optString. The check below also turns an
        // explicit JSON null into an empty string, so templateId is never null after parsing a
        // non-null object.
        RewardVideoTaskInfo.templateId = jSONObject.optString(StringDecoder.decode("BxYeAx8SBxY6Fw"));
        if (jSONObject.opt(StringDecoder.decode("BxYeAx8SBxY6Fw")) == JSONObject.NULL) {
            RewardVideoTaskInfo.templateId = "";
        }
        // Each integer falls back to a default built from decoded text when its key is absent or
        // not numeric. The defaults differ per field, so a missing field does not necessarily mean
        // zero.
        RewardVideoTaskInfo.showTime = jSONObject.optInt(StringDecoder.decode("ABscBCcaHhY"), new Integer(StringDecoder.decode("QkY")).intValue());
        RewardVideoTaskInfo.duration = jSONObject.optInt(StringDecoder.decode("FwYBEgcaHB0"), new Integer(StringDecoder.decode("QkM")).intValue());
        RewardVideoTaskInfo.taskType = jSONObject.optInt(StringDecoder.decode("BxIAGCcKAxY"), new Integer(StringDecoder.decode("Qw")).intValue());
        RewardVideoTaskInfo.thresholdTime = jSONObject.optInt(StringDecoder.decode("BxsBFgAbHB8XJxoeFg"), new Integer(StringDecoder.decode("QkM")).intValue());
    }

    public static JSONObject toJson(final AdMatrixInfo.RewardVideoTaskInfo RewardVideoTaskInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null or empty templateId is left out, and a later parse reads the missing key back as
        // "". The four integers are always written, even when zero. A supplied target object is
        // filled in place and returned.
        if (RewardVideoTaskInfo.templateId != null && !RewardVideoTaskInfo.templateId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("BxYeAx8SBxY6Fw"), RewardVideoTaskInfo.templateId);
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decode("ABscBCcaHhY"), RewardVideoTaskInfo.showTime);
        JsonUtils.putValue(jSONObject, StringDecoder.decode("FwYBEgcaHB0"), RewardVideoTaskInfo.duration);
        JsonUtils.putValue(jSONObject, StringDecoder.decode("BxIAGCcKAxY"), RewardVideoTaskInfo.taskType);
        JsonUtils.putValue(jSONObject, StringDecoder.decode("BxsBFgAbHB8XJxoeFg"), RewardVideoTaskInfo.thresholdTime);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((AdMatrixInfo.RewardVideoTaskInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdMatrixInfo.RewardVideoTaskInfo) jsonModel, jSONObject);
    }
}
