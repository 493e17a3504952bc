/*
 * Maps a HybridLoadMsg's six string fields and three int fields to and from a JSONObject, each
 * under a decoded key. fromJson reads every field with optString or optInt. toJson writes only the
 * fields that differ from their defaults of null, "" and 0. The JsonParser overrides cast the
 * generic model and delegate to these two methods.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.commercial.model.HybridLoadMsg;

import strings.codec.StringDecoder;

import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class HybridLoadMsgJsonParser implements JsonParser {
    public static void fromJson(HybridLoadMsg hybridLoadMsg, JSONObject jSONObject) {
        // A null object leaves every field as it was; only a non-null object overwrites them all,
        // with defaults for missing keys.
        if (jSONObject == null) {
            return;
        }
        hybridLoadMsg.sceneId = jSONObject.optString(StringDecoder.decode("ABAWHRYsGhc"));
        // optString yields "null" for a JSON null, so each string field is read first and then
        // reset to "" when the raw value is JSONObject.NULL. The same pair of steps repeats for
        // every string field below.
        if (jSONObject.opt(StringDecoder.decode("ABAWHRYsGhc")) == JSONObject.NULL) {
            hybridLoadMsg.sceneId = "";
        }
        hybridLoadMsg.h5Version = jSONObject.optString(StringDecoder.decode("G0YsBRYBABocHQ"));
        if (jSONObject.opt(StringDecoder.decode("G0YsBRYBABocHQ")) == JSONObject.NULL) {
            hybridLoadMsg.h5Version = "";
        }
        // optInt returns 0 for a missing or non-numeric value, so 0 is the default for loadType,
        // state and failState.
        hybridLoadMsg.loadType = jSONObject.optInt(StringDecoder.decode("HxwSFywHCgMW"));
        hybridLoadMsg.state = jSONObject.optInt(StringDecoder.decode("AAcSBxY"));
        hybridLoadMsg.interval = jSONObject.optString(StringDecoder.decode("Gh0HFgEFEh8"));
        if (jSONObject.opt(StringDecoder.decode("Gh0HFgEFEh8")) == JSONObject.NULL) {
            hybridLoadMsg.interval = "";
        }
        hybridLoadMsg.failState = jSONObject.optInt(StringDecoder.decode("FRIaHywABxIHFg"));
        hybridLoadMsg.failReason = jSONObject.optString(StringDecoder.decode("FRIaHywBFhIAHB0"));
        if (jSONObject.opt(StringDecoder.decode("FRIaHywBFhIAHB0")) == JSONObject.NULL) {
            hybridLoadMsg.failReason = "";
        }
        hybridLoadMsg.url = jSONObject.optString(StringDecoder.decode("BgEf"));
        if (jSONObject.opt(StringDecoder.decode("BgEf")) == JSONObject.NULL) {
            hybridLoadMsg.url = "";
        }
        hybridLoadMsg.packageUrl = jSONObject.optString(StringDecoder.decode("AxIQGBIUFiwGAR8"));
        if (jSONObject.opt(StringDecoder.decode("AxIQGBIUFiwGAR8")) == JSONObject.NULL) {
            hybridLoadMsg.packageUrl = "";
        }
    }

    public static JSONObject toJson(HybridLoadMsg hybridLoadMsg, JSONObject jSONObject) {
        // The caller's object is filled in place when one is given, so keys it already has survive
        // unless a field below overwrites them.
        JSONObject result = jSONObject == null ? new JSONObject() : jSONObject;
        String sceneId = hybridLoadMsg.sceneId;
        if (sceneId != null && !sceneId.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode("ABAWHRYsGhc"), hybridLoadMsg.sceneId);
        }
        String h5Version = hybridLoadMsg.h5Version;
        if (h5Version != null && !h5Version.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode("G0YsBRYBABocHQ"), hybridLoadMsg.h5Version);
        }
        int loadType = hybridLoadMsg.loadType;
        // Zero is skipped just as an empty string is, and fromJson turns the absent key back into
        // 0 through optInt's default. For example, loadType 0 leaves no key and reads back as 0.
        if (loadType != 0) {
            JsonUtils.putValue(result, StringDecoder.decode("HxwSFywHCgMW"), loadType);
        }
        int state = hybridLoadMsg.state;
        if (state != 0) {
            JsonUtils.putValue(result, StringDecoder.decode("AAcSBxY"), state);
        }
        String interval = hybridLoadMsg.interval;
        if (interval != null && !interval.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode("Gh0HFgEFEh8"), hybridLoadMsg.interval);
        }
        int failState = hybridLoadMsg.failState;
        if (failState != 0) {
            JsonUtils.putValue(result, StringDecoder.decode("FRIaHywABxIHFg"), failState);
        }
        String failReason = hybridLoadMsg.failReason;
        if (failReason != null && !failReason.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode("FRIaHywBFhIAHB0"), hybridLoadMsg.failReason);
        }
        String url = hybridLoadMsg.url;
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode("BgEf"), hybridLoadMsg.url);
        }
        String packageUrl = hybridLoadMsg.packageUrl;
        if (packageUrl != null && !packageUrl.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode("AxIQGBIUFiwGAR8"), hybridLoadMsg.packageUrl);
        }
        return result;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((HybridLoadMsg) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((HybridLoadMsg) jsonModel, jSONObject);
    }
}
