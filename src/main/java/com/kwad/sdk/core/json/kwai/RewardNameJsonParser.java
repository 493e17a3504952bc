/*
 * Reads and writes the single name field of a RewardNameInfo as JSON. Absent keys and JSON null
 * both map to an empty name, and a null or empty name is left out on output.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.ad.reward.handler.RewardNameHandler.RewardNameInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class RewardNameJsonParser implements JsonParser {
    public static void readFields(RewardNameInfo rewardNameInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        rewardNameInfo.name = json.optString(StringDecoder.decode("HRIeFg"));
        if (json.opt(StringDecoder.decode("HRIeFg")) == JSONObject.NULL) {
            rewardNameInfo.name = "";
        }
    }

    /**
     * The passed json is filled in and returned. When it is null, a fresh object is created and
     * returned instead, so callers must use the return value.
     */
    public static JSONObject writeFields(RewardNameInfo rewardNameInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (rewardNameInfo.name != null && !rewardNameInfo.name.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("HRIeFg"), rewardNameInfo.name);
        }
        return json;
    }

    /**
     * Throws ClassCastException if model is not a RewardNameInfo.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((RewardNameInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((RewardNameInfo) model, json);
    }
}
