/*
 * Copies a splash monitoring record between a SplashMonitorInfo object and a JSONObject, in both
 * directions, using keys produced by StringDecoder.decode. fillFromJson reads every key into its
 * field: optInt, optLong and optString give 0 or "" for absent keys, and the three string lists
 * are rebuilt. buildJson writes a scalar only when it differs from that default, so a record
 * written and read back keeps its scalar values. parseJson and toJson are the JsonParser entry
 * points; they cast the model and delegate to these two static methods.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.splash.monitor.SplashMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import strings.codec.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SplashMonitorInfoParser implements JsonParser {
    /**
     * A null json returns at once and leaves every field, lists included, as it was. Otherwise
     * every field is overwritten, so a key missing from json resets its field to 0 or "" and does
     * not keep the earlier value.
     */
    public static void fillFromJson(SplashMonitorInfo splashMonitorInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        splashMonitorInfo.status = json.optInt(StringDecoder.decode("AAcSBwYA"));
        splashMonitorInfo.type = json.optInt(StringDecoder.decode("BwoDFg"));
        splashMonitorInfo.preloadId = json.optString(StringDecoder.decode("AwEWHxwSFywaFw"));
        // optString does not give "" for a value that is JSON null, so this check forces it to "",
        // the same value an absent key gives; the checks for errorMsg and failUrl below do the
        // same.
        if (json.opt(StringDecoder.decode("AwEWHxwSFywaFw")) == JSONObject.NULL) {
            splashMonitorInfo.preloadId = "";
        }
        splashMonitorInfo.errorCode = json.optInt(StringDecoder.decode("FgEBHAEsEBwXFg"));
        splashMonitorInfo.errorMsg = json.optString(StringDecoder.decode("FgEBHAEsHgAU"));
        if (json.opt(StringDecoder.decode("FgEBHAEsHgAU")) == JSONObject.NULL) {
            splashMonitorInfo.errorMsg = "";
        }
        splashMonitorInfo.checkStatus = json.optInt(StringDecoder.decode("EBsWEBgsAAcSBwYA"));
        splashMonitorInfo.loadDataTime = json.optLong(StringDecoder.decode("HxwSFywXEgcSLBcGARIHGhwdLB4A"));
        splashMonitorInfo.checkDataTime = json.optLong(StringDecoder.decode("EBsWEBgsFxIHEiwXBgESBxocHSweAA"));
        splashMonitorInfo.loadAndCheckDataTime = json.optLong(StringDecoder.decode("HxwSFywSHRcsEBsWEBgsFxIHEiwXBgESBxocHSweAA"));
        splashMonitorInfo.costTime = json.optLong(StringDecoder.decode("FwYBEgcaHB0sHgA"));
        // The list is replaced with a fresh empty one first, so a missing or non-array key leaves
        // an empty list, never null and never the old contents; creativeIds and preloadIds below
        // are built the same way.
        splashMonitorInfo.ids = new ArrayList();
        JSONArray idsArray = json.optJSONArray(StringDecoder.decode("GhcA"));
        if (idsArray != null) {
            for (int i = 0; i < idsArray.length(); i++) {
                // Each element is cast to String, so a number, boolean or JSON null in the array
                // throws ClassCastException and stops the fill before the later fields are read.
                splashMonitorInfo.ids.add((String) idsArray.opt(i));
            }
        }
        splashMonitorInfo.count = json.optInt(StringDecoder.decode("EBwGHQc"));
        splashMonitorInfo.cacheValidTime = json.optLong(StringDecoder.decode("BRIfGhcaBwosAxYBGhwXLB4A"));
        splashMonitorInfo.size = json.optLong(StringDecoder.decode("ABoJFg"));
        splashMonitorInfo.failUrl = json.optString(StringDecoder.decode("FRIaHywGAR8"));
        if (json.opt(StringDecoder.decode("FRIaHywGAR8")) == JSONObject.NULL) {
            splashMonitorInfo.failUrl = "";
        }
        splashMonitorInfo.creativeId = json.optLong(StringDecoder.decode("EAEWEgcaBRYsGhc"));
        splashMonitorInfo.materialType = json.optInt(StringDecoder.decode("HhIHFgEaEh8sBwoDFg"));
        splashMonitorInfo.totalCount = json.optInt(StringDecoder.decode("BxwHEh8sEBwGHQc"));
        splashMonitorInfo.creativeIds = new ArrayList();
        JSONArray creativeIdsArray = json.optJSONArray(StringDecoder.decode("EAEWEgcaBRYsGhcA"));
        if (creativeIdsArray != null) {
            for (int i = 0; i < creativeIdsArray.length(); i++) {
                splashMonitorInfo.creativeIds.add((String) creativeIdsArray.opt(i));
            }
        }
        splashMonitorInfo.preloadIds = new ArrayList();
        JSONArray preloadIdsArray = json.optJSONArray(StringDecoder.decode("AwEWHxwSFywaFwA"));
        if (preloadIdsArray != null) {
            for (int i = 0; i < preloadIdsArray.length(); i++) {
                splashMonitorInfo.preloadIds.add((String) preloadIdsArray.opt(i));
            }
        }
        splashMonitorInfo.posId = json.optLong(StringDecoder.decode("AxwALDoX"));
    }

    /**
     * Adds keys into the given object, or into a new one when json is null, and returns that same
     * object, so existing keys stay unless a key here overwrites them. For example, status 0 adds
     * nothing, status 3 adds the key with 3, and fillFromJson reads a missing key back as 0.
     */
    public static JSONObject buildJson(SplashMonitorInfo splashMonitorInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int status = splashMonitorInfo.status;
        if (status != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("AAcSBwYA"), status);
        }
        int type = splashMonitorInfo.type;
        if (type != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("BwoDFg"), type);
        }
        String preloadId = splashMonitorInfo.preloadId;
        // Both null and "" are left out, and fillFromJson turns the absent key into "", so a null
        // preload id comes back as "" after a round trip.
        if (preloadId != null && !preloadId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("AwEWHxwSFywaFw"), splashMonitorInfo.preloadId);
        }
        int errorCode = splashMonitorInfo.errorCode;
        if (errorCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("FgEBHAEsEBwXFg"), errorCode);
        }
        String errorMsg = splashMonitorInfo.errorMsg;
        if (errorMsg != null && !errorMsg.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("FgEBHAEsHgAU"), splashMonitorInfo.errorMsg);
        }
        int checkStatus = splashMonitorInfo.checkStatus;
        if (checkStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("EBsWEBgsAAcSBwYA"), checkStatus);
        }
        long loadDataTime = splashMonitorInfo.loadDataTime;
        if (loadDataTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("HxwSFywXEgcSLBcGARIHGhwdLB4A"), loadDataTime);
        }
        long checkDataTime = splashMonitorInfo.checkDataTime;
        if (checkDataTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("EBsWEBgsFxIHEiwXBgESBxocHSweAA"), checkDataTime);
        }
        long loadAndCheckDataTime = splashMonitorInfo.loadAndCheckDataTime;
        if (loadAndCheckDataTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("HxwSFywSHRcsEBsWEBgsFxIHEiwXBgESBxocHSweAA"), loadAndCheckDataTime);
        }
        long costTime = splashMonitorInfo.costTime;
        if (costTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("FwYBEgcaHB0sHgA"), costTime);
        }
        // Unlike the scalars, the list goes to putValue with no null or emptiness check, so the
        // output for an empty or null list depends on putValue.
        JsonUtils.putValue(json, StringDecoder.decode("GhcA"), splashMonitorInfo.ids);
        int count = splashMonitorInfo.count;
        if (count != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("EBwGHQc"), count);
        }
        long cacheValidTime = splashMonitorInfo.cacheValidTime;
        if (cacheValidTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("BRIfGhcaBwosAxYBGhwXLB4A"), cacheValidTime);
        }
        long size = splashMonitorInfo.size;
        if (size != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("ABoJFg"), size);
        }
        String failUrl = splashMonitorInfo.failUrl;
        if (failUrl != null && !failUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("FRIaHywGAR8"), splashMonitorInfo.failUrl);
        }
        long creativeId = splashMonitorInfo.creativeId;
        if (creativeId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("EAEWEgcaBRYsGhc"), creativeId);
        }
        int materialType = splashMonitorInfo.materialType;
        if (materialType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("HhIHFgEaEh8sBwoDFg"), materialType);
        }
        int totalCount = splashMonitorInfo.totalCount;
        if (totalCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("BxwHEh8sEBwGHQc"), totalCount);
        }
        JsonUtils.putValue(json, StringDecoder.decode("EAEWEgcaBRYsGhcA"), splashMonitorInfo.creativeIds);
        JsonUtils.putValue(json, StringDecoder.decode("AwEWHxwSFywaFwA"), splashMonitorInfo.preloadIds);
        long posId = splashMonitorInfo.posId;
        if (posId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("AxwALDoX"), posId);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // A model of any other JsonModel type makes this cast throw ClassCastException before
        // fillFromJson runs.
        fillFromJson((SplashMonitorInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        // When json is non-null, the object returned is json itself, with the fields added.
        return buildJson((SplashMonitorInfo) model, json);
    }
}
