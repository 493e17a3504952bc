/*
 * Reads and writes a reward config's show delay and close delay as JSON ints; the JsonParser
 * methods cast the model and call the static helpers.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.ad.reward.model.RewardConfigModel;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class RewardConfigJson implements com.kwad.sdk.core.JsonParser {
    public static void parseRewardConfig(RewardConfigModel config, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing show delay falls back to an Integer parsed from a decoded string and unboxed
        // for optInt, while a missing close delay falls back to 0.
        config.showDelay = json.optInt(StringDecoder.decode("FgsHARIhFgQSARcnCgMW"), new Integer(StringDecoder.decode("QQ")));
        config.closeDelay = json.optInt(StringDecoder.decode("FgsHARIhFgQSARcgBxIHBgA"));
    }

    public static JSONObject writeRewardConfig(RewardConfigModel config, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int showDelay = config.showDelay;
        // The show delay is always written, so a reread returns the stored value rather than the
        // decoded fallback. The close delay is skipped at 0, which its parser restores.
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("FgsHARIhFgQSARcnCgMW"), showDelay);
        int closeDelay = config.closeDelay;
        if (closeDelay != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("FgsHARIhFgQSARcgBxIHBgA"), closeDelay);
        }
        return json;
    }

    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel rewardConfig, JSONObject json) {
        parseRewardConfig((RewardConfigModel) rewardConfig, json);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel rewardConfig, JSONObject json) {
        return writeRewardConfig((RewardConfigModel) rewardConfig, json);
    }
}
