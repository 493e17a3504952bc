/*
 * Serialises the long and int counters of RewardCountModel to a JSONObject and back. Values of 0
 * are left out on write and restored as 0 on read, since optLong and optInt default to 0. As a
 * result, a model survives writeToJson followed by readFromJson. The JsonParser overrides cast the
 * JsonModel to RewardCountModel and delegate to the static methods.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.ad.reward.count.RewardCountModel;

import strings.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardCountParser implements JsonParser {
    public static void readFromJson(RewardCountModel rewardCountModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // This key string is the same one RewardSpreadParser uses for its spreadTime field.
        rewardCountModel.spreadTime = jSONObject.optLong(StringDecoder.decode("HxIAByAbHAQnGh4WAAcSHgM"));
        // An absent value, or one that cannot be read as a number, reads as 0.
        rewardCountModel.rewardCount = jSONObject.optInt(StringDecoder.decode("ABscBDodBxYBEhAHMBwGHQc"));
    }

    public static JSONObject writeToJson(RewardCountModel rewardCountModel, JSONObject jSONObject) {
        // Passing an existing object merges these keys into it and returns that same instance.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        long spreadTime = rewardCountModel.spreadTime;
        if (spreadTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("HxIAByAbHAQnGh4WAAcSHgM"), spreadTime);
        }
        int rewardCount = rewardCountModel.rewardCount;
        if (rewardCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("ABscBDodBxYBEhAHMBwGHQc"), rewardCount);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((RewardCountModel) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((RewardCountModel) jsonModel, jSONObject);
    }
}
