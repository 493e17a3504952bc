/*
 * Reads and writes a SplashWebMonitorInfo: four string fields, two ints and one long, each under
 * its own decoded key. Parsing overwrites the target's fields in place and leaves no string null.
 * Serialising skips null or empty strings and zero numbers. A parse of that output therefore
 * restores the same values, except that null strings come back as "".
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.ad.splashscreen.monitor.SplashWebMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class SplashWebMonitorInfoJsonParser implements JsonParser {
    public static void parseFromJson(
            SplashWebMonitorInfo splashWebMonitorInfo, JSONObject jSONObject) {
        // Returning early leaves the monitor info exactly as it was, with no field reset.
        if (jSONObject == null) {
            return;
        }
        // optString gives "" for a missing key.
        splashWebMonitorInfo.event = jSONObject.optString(StringDecoder.decode("FgUWHQc"));
        // optString would return the text form of an explicit JSON null, so that case is mapped to
        // "" like a missing key. The same pattern repeats for url, sceneId and errorMsg.
        if (jSONObject.opt(StringDecoder.decode("FgUWHQc")) == JSONObject.NULL) {
            splashWebMonitorInfo.event = "";
        }
        splashWebMonitorInfo.status = jSONObject.optInt(StringDecoder.decode("AAcSBwYA"));
        splashWebMonitorInfo.url = jSONObject.optString(StringDecoder.decode("BgEf"));
        if (jSONObject.opt(StringDecoder.decode("BgEf")) == JSONObject.NULL) {
            splashWebMonitorInfo.url = "";
        }
        splashWebMonitorInfo.sceneId = jSONObject.optString(StringDecoder.decode("ABAWHRYsGhc"));
        if (jSONObject.opt(StringDecoder.decode("ABAWHRYsGhc")) == JSONObject.NULL) {
            splashWebMonitorInfo.sceneId = "";
        }
        // optLong keeps the full 64-bit duration, and a missing key gives 0.
        splashWebMonitorInfo.durationMs = jSONObject.optLong(StringDecoder.decode("FwYBEgcaHB0sHgA"));
        splashWebMonitorInfo.timeType = jSONObject.optInt(StringDecoder.decode("BxoeFiwHCgMW"));
        splashWebMonitorInfo.errorMsg = jSONObject.optString(StringDecoder.decode("FgEBHAEsHgAU"));
        if (jSONObject.opt(StringDecoder.decode("FgEBHAEsHgAU")) == JSONObject.NULL) {
            splashWebMonitorInfo.errorMsg = "";
        }
    }

    public static JSONObject toJson(
            SplashWebMonitorInfo splashWebMonitorInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Both null and "" skip the key, so an event of "" and an event of null serialise the same
        // way.
        if (splashWebMonitorInfo.event != null
                && !splashWebMonitorInfo.event.equals("")) {
            JsonUtils.putValue(
                    jSONObject, StringDecoder.decode("FgUWHQc"), splashWebMonitorInfo.event);
        }
        if (splashWebMonitorInfo.status != 0) {
            JsonUtils.putValue(
                    jSONObject, StringDecoder.decode("AAcSBwYA"), splashWebMonitorInfo.status);
        }
        if (splashWebMonitorInfo.url != null
                && !splashWebMonitorInfo.url.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("BgEf"), splashWebMonitorInfo.url);
        }
        if (splashWebMonitorInfo.sceneId != null
                && !splashWebMonitorInfo.sceneId.equals("")) {
            JsonUtils.putValue(
                    jSONObject, StringDecoder.decode("ABAWHRYsGhc"), splashWebMonitorInfo.sceneId);
        }
        // After serialising, a duration of exactly 0 cannot be told apart from an absent one.
        if (splashWebMonitorInfo.durationMs != 0) {
            JsonUtils.putValue(
                    jSONObject, StringDecoder.decode("FwYBEgcaHB0sHgA"), splashWebMonitorInfo.durationMs);
        }
        if (splashWebMonitorInfo.timeType != 0) {
            JsonUtils.putValue(
                    jSONObject, StringDecoder.decode("BxoeFiwHCgMW"), splashWebMonitorInfo.timeType);
        }
        if (splashWebMonitorInfo.errorMsg != null
                && !splashWebMonitorInfo.errorMsg.equals("")) {
            JsonUtils.putValue(
                    jSONObject, StringDecoder.decode("FgEBHAEsHgAU"), splashWebMonitorInfo.errorMsg);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFromJson((SplashWebMonitorInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((SplashWebMonitorInfo) model, json);
    }
}
