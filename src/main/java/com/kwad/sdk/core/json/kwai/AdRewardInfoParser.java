/*
 * Maps AdInfo.AdRewardInfo to and from JSON with two static methods, which the JsonParser
 * overrides call after a cast. On read, the two time fields fall back to a number parsed from a
 * decoded string, while the page flag and the two switches fall back to 0 and false. On write,
 * both times are always emitted, and the other three only when they differ from those defaults. An
 * omitted 0 or false therefore reads back as the same value.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class AdRewardInfoParser implements JsonParser {
    public static void parseRewardInfo(AdInfo.AdRewardInfo adRewardInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // both time fields share the same decoded default
        String defaultTimeString;
        // new Integer parses the decoded text, and it would throw NumberFormatException if that
        // text were not a whole number. The parse runs before the key lookup, so it happens on
        // every non-null parse.
        int skipShowTimeDefault = new Integer(defaultTimeString = StringDecoder.decode("QEM"));
        adRewardInfo.skipShowTime = jSONObject.optInt(StringDecoder.decode("ABgaAyAbHAQnGh4W"), skipShowTimeDefault);
        int rewardTimeDefault = new Integer(defaultTimeString);
        adRewardInfo.rewardTime = jSONObject.optInt(StringDecoder.decode("ARYEEgEXJxoeFg"), rewardTimeDefault);
        // A missing key yields 0 from optInt and false from optBoolean in the next two lines.
        adRewardInfo.showLandingPage = jSONObject.optInt(StringDecoder.decode("ABscBD8SHRcaHRQjEhQW"));
        adRewardInfo.rewardVideoEndCardSwitch = jSONObject.optBoolean(StringDecoder.decode("ARYEEgEXJRoXFhw2HRcwEgEXIAQaBxAb"));
        adRewardInfo.recommendAggregateSwitch = jSONObject.optBoolean(StringDecoder.decode("ARYQHB4eFh0XMhQUARYUEgcWIAQaBxAb"));
    }

    public static JSONObject toRewardJson(AdInfo.AdRewardInfo adRewardInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The two times are written unconditionally, so a 0 is kept rather than turned back into
        // the decoded default on the next read.
        JsonUtils.putValue(jSONObject, StringDecoder.decode("ABgaAyAbHAQnGh4W"), adRewardInfo.skipShowTime);
        JsonUtils.putValue(jSONObject, StringDecoder.decode("ARYEEgEXJxoeFg"), adRewardInfo.rewardTime);
        int showLandingPage = adRewardInfo.showLandingPage;
        // Skipping 0 is safe because optInt returns 0 for the missing key.
        if (showLandingPage != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("ABscBD8SHRcaHRQjEhQW"), showLandingPage);
        }
        boolean rewardVideoEndCardSwitch = adRewardInfo.rewardVideoEndCardSwitch;
        if (rewardVideoEndCardSwitch) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("ARYEEgEXJRoXFhw2HRcwEgEXIAQaBxAb"), rewardVideoEndCardSwitch);
        }
        boolean recommendAggregateSwitch = adRewardInfo.recommendAggregateSwitch;
        if (recommendAggregateSwitch) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("ARYQHB4eFh0XMhQUARYUEgcWIAQaBxAb"), recommendAggregateSwitch);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // Throws ClassCastException if model is not an AdInfo.AdRewardInfo.
        parseRewardInfo((AdInfo.AdRewardInfo) model, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toRewardJson((AdInfo.AdRewardInfo) model, jSONObject);
    }
}
