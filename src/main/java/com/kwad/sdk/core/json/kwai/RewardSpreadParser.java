/*
 * Maps the long spreadTime and int isValidReturned of RewardSpreadModel to JSON and back.
 * readFromJson fills fields only when given a non-null object. writeToJson adds the nonzero fields
 * to the given or a new JSONObject and returns it. The JsonParser overrides cast and delegate, so
 * a model of another type throws ClassCastException.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.ad.reward.spread.RewardSpreadModel;

import strings.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardSpreadParser implements JsonParser {
    public static void readFromJson(RewardSpreadModel rewardSpreadModel, JSONObject jSONObject) {
        // A null object returns before any field is touched, so earlier values remain.
        if (jSONObject == null) {
            return;
        }
        rewardSpreadModel.spreadTime = jSONObject.optLong(StringDecoder.decode("HxIAByAbHAQnGh4WAAcSHgM"));
        // The value is kept as an int rather than a boolean. For example, 2 reads as 2 and is
        // written back as 2; only 0 is dropped on write.
        rewardSpreadModel.isValidReturned = jSONObject.optInt(StringDecoder.decode("GQYeAzcaARYQBzAcBh0H"));
    }

    public static JSONObject writeToJson(RewardSpreadModel rewardSpreadModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        long spreadTime = rewardSpreadModel.spreadTime;
        if (spreadTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("HxIAByAbHAQnGh4WAAcSHgM"), spreadTime);
        }
        int isValidReturned = rewardSpreadModel.isValidReturned;
        if (isValidReturned != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("GQYeAzcaARYQBzAcBh0H"), isValidReturned);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((RewardSpreadModel) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((RewardSpreadModel) jsonModel, jSONObject);
    }
}
