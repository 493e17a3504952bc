/*
 * Maps a RewardWebViewInfo's event, status, url, source, sceneId, pageType, durationMs and
 * timeType to and from a JSONObject. parseJson reads every field, turning absent or JSON-null
 * strings into "" and absent numbers into 0. toJson writes only fields that are non-empty or
 * non-zero. A model holding only these defaults therefore serialises to an empty object and parses
 * back to the same defaults. The overrides let a caller that holds only a JsonParser drive the
 * static methods.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.ad.reward.monitor.RewardWebViewInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class RewardWebViewParser implements JsonParser {
    public static void parseJson(final RewardWebViewInfo RewardWebViewInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Each string field follows the same two steps: optString gives "" for a missing key, then
        // an explicit JSON null is also forced to "".
        RewardWebViewInfo.event = jSONObject.optString(StringDecoder.decode("FgUWHQc"));
        if (jSONObject.opt(StringDecoder.decode("FgUWHQc")) == JSONObject.NULL) {
            RewardWebViewInfo.event = "";
        }
        // With no fallback argument, optInt yields 0 for a missing or non-numeric value. That is
        // exactly the value toJson skips, so absent and zero cannot be told apart.
        RewardWebViewInfo.status = jSONObject.optInt(StringDecoder.decode("AAcSBwYA"));
        RewardWebViewInfo.url = jSONObject.optString(StringDecoder.decode("BgEf"));
        if (jSONObject.opt(StringDecoder.decode("BgEf")) == JSONObject.NULL) {
            RewardWebViewInfo.url = "";
        }
        RewardWebViewInfo.source = jSONObject.optString(StringDecoder.decode("ABwGARAW"));
        if (jSONObject.opt(StringDecoder.decode("ABwGARAW")) == JSONObject.NULL) {
            RewardWebViewInfo.source = "";
        }
        RewardWebViewInfo.sceneId = jSONObject.optString(StringDecoder.decode("ABAWHRYsGhc"));
        if (jSONObject.opt(StringDecoder.decode("ABAWHRYsGhc")) == JSONObject.NULL) {
            RewardWebViewInfo.sceneId = "";
        }
        RewardWebViewInfo.pageType = jSONObject.optString(StringDecoder.decode("AxIUFiwHCgMW"));
        if (jSONObject.opt(StringDecoder.decode("AxIUFiwHCgMW")) == JSONObject.NULL) {
            RewardWebViewInfo.pageType = "";
        }
        // This is read as a long, so values past the int range, such as 3000000000, are kept
        // intact.
        RewardWebViewInfo.durationMs = jSONObject.optLong(StringDecoder.decode("FwYBEgcaHB0sHgA"));
        RewardWebViewInfo.timeType = jSONObject.optInt(StringDecoder.decode("BxoeFiwHCgMW"));
    }

    public static JSONObject toJson(final RewardWebViewInfo RewardWebViewInfo, JSONObject jSONObject) {
        // When a target object is supplied, fields are added into it and the same instance is
        // returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (RewardWebViewInfo.event != null && !RewardWebViewInfo.event.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("FgUWHQc"), RewardWebViewInfo.event);
        }
        // A zero status is not written. Parsing the result gives 0 again through optInt's default,
        // so the round trip is unchanged.
        if (RewardWebViewInfo.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("AAcSBwYA"), RewardWebViewInfo.status);
        }
        if (RewardWebViewInfo.url != null && !RewardWebViewInfo.url.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("BgEf"), RewardWebViewInfo.url);
        }
        if (RewardWebViewInfo.source != null && !RewardWebViewInfo.source.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("ABwGARAW"), RewardWebViewInfo.source);
        }
        if (RewardWebViewInfo.sceneId != null && !RewardWebViewInfo.sceneId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("ABAWHRYsGhc"), RewardWebViewInfo.sceneId);
        }
        if (RewardWebViewInfo.pageType != null && !RewardWebViewInfo.pageType.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("AxIUFiwHCgMW"), RewardWebViewInfo.pageType);
        }
        // The same zero-skip applies to the long duration and to timeType, which keeps the output
        // minimal for default models.
        if (RewardWebViewInfo.durationMs != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("FwYBEgcaHB0sHgA"), RewardWebViewInfo.durationMs);
        }
        if (RewardWebViewInfo.timeType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("BxoeFiwHCgMW"), RewardWebViewInfo.timeType);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((RewardWebViewInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((RewardWebViewInfo) jsonModel, jSONObject);
    }
}
