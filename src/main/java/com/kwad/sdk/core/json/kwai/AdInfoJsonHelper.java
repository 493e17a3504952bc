/*
 * Maps an AdInfo object to and from a JSONObject, one key per field, with each key string produced
 * by StringDecoder.decode. Reading fills nested models by handing each its sub-object's parseJson,
 * while writing hands them to JsonUtils.putModel and JsonUtils.putValue. The two directions use
 * the same keys, and writing leaves out zero numbers and empty strings, which the reader turns
 * back into the same defaults. The two JsonParser overrides at the end cast the generic model to
 * AdInfo and delegate to these static methods.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import strings.codec.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no state, so one instance can serve any number of AdInfo objects. Both overrides throw
 * ClassCastException if the model passed in is not an AdInfo.
 */
public final class AdInfoJsonHelper implements JsonParser {
    /**
     * Overwrites adInfo field by field from json. Nested models are always replaced by new
     * instances, so their old values are dropped even when a key is absent.
     */
    public static void parseAdInfo(AdInfo adInfo, JSONObject json) {
        // A null json returns at once and leaves every field of adInfo as it was, unlike an empty
        // object, which resets them all.
        if (json == null) {
            return;
        }
        // optJSONObject gives null when the key is missing or not an object, and that null is
        // passed straight to the nested parseJson.
        adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        adInfo.adBaseInfo.parseJson(json.optJSONObject(StringDecoder.decode("EhcxEgAWOh0VHA")));
        adInfo.advertiserInfo = new AdInfo.AdvertiserInfo();
        adInfo.advertiserInfo.parseJson(json.optJSONObject(StringDecoder.decode("EhcFFgEHGgAWATodFRw")));
        adInfo.adConversionInfo = new AdInfo.AdConversionInfo();
        adInfo.adConversionInfo.parseJson(json.optJSONObject(StringDecoder.decode("EhcwHB0FFgEAGhwdOh0VHA")));
        adInfo.adMaterialInfo = new AdInfo.AdMaterialInfo();
        adInfo.adMaterialInfo.parseJson(json.optJSONObject(StringDecoder.decode("Ehc-EgcWARoSHzodFRw")));
        // A fresh list is made before the lookup, so a missing or non-array key yields an empty
        // list rather than null.
        adInfo.adTrackInfoList = new ArrayList();
        JSONArray trackArray = json.optJSONArray(StringDecoder.decode("EhcnARIQGDodFRw"));
        if (trackArray != null) {
            for (int i = 0; i < trackArray.length(); i++) {
                AdInfo.AdTrackInfo adTrackInfo = new AdInfo.AdTrackInfo();
                // Entries that are not objects come back as null from optJSONObject, yet each one
                // still adds an element. A three-entry array always gives three list items.
                adTrackInfo.parseJson(trackArray.optJSONObject(i));
                adInfo.adTrackInfoList.add(adTrackInfo);
            }
        }
        adInfo.downloadSafeInfo = new AdInfo.DownloadSafeInfo();
        adInfo.downloadSafeInfo.parseJson(json.optJSONObject(StringDecoder.decode("FxwEHR8cEhcgEhUWOh0VHA")));
        adInfo.unDownloadConf = new AdInfo.UnDownloadConf();
        adInfo.unDownloadConf.parseJson(json.optJSONObject(StringDecoder.decode("Bh03HAQdHxwSFzAcHRU")));
        // optInt and optLong fall back to 0 for a missing or non-numeric key, which is the same
        // value the writer leaves out.
        adInfo.status = json.optInt(StringDecoder.decode("AAcSBwYA"));
        adInfo.progress = json.optInt(StringDecoder.decode("AwEcFAEWAAA"));
        adInfo.soFarBytes = json.optLong(StringDecoder.decode("ABw1EgExCgcWAA"));
        adInfo.totalBytes = json.optLong(StringDecoder.decode("BxwHEh8xCgcWAA"));
        adInfo.downloadFilePath = json.optString(StringDecoder.decode("FxwEHR8cEhc1Gh8WIxIHGw"));
        // An explicit JSON null is checked by identity against JSONObject.NULL and stored as "",
        // the same result as a missing key.
        if (json.opt(StringDecoder.decode("FxwEHR8cEhc1Gh8WIxIHGw")) == JSONObject.NULL) {
            adInfo.downloadFilePath = "";
        }
        adInfo.downloadId = json.optString(StringDecoder.decode("FxwEHR8cEhc6Fw"));
        if (json.opt(StringDecoder.decode("FxwEHR8cEhc6Fw")) == JSONObject.NULL) {
            adInfo.downloadId = "";
        }
        adInfo.adPreloadInfo = new AdInfo.AdPreloadInfo();
        adInfo.adPreloadInfo.parseJson(json.optJSONObject(StringDecoder.decode("EhcjARYfHBIXOh0VHA")));
        adInfo.adSplashInfo = new AdInfo.AdSplashInfo();
        adInfo.adSplashInfo.parseJson(json.optJSONObject(StringDecoder.decode("EhcgAx8SABs6HRUc")));
        adInfo.adStyleInfo = new AdStyleInfo();
        adInfo.adStyleInfo.parseJson(json.optJSONObject(StringDecoder.decode("EhcgBwofFjodFRw")));
        // adStyleInfo2 is a second, independent AdStyleInfo read from its own key, not a copy of
        // adStyleInfo.
        adInfo.adStyleInfo2 = new AdStyleInfo();
        adInfo.adStyleInfo2.parseJson(json.optJSONObject(StringDecoder.decode("EhcgBwofFjodFRxB")));
        adInfo.adAggregateInfo = new AdInfo.AdAggregateInfo();
        adInfo.adAggregateInfo.parseJson(json.optJSONObject(StringDecoder.decode("EhcyFBQBFhQSBxY6HRUc")));
        adInfo.adRewardInfo = new AdInfo.AdRewardInfo();
        adInfo.adRewardInfo.parseJson(json.optJSONObject(StringDecoder.decode("EhchFgQSARc6HRUc")));
        adInfo.adStyleConfInfo = new AdInfo.AdStyleConfInfo();
        adInfo.adStyleConfInfo.parseJson(json.optJSONObject(StringDecoder.decode("EhcgBwofFjAcHRU6HRUc")));
        adInfo.fullScreenVideoInfo = new AdInfo.FullScreenVideoInfo();
        adInfo.fullScreenVideoInfo.parseJson(json.optJSONObject(StringDecoder.decode("FQYfHyAQARYWHSUaFxYcOh0VHA")));
        adInfo.adFeedInfo = new AdInfo.AdFeedInfo();
        adInfo.adFeedInfo.parseJson(json.optJSONObject(StringDecoder.decode("Ehc1FhYXOh0VHA")));
        adInfo.adInsertScreenInfo = new AdInfo.AdInsertScreenInfo();
        adInfo.adInsertScreenInfo.parseJson(json.optJSONObject(StringDecoder.decode("Ehc6HQAWAQcgEAEWFh06HRUc")));
        adInfo.adProductInfo = new AdProductInfo();
        adInfo.adProductInfo.parseJson(json.optJSONObject(StringDecoder.decode("EhcjARwXBhAHOh0VHA")));
        // Read as a plain int with a default of 0, and written back only when it is non-zero.
        adInfo.ocpcActionType = json.optInt(StringDecoder.decode("HBADEDIQBxocHScKAxY"));
        adInfo.adMatrixInfo = new AdMatrixInfo();
        adInfo.adMatrixInfo.parseJson(json.optJSONObject(StringDecoder.decode("Ehc-EgcBGgs6HRUc")));
        // trace follows the same null-to-empty rule as downloadFilePath and downloadId.
        adInfo.trace = json.optString(StringDecoder.decode("BwESEBY"));
        if (json.opt(StringDecoder.decode("BwESEBY")) == JSONObject.NULL) {
            adInfo.trace = "";
        }
    }

    /**
     * Writes adInfo into json and returns that same object, so callers can chain or merge into an
     * existing JSONObject.
     */
    public static JSONObject toAdInfoJson(AdInfo adInfo, JSONObject json) {
        // Only a null json gets a new JSONObject. Otherwise the keys are added to the caller's
        // object and its other keys stay in place.
        if (json == null) {
            json = new JSONObject();
        }
        // Nested models go to putModel without a null check here, so any null handling is left to
        // JsonUtils.
        AdInfo.AdBaseInfo adBaseInfo = adInfo.adBaseInfo;
        JsonUtils.putModel(json, StringDecoder.decode("EhcxEgAWOh0VHA"), adBaseInfo);
        AdInfo.AdvertiserInfo advertiserInfo = adInfo.advertiserInfo;
        JsonUtils.putModel(json, StringDecoder.decode("EhcFFgEHGgAWATodFRw"), advertiserInfo);
        AdInfo.AdConversionInfo adConversionInfo = adInfo.adConversionInfo;
        JsonUtils.putModel(json, StringDecoder.decode("EhcwHB0FFgEAGhwdOh0VHA"), adConversionInfo);
        AdInfo.AdMaterialInfo adMaterialInfo = adInfo.adMaterialInfo;
        JsonUtils.putModel(json, StringDecoder.decode("Ehc-EgcWARoSHzodFRw"), adMaterialInfo);
        List<AdInfo.AdTrackInfo> adTrackInfoList = adInfo.adTrackInfoList;
        // The track list goes through putValue rather than putModel, because it is a List of
        // models and not a single model.
        JsonUtils.putValue(json, StringDecoder.decode("EhcnARIQGDodFRw"), adTrackInfoList);
        AdInfo.DownloadSafeInfo downloadSafeInfo = adInfo.downloadSafeInfo;
        JsonUtils.putModel(json, StringDecoder.decode("FxwEHR8cEhcgEhUWOh0VHA"), downloadSafeInfo);
        AdInfo.UnDownloadConf unDownloadConf = adInfo.unDownloadConf;
        JsonUtils.putModel(json, StringDecoder.decode("Bh03HAQdHxwSFzAcHRU"), unDownloadConf);
        int status = adInfo.status;
        // A zero status is left out. When read back, optInt supplies 0 again, so status 0 survives
        // the round trip without a key.
        if (status != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("AAcSBwYA"), status);
        }
        int progress = adInfo.progress;
        if (progress != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("AwEcFAEWAAA"), progress);
        }
        long soFarBytes = adInfo.soFarBytes;
        // Byte counts use the same rule, so soFarBytes of 0 writes nothing while 1024 writes its
        // key with 1024.
        if (soFarBytes != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("ABw1EgExCgcWAA"), soFarBytes);
        }
        long totalBytes = adInfo.totalBytes;
        if (totalBytes != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("BxwHEh8xCgcWAA"), totalBytes);
        }
        String downloadFilePath = adInfo.downloadFilePath;
        // Both null and "" are left out. The reader turns a missing key into "", so a null path
        // comes back as "" and not as null.
        if (downloadFilePath != null && !downloadFilePath.equals("")) {
            String filePathValue = adInfo.downloadFilePath;
            JsonUtils.putValue(json, StringDecoder.decode("FxwEHR8cEhc1Gh8WIxIHGw"), filePathValue);
        }
        String downloadId = adInfo.downloadId;
        if (downloadId != null && !downloadId.equals("")) {
            String downloadIdValue = adInfo.downloadId;
            JsonUtils.putValue(json, StringDecoder.decode("FxwEHR8cEhc6Fw"), downloadIdValue);
        }
        AdInfo.AdPreloadInfo adPreloadInfo = adInfo.adPreloadInfo;
        JsonUtils.putModel(json, StringDecoder.decode("EhcjARYfHBIXOh0VHA"), adPreloadInfo);
        AdInfo.AdSplashInfo adSplashInfo = adInfo.adSplashInfo;
        JsonUtils.putModel(json, StringDecoder.decode("EhcgAx8SABs6HRUc"), adSplashInfo);
        AdStyleInfo adStyleInfo = adInfo.adStyleInfo;
        JsonUtils.putModel(json, StringDecoder.decode("EhcgBwofFjodFRw"), adStyleInfo);
        AdStyleInfo adStyleInfo2 = adInfo.adStyleInfo2;
        JsonUtils.putModel(json, StringDecoder.decode("EhcgBwofFjodFRxB"), adStyleInfo2);
        AdInfo.AdAggregateInfo adAggregateInfo = adInfo.adAggregateInfo;
        JsonUtils.putModel(json, StringDecoder.decode("EhcyFBQBFhQSBxY6HRUc"), adAggregateInfo);
        AdInfo.AdRewardInfo adRewardInfo = adInfo.adRewardInfo;
        JsonUtils.putModel(json, StringDecoder.decode("EhchFgQSARc6HRUc"), adRewardInfo);
        AdInfo.AdStyleConfInfo adStyleConfInfo = adInfo.adStyleConfInfo;
        JsonUtils.putModel(json, StringDecoder.decode("EhcgBwofFjAcHRU6HRUc"), adStyleConfInfo);
        AdInfo.FullScreenVideoInfo fullScreenVideoInfo = adInfo.fullScreenVideoInfo;
        JsonUtils.putModel(json, StringDecoder.decode("FQYfHyAQARYWHSUaFxYcOh0VHA"), fullScreenVideoInfo);
        AdInfo.AdFeedInfo adFeedInfo = adInfo.adFeedInfo;
        JsonUtils.putModel(json, StringDecoder.decode("Ehc1FhYXOh0VHA"), adFeedInfo);
        AdInfo.AdInsertScreenInfo adInsertScreenInfo = adInfo.adInsertScreenInfo;
        JsonUtils.putModel(json, StringDecoder.decode("Ehc6HQAWAQcgEAEWFh06HRUc"), adInsertScreenInfo);
        AdProductInfo adProductInfo = adInfo.adProductInfo;
        JsonUtils.putModel(json, StringDecoder.decode("EhcjARwXBhAHOh0VHA"), adProductInfo);
        // ocpcActionType is left out when it is zero, matching the 0 default that optInt gives on
        // reading.
        int ocpcActionType = adInfo.ocpcActionType;
        if (ocpcActionType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("HBADEDIQBxocHScKAxY"), ocpcActionType);
        }
        AdMatrixInfo adMatrixInfo = adInfo.adMatrixInfo;
        JsonUtils.putModel(json, StringDecoder.decode("Ehc-EgcBGgs6HRUc"), adMatrixInfo);
        // An empty or null trace writes no key, so parsing the output gives "".
        String trace = adInfo.trace;
        if (trace != null && !trace.equals("")) {
            String traceValue = adInfo.trace;
            JsonUtils.putValue(json, StringDecoder.decode("BwESEBY"), traceValue);
        }
        // The returned object is the one passed in, or the new one when the argument was null.
        return json;
    }

    /**
     * Bridges the generic JsonParser call to parseAdInfo.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseAdInfo((AdInfo) jsonModel, json);
    }

    /**
     * Bridges the generic JsonParser call to toAdInfoJson and passes its returned object back
     * unchanged.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toAdInfoJson((AdInfo) jsonModel, json);
    }
}
