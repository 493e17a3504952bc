/*
 * Copies two integer video settings between an ad feed info model and a JSON object whose keys are
 * decoded strings. parseFeedInfo fills the model in place and ignores null JSON. toFeedJson writes
 * onto a given or new object and returns it. The JsonParser methods only cast and forward.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class AdFeedInfoJsonHelper implements JsonParser {
    public static void parseFeedInfo(AdInfo.AdFeedInfo adFeedInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing or non-numeric value reads as 0.
        adFeedInfo.videoSoundType = jSONObject.optInt(StringDecoder.decode("BRoXFhwgHAYdFycKAxY"));
        adFeedInfo.videoAutoPlayType = jSONObject.optInt(StringDecoder.decode("BRoXFhwyBgccIx8SCicKAxY"));
    }

    public static JSONObject toFeedJson(AdInfo.AdFeedInfo adFeedInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int videoSoundType = adFeedInfo.videoSoundType;
        // Zero is left out; since parse reads the missing key as 0, the round trip still yields 0.
        if (videoSoundType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("BRoXFhwgHAYdFycKAxY"), videoSoundType);
        }
        int videoAutoPlayType = adFeedInfo.videoAutoPlayType;
        if (videoAutoPlayType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("BRoXFhwyBgccIx8SCicKAxY"), videoAutoPlayType);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseFeedInfo((AdInfo.AdFeedInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toFeedJson((AdInfo.AdFeedInfo) model, jSONObject);
    }
}
