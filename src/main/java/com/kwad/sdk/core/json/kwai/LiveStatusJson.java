/*
 * Converts a live-stream status model to and from JSON: the status and user counts as ints, the
 * watching and live durations as longs, and two display-count strings. The static parse and write
 * helpers share the decoded keys. The JsonParser methods cast the generic model and call those
 * helpers.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.core.webview.jshandler.LiveStatusHandler.LiveStatusModel;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class LiveStatusJson implements com.kwad.sdk.core.JsonParser {
    public static void parseLiveStatus(LiveStatusModel model, JSONObject json) {
        if (json == null) {
            return;
        }
        // Numeric fields fall back to 0 when their key is missing, and all eight fields are
        // assigned, so parsing replaces the model's whole state.
        model.status = json.optInt(StringDecoder.decode("AAcSBwYA"));
        model.totalWatchingDuration = json.optLong(StringDecoder.decode("BxwHEh8kEgcQGxodFDcGARIHGhwd"));
        model.watchingUserCount = json.optInt(StringDecoder.decode("BBIHEBsaHRQmABYBMBwGHQc"));
        String key = StringDecoder.decode("FxoAAx8SCiQSBxAbGh0UJgAWATAcBh0H");
        String optString = json.optString(key);
        model.displayWatchingUserCount = optString;
        // An explicit JSON null is forced to the empty string whatever optString returned for it.
        // A missing key already gets the empty string as optString's default, so both cases leave
        // the same value.
        if (json.opt(key) == JSONObject.NULL) {
            model.displayWatchingUserCount = "";
        }
        model.liveDuration = json.optLong(StringDecoder.decode("HxoFFjcGARIHGhwd"));
        model.likeUserCount = json.optInt(StringDecoder.decode("HxoYFiYAFgEwHAYdBw"));
        String optString2 = json.optString(StringDecoder.decode("FxoAAx8SCj8aGBYmABYBMBwGHQc"));
        model.displayLikeUserCount = optString2;
        // This is the same null handling as the watching count; the key is decoded a second time
        // here rather than reused.
        if (json.opt(StringDecoder.decode("FxoAAx8SCj8aGBYmABYBMBwGHQc")) == JSONObject.NULL) {
            model.displayLikeUserCount = "";
        }
    }

    public static JSONObject writeLiveStatus(LiveStatusModel model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int status = model.status;
        // Zero numeric fields are left out, matching the parser's fallback of 0.
        if (status != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("AAcSBwYA"), status);
        }
        long totalWatchingDuration = model.totalWatchingDuration;
        if (totalWatchingDuration != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("BxwHEh8kEgcQGxodFDcGARIHGhwd"), totalWatchingDuration);
        }
        int watchingUserCount = model.watchingUserCount;
        if (watchingUserCount != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("BBIHEBsaHRQmABYBMBwGHQc"), watchingUserCount);
        }
        String displayWatchingUserCount = model.displayWatchingUserCount;
        // Null and empty strings are both skipped, so a model that was parsed and then written
        // never emits these keys with empty content.
        if (displayWatchingUserCount != null && !displayWatchingUserCount.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("FxoAAx8SCiQSBxAbGh0UJgAWATAcBh0H"), model.displayWatchingUserCount);
        }
        long liveDuration = model.liveDuration;
        if (liveDuration != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("HxoFFjcGARIHGhwd"), liveDuration);
        }
        int likeUserCount = model.likeUserCount;
        if (likeUserCount != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("HxoYFiYAFgEwHAYdBw"), likeUserCount);
        }
        String displayLikeUserCount = model.displayLikeUserCount;
        if (displayLikeUserCount != null && !displayLikeUserCount.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("FxoAAx8SCj8aGBYmABYBMBwGHQc"), model.displayLikeUserCount);
        }
        return json;
    }

    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel liveStatus, JSONObject json) {
        parseLiveStatus((LiveStatusModel) liveStatus, json);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel liveStatus, JSONObject json) {
        return writeLiveStatus((LiveStatusModel) liveStatus, json);
    }
}
