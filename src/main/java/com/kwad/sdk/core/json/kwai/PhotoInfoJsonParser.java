/*
 * Maps the basic fields of a photo (ids, text, URLs, counters, times and type codes) between
 * PhotoInfo.BaseInfo and a JSONObject. readFields fills the model from JSON, and writeFields adds
 * the model's non-default fields to a JSON object, creating one when none is passed. parseJson and
 * toJson cast a JsonModel and delegate to these two methods. Each key is decoded on every use by
 * the same call in both directions, so reading and writing agree on key names.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class PhotoInfoJsonParser implements JsonParser {
    public static void readFields(PhotoInfo.BaseInfo baseInfo, JSONObject json) {
        // With no JSON the model keeps every current value.
        if (json == null) {
            return;
        }
        // Through optLong and optInt, a missing or non-numeric number reads as 0, for this field
        // and for every other numeric field without an explicit fallback.
        baseInfo.photoId = json.optLong(StringDecoder.decode("AxscBxw6Fw"));
        baseInfo.sdkExtraData = json.optString(StringDecoder.decode("ABcYNgsHARI3EgcS"));
        // Each string field is reset to empty on an explicit JSON null, so null and missing keys
        // give the same result.
        if (json.opt(StringDecoder.decode("ABcYNgsHARI3EgcS")) == JSONObject.NULL) {
            baseInfo.sdkExtraData = "";
        }
        baseInfo.title = json.optString(StringDecoder.decode("BxoHHxY"));
        if (json.opt(StringDecoder.decode("BxoHHxY")) == JSONObject.NULL) {
            baseInfo.title = "";
        }
        baseInfo.shareUrl = json.optString(StringDecoder.decode("ABsSARYmAR8"));
        if (json.opt(StringDecoder.decode("ABsSARYmAR8")) == JSONObject.NULL) {
            baseInfo.shareUrl = "";
        }
        // Unlike the other numbers, a missing waterMarkPosition falls back to a default parsed
        // from a decoded string rather than to 0. new Integer throws NumberFormatException if that
        // text is not an integer.
        baseInfo.waterMarkPosition = json.optInt(StringDecoder.decode("BBIHFgE-EgEYIxwAGgcaHB0"), new Integer(StringDecoder.decode("Qg")).intValue());
        baseInfo.recoExt = json.optString(StringDecoder.decode("ARYQHDYLBw"));
        if (json.opt(StringDecoder.decode("ARYQHDYLBw")) == JSONObject.NULL) {
            baseInfo.recoExt = "";
        }
        baseInfo.likeCount = json.optLong(StringDecoder.decode("HxoYFjAcBh0H"));
        baseInfo.commentCount = json.optLong(StringDecoder.decode("EBweHhYdBzAcBh0H"));
        baseInfo.viewCount = json.optLong(StringDecoder.decode("BRoWBDAcBh0H"));
        baseInfo.createTime = json.optLong(StringDecoder.decode("EAEWEgcWJxoeFg"));
        baseInfo.videoDesc = json.optString(StringDecoder.decode("BRoXFhw3FgAQ"));
        if (json.opt(StringDecoder.decode("BRoXFhw3FgAQ")) == JSONObject.NULL) {
            baseInfo.videoDesc = "";
        }
        baseInfo.playTimes = json.optLong(StringDecoder.decode("Ax8SCicaHhYA"));
        baseInfo.videoUrlCacheTime = json.optLong(StringDecoder.decode("BRoXFhwmAR8wEhAbFicaHhY"));
        baseInfo.contentSourceType = json.optInt(StringDecoder.decode("EBwdBxYdByAcBgEQFicKAxY"));
    }

    public static JSONObject writeFields(PhotoInfo.BaseInfo baseInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Fields at their read default are skipped: null or empty strings and zero numbers, which
        // readFields restores as "" and 0 when the key is absent. A key already present in a
        // passed-in json keeps its old value when the matching field is at its default.
        if (baseInfo.photoId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("AxscBxw6Fw"), baseInfo.photoId);
        }
        if (baseInfo.sdkExtraData != null && !baseInfo.sdkExtraData.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("ABcYNgsHARI3EgcS"), baseInfo.sdkExtraData);
        }
        if (baseInfo.title != null && !baseInfo.title.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("BxoHHxY"), baseInfo.title);
        }
        if (baseInfo.shareUrl != null && !baseInfo.shareUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("ABsSARYmAR8"), baseInfo.shareUrl);
        }
        // Written unconditionally: an absent key would read back as the decoded default rather
        // than as 0, so skipping a zero could change the value after a round trip.
        JsonUtils.putValue(json, StringDecoder.decode("BBIHFgE-EgEYIxwAGgcaHB0"), baseInfo.waterMarkPosition);
        if (baseInfo.recoExt != null && !baseInfo.recoExt.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("ARYQHDYLBw"), baseInfo.recoExt);
        }
        if (baseInfo.likeCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("HxoYFjAcBh0H"), baseInfo.likeCount);
        }
        if (baseInfo.commentCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("EBweHhYdBzAcBh0H"), baseInfo.commentCount);
        }
        if (baseInfo.viewCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("BRoWBDAcBh0H"), baseInfo.viewCount);
        }
        if (baseInfo.createTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("EAEWEgcWJxoeFg"), baseInfo.createTime);
        }
        if (baseInfo.videoDesc != null && !baseInfo.videoDesc.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("BRoXFhw3FgAQ"), baseInfo.videoDesc);
        }
        if (baseInfo.playTimes != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("Ax8SCicaHhYA"), baseInfo.playTimes);
        }
        if (baseInfo.videoUrlCacheTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("BRoXFhwmAR8wEhAbFicaHhY"), baseInfo.videoUrlCacheTime);
        }
        if (baseInfo.contentSourceType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("EBwdBxYdByAcBgEQFicKAxY"), baseInfo.contentSourceType);
        }
        return json;
    }

    /**
     * The cast throws ClassCastException if model is not a PhotoInfo.BaseInfo.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((PhotoInfo.BaseInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((PhotoInfo.BaseInfo) model, json);
    }
}
