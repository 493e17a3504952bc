/*
 * Converts an AdInfo.DownloadSafeInfo to and from a JSONObject, resolving each key from an encoded
 * literal through StringDecoder.decode. fromJson fills the strings, the package size, the flags
 * and a nested ComplianceInfo. toJson writes them back and skips empty strings, a zero size and
 * false flags, except for two flags that it writes every time. The nested object goes through its
 * own parseJson on the way in and through JsonUtils.putModel on the way out, while parseJson and
 * toJson(JsonModel, ...) cast the generic model and delegate to the static pair.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class DownloadSafeInfoJson implements JsonParser {
    /**
     * A null object returns at once, leaving every field, complianceInfo included, as it was.
     */
    public static void fromJson(AdInfo.DownloadSafeInfo downloadSafeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        downloadSafeInfo.permissionInfo = jSONObject.optString(StringDecoder.decode("AxYBHhoAABocHTodFRw"));
        // optString gives the text "null" for an explicit JSON null, so it is replaced with "" to
        // match a missing key.
        if (jSONObject.opt(StringDecoder.decode("AxYBHhoAABocHTodFRw")) == JSONObject.NULL) {
            downloadSafeInfo.permissionInfo = "";
        }
        downloadSafeInfo.appName = jSONObject.optString(StringDecoder.decode("EgMDPRIeFg"));
        if (jSONObject.opt(StringDecoder.decode("EgMDPRIeFg")) == JSONObject.NULL) {
            downloadSafeInfo.appName = "";
        }
        downloadSafeInfo.corporationName = jSONObject.optString(StringDecoder.decode("EBwBAxwBEgcaHB09Eh4W"));
        if (jSONObject.opt(StringDecoder.decode("EBwBAxwBEgcaHB09Eh4W")) == JSONObject.NULL) {
            downloadSafeInfo.corporationName = "";
        }
        // optLong gives 0 when the size is missing, null or not a number.
        downloadSafeInfo.packageSize = jSONObject.optLong(StringDecoder.decode("AxIQGBIUFiAaCRY"));
        downloadSafeInfo.appVersion = jSONObject.optString(StringDecoder.decode("EgMDJRYBABocHQ"));
        if (jSONObject.opt(StringDecoder.decode("EgMDJRYBABocHQ")) == JSONObject.NULL) {
            downloadSafeInfo.appVersion = "";
        }
        downloadSafeInfo.appPrivacyUrl = jSONObject.optString(StringDecoder.decode("EgMDIwEaBRIQCiYBHw"));
        if (jSONObject.opt(StringDecoder.decode("EgMDIwEaBRIQCiYBHw")) == JSONObject.NULL) {
            downloadSafeInfo.appPrivacyUrl = "";
        }
        downloadSafeInfo.appPermissionInfoUrl = jSONObject.optString(StringDecoder.decode("EgMDIxYBHhoAABocHTodFRwmAR8"));
        if (jSONObject.opt(StringDecoder.decode("EgMDIxYBHhoAABocHTodFRwmAR8")) == JSONObject.NULL) {
            downloadSafeInfo.appPermissionInfoUrl = "";
        }
        // These two switches fall back to false when the key is missing.
        downloadSafeInfo.secWindowPopNoWifiSwitch = jSONObject.optBoolean(StringDecoder.decode("ABYQJBodFxwEIxwDPRwkGhUaIAQaBxAb"));
        downloadSafeInfo.secWindowPopSwitch = jSONObject.optBoolean(StringDecoder.decode("ABYQJBodFxwEIxwDIAQaBxAb"));
        // The fallback here is not plain false but the Boolean parsed from a decoded literal,
        // which is true only when that text equals "true" ignoring case. webPageTipbarSwitch below
        // uses the same fallback.
        downloadSafeInfo.downloadPauseEnable = jSONObject.optBoolean(StringDecoder.decode("FxwEHR8cEhcjEgYAFjYdEhEfFg"), new Boolean(StringDecoder.decode("FRIfABY")).booleanValue());
        downloadSafeInfo.windowPopUrl = jSONObject.optString(StringDecoder.decode("BBodFxwEIxwDJgEf"));
        if (jSONObject.opt(StringDecoder.decode("BBodFxwEIxwDJgEf")) == JSONObject.NULL) {
            downloadSafeInfo.windowPopUrl = "";
        }
        downloadSafeInfo.webPageTipbarSwitch = jSONObject.optBoolean(StringDecoder.decode("BBYRIxIUFicaAxESASAEGgcQGw"), new Boolean(StringDecoder.decode("FRIfABY")).booleanValue());
        downloadSafeInfo.webPageTipbarText = jSONObject.optString(StringDecoder.decode("BBYRIxIUFicaAxESAScWCwc"));
        if (jSONObject.opt(StringDecoder.decode("BBYRIxIUFicaAxESAScWCwc")) == JSONObject.NULL) {
            downloadSafeInfo.webPageTipbarText = "";
        }
        downloadSafeInfo.autoDownloadUrl = jSONObject.optString(StringDecoder.decode("EgYHHDccBB0fHBIXJgEf"));
        if (jSONObject.opt(StringDecoder.decode("EgYHHDccBB0fHBIXJgEf")) == JSONObject.NULL) {
            downloadSafeInfo.autoDownloadUrl = "";
        }
        // A fresh ComplianceInfo replaces any earlier one on every call, even when the nested key
        // is absent. It is handed the result of optJSONObject, which is null when the key is
        // missing or not an object.
        downloadSafeInfo.complianceInfo = new AdInfo.ComplianceInfo();
        downloadSafeInfo.complianceInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("EBweAx8aEh0QFjodFRw")));
    }

    /**
     * Uses the given object, or a new one when it is null, and returns it. Most fields are left
     * out when they are empty, zero or false, since fromJson reads those back as the same
     * defaults.
     */
    public static JSONObject toJson(AdInfo.DownloadSafeInfo downloadSafeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (!(downloadSafeInfo.permissionInfo == null || downloadSafeInfo.permissionInfo.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("AxYBHhoAABocHTodFRw"), downloadSafeInfo.permissionInfo);
        }
        if (!(downloadSafeInfo.appName == null || downloadSafeInfo.appName.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("EgMDPRIeFg"), downloadSafeInfo.appName);
        }
        if (!(downloadSafeInfo.corporationName == null || downloadSafeInfo.corporationName.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("EBwBAxwBEgcaHB09Eh4W"), downloadSafeInfo.corporationName);
        }
        // Zero counts as unset and is omitted.
        if (downloadSafeInfo.packageSize != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("AxIQGBIUFiAaCRY"), downloadSafeInfo.packageSize);
        }
        if (!(downloadSafeInfo.appVersion == null || downloadSafeInfo.appVersion.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("EgMDJRYBABocHQ"), downloadSafeInfo.appVersion);
        }
        if (!(downloadSafeInfo.appPrivacyUrl == null || downloadSafeInfo.appPrivacyUrl.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("EgMDIwEaBRIQCiYBHw"), downloadSafeInfo.appPrivacyUrl);
        }
        if (!(downloadSafeInfo.appPermissionInfoUrl == null || downloadSafeInfo.appPermissionInfoUrl.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("EgMDIxYBHhoAABocHTodFRwmAR8"), downloadSafeInfo.appPermissionInfoUrl);
        }
        // Only true is written, since a missing key reads back as false.
        if (downloadSafeInfo.secWindowPopNoWifiSwitch) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("ABYQJBodFxwEIxwDPRwkGhUaIAQaBxAb"), downloadSafeInfo.secWindowPopNoWifiSwitch);
        }
        if (downloadSafeInfo.secWindowPopSwitch) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("ABYQJBodFxwEIxwDIAQaBxAb"), downloadSafeInfo.secWindowPopSwitch);
        }
        // Written unconditionally because the read fallback comes from a decoded literal rather
        // than false. Always storing the value means a false flag reads back as false whatever
        // that fallback is.
        JsonUtils.putValue(jSONObject, StringDecoder.decode("FxwEHR8cEhcjEgYAFjYdEhEfFg"), downloadSafeInfo.downloadPauseEnable);
        if (!(downloadSafeInfo.windowPopUrl == null || downloadSafeInfo.windowPopUrl.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("BBodFxwEIxwDJgEf"), downloadSafeInfo.windowPopUrl);
        }
        // Always written for the same reason as the pause flag, so the read result does not depend
        // on the fallback.
        JsonUtils.putValue(jSONObject, StringDecoder.decode("BBYRIxIUFicaAxESASAEGgcQGw"), downloadSafeInfo.webPageTipbarSwitch);
        if (!(downloadSafeInfo.webPageTipbarText == null || downloadSafeInfo.webPageTipbarText.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("BBYRIxIUFicaAxESAScWCwc"), downloadSafeInfo.webPageTipbarText);
        }
        if (!(downloadSafeInfo.autoDownloadUrl == null || downloadSafeInfo.autoDownloadUrl.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("EgYHHDccBB0fHBIXJgEf"), downloadSafeInfo.autoDownloadUrl);
        }
        AdInfo.ComplianceInfo complianceInfo = downloadSafeInfo.complianceInfo;
        // The nested compliance data is written under its own key through JsonUtils.putModel;
        // after fromJson this is the instance that fromJson created.
        JsonUtils.putModel(jSONObject, StringDecoder.decode("EBweAx8aEh0QFjodFRw"), complianceInfo);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Casts and delegates, so a model of any other type makes the cast throw
        // ClassCastException.
        fromJson((AdInfo.DownloadSafeInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Casts in the same way and returns the object built by the static toJson.
        return toJson((AdInfo.DownloadSafeInfo) jsonModel, jSONObject);
    }
}
