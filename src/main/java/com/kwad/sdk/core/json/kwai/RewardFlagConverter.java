/*
 * Reads and writes the single isRewarded flag of RewardStatus.RewardFlag through a JSONObject key
 * from StringDecoder.decode.
 */
package com.kwad.sdk.core.json.kwai;

import strings.codec.StringDecoder;

import com.kwad.components.ad.reward.status.RewardStatus;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardFlagConverter implements JsonParser {
    public static void fromJson(RewardStatus.RewardFlag rewardFlag, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean yields false for an absent key, which matches toJson writing the flag only
        // when it is true.
        rewardFlag.isRewarded = json.optBoolean(StringDecoder.decode("FRwBEBYwHxwAFg"));
    }

    public static JSONObject toJson(RewardStatus.RewardFlag rewardFlag, JSONObject json) {
        JSONObject target = json == null ? new JSONObject() : json;
        boolean isRewarded = rewardFlag.isRewarded;
        // Skipping false leaves unchanged any value that a passed-in object already holds under
        // this key.
        if (isRewarded) {
            JsonUtils.putValue(target, StringDecoder.decode("FRwBEBYwHxwAFg"), isRewarded);
        }
        return target;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fromJson((RewardStatus.RewardFlag) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((RewardStatus.RewardFlag) jsonModel, json);
    }
}
