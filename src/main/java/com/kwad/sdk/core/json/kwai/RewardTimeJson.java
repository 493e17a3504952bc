/*
 * Converts the long time and int count of a RewardTimeModel to and from a JSONObject under keys
 * decoded at runtime. parseFromJson uses optLong and optInt, which yield 0 for missing keys, and
 * toJson leaves out zero values. For example, time 0 with count 2 becomes a one-key object that
 * parses back unchanged.
 */
package com.kwad.sdk.core.json.kwai;

import strings.codec.StringDecoder;

import com.kwad.components.ad.reward.model.RewardTimeModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardTimeJson implements JsonParser {
    public static void parseFromJson(RewardTimeModel rewardTimeModel, JSONObject json) {
        if (json == null) {
            return;
        }
        rewardTimeModel.time = json.optLong(StringDecoder.decode("HxIAByAbHAQwEgEXJxoeFiAHEh4D"));
        rewardTimeModel.count = json.optInt(StringDecoder.decode("EBIBFyAbHAQwHAYdBw"));
    }

    public static JSONObject toJson(RewardTimeModel rewardTimeModel, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        long time = rewardTimeModel.time;
        // Zero means absent; any non-zero time, negative included, is written.
        if (time != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("HxIAByAbHAQwEgEXJxoeFiAHEh4D"), time);
        }
        int count = rewardTimeModel.count;
        if (count != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("EBIBFyAbHAQwHAYdBw"), count);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFromJson((RewardTimeModel) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((RewardTimeModel) jsonModel, json);
    }
}
