/*
 * Reads and writes a show record's last show time (long) and show count (int) as JSON, with the
 * JsonParser methods casting the generic model and forwarding to the static helpers.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.ad.fullscreen.record.ShowRecord;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class FullscreenConfigJson implements com.kwad.sdk.core.JsonParser {
    public static void parseFullscreenConfig(ShowRecord stats, JSONObject json) {
        if (json == null) {
            return;
        }
        // optLong and optInt give 0 for a missing or non-numeric key, so a json without these keys
        // resets both fields to 0 instead of keeping old values.
        stats.lastShowTime = json.optLong(StringDecoder.decode("HxIAByAbHAQnGh4WAAcSHgM"));
        stats.showCount = json.optInt(StringDecoder.decode("EAYBARYdBzcSGh8KMBwGHQc"));
    }

    public static JSONObject writeFullscreenConfig(ShowRecord stats, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        long lastShowTime = stats.lastShowTime;
        // Zero values are left out; because a missing key parses as 0, a reread still restores
        // them.
        if (lastShowTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("HxIAByAbHAQnGh4WAAcSHgM"), lastShowTime);
        }
        int showCount = stats.showCount;
        if (showCount != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("EAYBARYdBzcSGh8KMBwGHQc"), showCount);
        }
        return json;
    }

    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel showRecord, JSONObject json) {
        parseFullscreenConfig((ShowRecord) showRecord, json);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel showRecord, JSONObject json) {
        return writeFullscreenConfig((ShowRecord) showRecord, json);
    }
}
