/*
 * Copies five ReportAdInfo fields between the model and a JSONObject, and every key is produced at
 * run time by StringDecoder.decode. fromJson reads with org.json's opt accessors, so an absent or
 * unreadable value falls back to 0 or an empty string. toJson writes only non-zero numbers and
 * non-empty strings. Because an omitted field reads back as its default, zero and empty values
 * survive a round trip. The JsonModel overrides cast and delegate, so the JsonParser interface can
 * drive this class.
 */
package com.kwad.sdk.core.json.kwai;

import strings.codec.StringDecoder;

import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.report.ReportAdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ReportAdInfoConverter implements JsonParser {
    public static void fromJson(ReportAdInfo adInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        adInfo.llsid = json.optLong(StringDecoder.decode("Hx8AGhc"));
        adInfo.creativeId = json.optLong(StringDecoder.decode("EAEWEgcaBRYsGhc"));
        adInfo.score = json.optInt(StringDecoder.decode("ABAcARY"));
        adInfo.position = json.optInt(StringDecoder.decode("GgAsERoXFxodFA"));
        adInfo.source = json.optString(StringDecoder.decode("ABwGARAW"));
        // An explicit JSON null would otherwise keep whatever optString returns for it, so this
        // forces source to the empty string.
        if (json.opt(StringDecoder.decode("ABwGARAW")) == JSONObject.NULL) {
            adInfo.source = "";
        }
    }

    public static JSONObject toJson(ReportAdInfo adInfo, JSONObject json) {
        // A caller's object is filled in place and returned, so keys already in it stay, and a
        // zero field here does not remove an existing value under its key.
        JSONObject target = json == null ? new JSONObject() : json;
        long llsid = adInfo.llsid;
        if (llsid != 0) {
            JsonUtils.putValue(target, StringDecoder.decode("Hx8AGhc"), llsid);
        }
        long creativeId = adInfo.creativeId;
        if (creativeId != 0) {
            JsonUtils.putValue(target, StringDecoder.decode("EAEWEgcaBRYsGhc"), creativeId);
        }
        int score = adInfo.score;
        if (score != 0) {
            JsonUtils.putValue(target, StringDecoder.decode("ABAcARY"), score);
        }
        int position = adInfo.position;
        if (position != 0) {
            JsonUtils.putValue(target, StringDecoder.decode("GgAsERoXFxodFA"), position);
        }
        if (adInfo.source != null && !adInfo.source.equals("")) {
            String key = StringDecoder.decode("ABwGARAW");
            String value = adInfo.source;
            JsonUtils.putValue(target, key, value);
        }
        return target;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fromJson((ReportAdInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((ReportAdInfo) jsonModel, json);
    }
}
