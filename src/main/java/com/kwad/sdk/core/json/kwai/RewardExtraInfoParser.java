/*
 * Reads and writes the single extraInfo string of RewardAdInfo under one JSONObject key. On parse
 * an explicit JSON null becomes an empty string, and on build null or empty values are omitted.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.ad.reward.data.extra.RewardAdInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class RewardExtraInfoParser implements JsonParser {
    public static void parseRewardExtra(RewardAdInfo rewardAdInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        rewardAdInfo.extraInfo = jsonObject.optString(StringDecoder.decode("FxoSHxwUNgUWHQc"));
        if (jsonObject.opt(StringDecoder.decode("FxoSHxwUNgUWHQc")) == JSONObject.NULL) {
            rewardAdInfo.extraInfo = "";
        }
    }

    /**
     * This static overload shares the name toJson with the interface method; it takes
     * RewardAdInfo, so the two do not clash.
     */
    public static JSONObject toJson(RewardAdInfo rewardAdInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (rewardAdInfo.extraInfo != null && !rewardAdInfo.extraInfo.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("FxoSHxwUNgUWHQc"), rewardAdInfo.extraInfo);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel bean, JSONObject jsonObject) {
        parseRewardExtra((RewardAdInfo) bean, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel bean, JSONObject jsonObject) {
        // The cast makes overload resolution choose the static RewardAdInfo version; without it
        // the call would resolve to this method and recurse.
        return toJson((RewardAdInfo) bean, jsonObject);
    }
}
