/*
 * Maps a feed web-view record, made of three strings, a long and an int, between its model object
 * and a JSONObject. parseJson leaves the object untouched when given null JSON. toJson creates a
 * fresh JSONObject when given null, otherwise adds keys to the caller's object, and returns it.
 * Callers that go through the JsonParser interface must pass a FeedWebViewInfo, because the
 * overrides cast without checking.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.ad.feed.monitor.FeedWebViewInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class FeedWebViewInfoConverter implements JsonParser {
    public static void parseJson(FeedWebViewInfo feedWebViewInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // For a JSON null, optString returns the text "null", so the check after each string read
        // replaces that case with an empty string, which is also what a missing key yields.
        feedWebViewInfo.event = json.optString(StringDecoder.decode("FgUWHQc"));
        if (json.opt(StringDecoder.decode("FgUWHQc")) == JSONObject.NULL) {
            feedWebViewInfo.event = "";
        }
        feedWebViewInfo.url = json.optString(StringDecoder.decode("BgEf"));
        if (json.opt(StringDecoder.decode("BgEf")) == JSONObject.NULL) {
            feedWebViewInfo.url = "";
        }
        feedWebViewInfo.sceneId = json.optString(StringDecoder.decode("ABAWHRYsGhc"));
        if (json.opt(StringDecoder.decode("ABAWHRYsGhc")) == JSONObject.NULL) {
            feedWebViewInfo.sceneId = "";
        }
        // durationMs and timeType default to 0 when their key is missing or not numeric.
        feedWebViewInfo.durationMs = json.optLong(StringDecoder.decode("FwYBEgcaHB0sHgA"));
        feedWebViewInfo.timeType = json.optInt(StringDecoder.decode("BxoeFiwHCgMW"));
    }

    public static JSONObject toJson(FeedWebViewInfo feedWebViewInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Null and empty strings are skipped, so both parse back as the empty string; the numeric
        // fields below are likewise dropped when they are 0.
        if (feedWebViewInfo.event != null && !feedWebViewInfo.event.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("FgUWHQc"), feedWebViewInfo.event);
        }
        if (feedWebViewInfo.url != null && !feedWebViewInfo.url.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("BgEf"), feedWebViewInfo.url);
        }
        if (feedWebViewInfo.sceneId != null && !feedWebViewInfo.sceneId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("ABAWHRYsGhc"), feedWebViewInfo.sceneId);
        }
        long durationMs = feedWebViewInfo.durationMs;
        if (durationMs != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("FwYBEgcaHB0sHgA"), durationMs);
        }
        int timeType = feedWebViewInfo.timeType;
        if (timeType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("BxoeFiwHCgMW"), timeType);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((FeedWebViewInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((FeedWebViewInfo) model, json);
    }
}
