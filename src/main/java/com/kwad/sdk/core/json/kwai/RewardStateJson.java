/*
 * Reads and writes the single boolean of a RewardState through one key decoded at run time. The
 * JsonParser overrides cast the model and delegate to the static methods. A null input leaves the
 * state untouched, and false is never written, so a missing key and false read back the same.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.ad.reward.handler.state.RewardState;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class RewardStateJson implements JsonParser {
    public static void readFromJson(RewardState rewardState, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean falls back to false when the key is missing.
        rewardState.isRewarded = json.optBoolean(StringDecoder.decode("HRYWFzAfHAAWPRYc"));
    }

    public static JSONObject toJson(RewardState rewardState, JSONObject json) {
        JSONObject result = json;
        if (json == null) {
            result = new JSONObject();
        }
        // Only true is emitted, which keeps the output free of default values.
        if (rewardState.isRewarded) {
            JsonUtils.putValue(result, StringDecoder.decode("HRYWFzAfHAAWPRYc"), rewardState.isRewarded);
        }
        return result;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFromJson((RewardState) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((RewardState) model, json);
    }
}
