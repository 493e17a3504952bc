/*
 * Serializes the twelve numeric fields and three string fields of FeedPageInfo to and from one
 * flat JSONObject. Parsing reads every key unconditionally, so each field is overwritten, with 0
 * or an empty string when its key is absent. Building writes a key only when the field differs
 * from that default. This keeps the output small, and a later parse still yields the same values.
 * parseJson and toJson cast the bean to FeedPageInfo and call the static pair.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.ad.feed.monitor.FeedPageInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class FeedPageInfoParser implements JsonParser {
    public static void parseFeedPageInfo(FeedPageInfo feedPageInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt returns 0 for a missing key and for a value that cannot be read as a number; a
        // numeric string such as "7" is coerced to 7.
        feedPageInfo.status = jsonObject.optInt(StringDecoder.decode("AAcSBwYA"));
        feedPageInfo.loadStatus = jsonObject.optInt(StringDecoder.decode("HxwSFywABxIHBgA"));
        feedPageInfo.adNum = jsonObject.optInt(StringDecoder.decode("EhcsHQYe"));
        feedPageInfo.type = jsonObject.optInt(StringDecoder.decode("BwoDFg"));
        // Durations use optLong, so large values are not narrowed to int; a missing key gives 0.
        feedPageInfo.loadDataDuration = jsonObject.optLong(StringDecoder.decode("HxwSFywXEgcSLBcGARIHGhwdLB4A"));
        feedPageInfo.resourceLoadDuration = jsonObject.optLong(StringDecoder.decode("ARYAHAYBEBYsHxwSFywXBgESBxocHSweAA"));
        feedPageInfo.materialType = jsonObject.optInt(StringDecoder.decode("HhIHFgEaEh8sBwoDFg"));
        feedPageInfo.materialUrl = jsonObject.optString(StringDecoder.decode("HhIHFgEaEh8sBgEf"));
        // optString would not return empty for an explicit JSON null, so it is reset to empty
        // here; the same guard follows errorMsg and extMsg.
        if (jsonObject.opt(StringDecoder.decode("HhIHFgEaEh8sBgEf")) == JSONObject.NULL) {
            feedPageInfo.materialUrl = "";
        }
        feedPageInfo.renderDuration = jsonObject.optLong(StringDecoder.decode("ARYdFxYBLBcGARIHGhwdLB4A"));
        feedPageInfo.renderType = jsonObject.optInt(StringDecoder.decode("ARYdFxYBLAcKAxY"));
        feedPageInfo.expectedRenderType = jsonObject.optInt(StringDecoder.decode("FgsDFhAHFhcsARYdFxYBLAcKAxY"));
        feedPageInfo.convertDuration = jsonObject.optLong(StringDecoder.decode("EBwdBRYBBywXBhIBBxocHSweAA"));
        feedPageInfo.errorCode = jsonObject.optInt(StringDecoder.decode("FgEBHAEsEBwXFg"));
        feedPageInfo.errorMsg = jsonObject.optString(StringDecoder.decode("FgEBHAEsHgAU"));
        if (jsonObject.opt(StringDecoder.decode("FgEBHAEsHgAU")) == JSONObject.NULL) {
            feedPageInfo.errorMsg = "";
        }
        feedPageInfo.extMsg = jsonObject.optString(StringDecoder.decode("FgsHLB4AFA"));
        if (jsonObject.opt(StringDecoder.decode("FgsHLB4AFA")) == JSONObject.NULL) {
            feedPageInfo.extMsg = "";
        }
    }

    public static JSONObject buildFeedPageInfo(FeedPageInfo feedPageInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero is treated as unset and omitted, so a genuine 0 status is not written; reading it
        // back still yields 0 because optInt defaults to 0.
        if (feedPageInfo.status != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("AAcSBwYA"), feedPageInfo.status);
        }
        if (feedPageInfo.loadStatus != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("HxwSFywABxIHBgA"), feedPageInfo.loadStatus);
        }
        if (feedPageInfo.adNum != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("EhcsHQYe"), feedPageInfo.adNum);
        }
        if (feedPageInfo.type != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("BwoDFg"), feedPageInfo.type);
        }
        // The long fields are compared with the int literal 0 after widening, so only an exact 0
        // is skipped; for example, 1200 is written.
        if (feedPageInfo.loadDataDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("HxwSFywXEgcSLBcGARIHGhwdLB4A"), feedPageInfo.loadDataDuration);
        }
        if (feedPageInfo.resourceLoadDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("ARYAHAYBEBYsHxwSFywXBgESBxocHSweAA"), feedPageInfo.resourceLoadDuration);
        }
        if (feedPageInfo.materialType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("HhIHFgEaEh8sBwoDFg"), feedPageInfo.materialType);
        }
        // Null and empty strings are both omitted, matching the empty value that parse leaves for
        // a missing or null key.
        if (feedPageInfo.materialUrl != null && !feedPageInfo.materialUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("HhIHFgEaEh8sBgEf"), feedPageInfo.materialUrl);
        }
        if (feedPageInfo.renderDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("ARYdFxYBLBcGARIHGhwdLB4A"), feedPageInfo.renderDuration);
        }
        if (feedPageInfo.renderType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("ARYdFxYBLAcKAxY"), feedPageInfo.renderType);
        }
        if (feedPageInfo.expectedRenderType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("FgsDFhAHFhcsARYdFxYBLAcKAxY"), feedPageInfo.expectedRenderType);
        }
        if (feedPageInfo.convertDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("EBwdBRYBBywXBhIBBxocHSweAA"), feedPageInfo.convertDuration);
        }
        // errorCode follows the same rule, so a code of 0 is indistinguishable from an absent one
        // in the output.
        if (feedPageInfo.errorCode != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("FgEBHAEsEBwXFg"), feedPageInfo.errorCode);
        }
        if (feedPageInfo.errorMsg != null && !feedPageInfo.errorMsg.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("FgEBHAEsHgAU"), feedPageInfo.errorMsg);
        }
        if (feedPageInfo.extMsg != null && !feedPageInfo.extMsg.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("FgsHLB4AFA"), feedPageInfo.extMsg);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel bean, JSONObject jsonObject) {
        parseFeedPageInfo((FeedPageInfo) bean, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel bean, JSONObject jsonObject) {
        return buildFeedPageInfo((FeedPageInfo) bean, jsonObject);
    }
}
