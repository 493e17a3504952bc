/*
 * Reads and writes the two int range fields of a slide configuration from and to JSON. The typed
 * static methods do the work, and the interface overrides cast and delegate to them.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.FeedSlideConf;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class FeedSlideConfConverter implements JsonParser {
    public static void parseJson(FeedSlideConf feedSlideConf, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt yields 0 when the key is absent or its value cannot be turned into a number, so a
        // malformed entry leaves the range at 0 instead of throwing.
        feedSlideConf.maxRange = json.optInt(StringDecoder.decode("HhILIRIdFBY"));
        feedSlideConf.minRange = json.optInt(StringDecoder.decode("HhodIRIdFBY"));
    }

    public static JSONObject toJson(FeedSlideConf feedSlideConf, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int maxRange = feedSlideConf.maxRange;
        // Zero counts as unset: a range of 0 is not written, which matches what parsing gives for
        // a missing key.
        if (maxRange != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("HhILIRIdFBY"), maxRange);
        }
        int minRange = feedSlideConf.minRange;
        if (minRange != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("HhodIRIdFBY"), minRange);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((FeedSlideConf) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((FeedSlideConf) model, json);
    }
}
