/*
 * Copies the fields of an AppInfoParam to and from a JSONObject. parseJson reads every key with
 * the opt accessors, so a missing key yields 0, "" or false, and a key holding JSON null is forced
 * to an empty string. toJson writes only fields that differ from those same defaults, so a parse
 * followed by a write drops zero numbers, empty strings and false flags without changing what a
 * later parse returns. The two instance overrides let code holding a plain JsonModel reach the
 * static methods through the JsonParser interface. Each field's read and write use the same
 * encoded key argument, so both directions stay on one key per field.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.core.webview.jshandler.AppInfoHandler.AppInfoParam;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class AppInfoParamJsonParser implements com.kwad.sdk.core.JsonParser {
    /**
     * A null jsonObject returns at once and leaves appInfoParam untouched. Otherwise every field
     * is overwritten, including fields whose keys are absent, which reset to 0, "" or false.
     * appInfoParam must be non-null or the first field write throws NullPointerException.
     */
    public static void parseJson(AppInfoParam appInfoParam, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt gives 0 when the key is absent or its value cannot be converted to an int.
        appInfoParam.type = jsonObject.optInt(StringDecoder.decode("BwoDFg"));
        appInfoParam.appName = jsonObject.optString(StringDecoder.decode("EgMDPRIeFg"));
        // The value is read a second time with opt to catch an explicit JSON null. Comparing by
        // identity works because org.json represents null with the single JSONObject.NULL
        // sentinel. Whatever optString returned is then replaced by "", the same result a missing
        // key gives.
        if (jsonObject.opt(StringDecoder.decode("EgMDPRIeFg")) == JSONObject.NULL) {
            appInfoParam.appName = "";
        }
        appInfoParam.packageName = jsonObject.optString(StringDecoder.decode("AxgUPRIeFg"));
        if (jsonObject.opt(StringDecoder.decode("AxgUPRIeFg")) == JSONObject.NULL) {
            appInfoParam.packageName = "";
        }
        appInfoParam.version = jsonObject.optString(StringDecoder.decode("BRYBABocHQ"));
        if (jsonObject.opt(StringDecoder.decode("BRYBABocHQ")) == JSONObject.NULL) {
            appInfoParam.version = "";
        }
        // The int and boolean fields need no JSONObject.NULL check, because optInt and optBoolean
        // fall back to 0 and false for a null value.
        appInfoParam.versionCode = jsonObject.optInt(StringDecoder.decode("BRYBABocHTAcFxY"));
        appInfoParam.targetSdkVersion = jsonObject.optInt(StringDecoder.decode("EgMDIBoJFg"));
        appInfoParam.desc = jsonObject.optString(StringDecoder.decode("HhdG"));
        if (jsonObject.opt(StringDecoder.decode("HhdG")) == JSONObject.NULL) {
            appInfoParam.desc = "";
        }
        appInfoParam.url = jsonObject.optString(StringDecoder.decode("BgEf"));
        if (jsonObject.opt(StringDecoder.decode("BgEf")) == JSONObject.NULL) {
            appInfoParam.url = "";
        }
        appInfoParam.permissionUrl = jsonObject.optString(StringDecoder.decode("EgMDPxodGA"));
        if (jsonObject.opt(StringDecoder.decode("EgMDPxodGA")) == JSONObject.NULL) {
            appInfoParam.permissionUrl = "";
        }
        appInfoParam.icon = jsonObject.optString(StringDecoder.decode("GhAcHQ"));
        if (jsonObject.opt(StringDecoder.decode("GhAcHQ")) == JSONObject.NULL) {
            appInfoParam.icon = "";
        }
        appInfoParam.description = jsonObject.optString(StringDecoder.decode("FxYAEA"));
        if (jsonObject.opt(StringDecoder.decode("FxYAEA")) == JSONObject.NULL) {
            appInfoParam.description = "";
        }
        appInfoParam.appId = jsonObject.optString(StringDecoder.decode("EgMDOhc"));
        if (jsonObject.opt(StringDecoder.decode("EgMDOhc")) == JSONObject.NULL) {
            appInfoParam.appId = "";
        }
        appInfoParam.developer = jsonObject.optString(StringDecoder.decode("HhIBGBYHJgEa"));
        if (jsonObject.opt(StringDecoder.decode("HhIBGBYHJgEa")) == JSONObject.NULL) {
            appInfoParam.developer = "";
        }
        // optBoolean gives false when the key is absent or the value is not a boolean, which
        // matches toJson writing these flags only when true.
        appInfoParam.isPrivacyShown = jsonObject.optBoolean(StringDecoder.decode("FxoAEhEfFj8SHRcaHRQjEhQWNxYWAz8aHRg"));
        appInfoParam.isPermissionShown = jsonObject.optBoolean(StringDecoder.decode("GgA_Eh0XABASAxYgBgMDHAEHFhc"));
        appInfoParam.isDeveloperShown = jsonObject.optBoolean(StringDecoder.decode("GgA1ARwePxoFFg"));
    }

    /**
     * A null jsonObject is replaced by a new one. Otherwise the caller's object is filled in place
     * and returned, and any keys already in it that are skipped here are left as they were.
     */
    public static JSONObject toJson(AppInfoParam appInfoParam, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int type = appInfoParam.type;
        // Zero counts as unset and is not written. For example, type 0 produces no key, and
        // parsing that output gives 0 again through optInt.
        if (type != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode("BwoDFg"), type);
        }
        String appName = appInfoParam.appName;
        // null and "" are both skipped. Since parsing turns a missing or null key into "", a field
        // holding null comes back as "" after a write and a parse.
        if (appName != null && !appName.equals("")) {
            String appNameValue = appInfoParam.appName;
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode("EgMDPRIeFg"), appNameValue);
        }
        String packageName = appInfoParam.packageName;
        if (packageName != null && !packageName.equals("")) {
            String packageNameValue = appInfoParam.packageName;
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode("AxgUPRIeFg"), packageNameValue);
        }
        String version = appInfoParam.version;
        if (version != null && !version.equals("")) {
            String versionValue = appInfoParam.version;
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode("BRYBABocHQ"), versionValue);
        }
        int versionCode = appInfoParam.versionCode;
        if (versionCode != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode("BRYBABocHTAcFxY"), versionCode);
        }
        int targetSdkVersion = appInfoParam.targetSdkVersion;
        if (targetSdkVersion != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode("EgMDIBoJFg"), targetSdkVersion);
        }
        String desc = appInfoParam.desc;
        if (desc != null && !desc.equals("")) {
            String descValue = appInfoParam.desc;
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode("HhdG"), descValue);
        }
        String url = appInfoParam.url;
        if (url != null && !url.equals("")) {
            String urlValue = appInfoParam.url;
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode("BgEf"), urlValue);
        }
        String permissionUrl = appInfoParam.permissionUrl;
        if (permissionUrl != null && !permissionUrl.equals("")) {
            String permissionUrlValue = appInfoParam.permissionUrl;
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode("EgMDPxodGA"), permissionUrlValue);
        }
        String icon = appInfoParam.icon;
        if (icon != null && !icon.equals("")) {
            String iconValue = appInfoParam.icon;
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode("GhAcHQ"), iconValue);
        }
        String description = appInfoParam.description;
        if (description != null && !description.equals("")) {
            String descriptionValue = appInfoParam.description;
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode("FxYAEA"), descriptionValue);
        }
        String appId = appInfoParam.appId;
        if (appId != null && !appId.equals("")) {
            String appIdValue = appInfoParam.appId;
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode("EgMDOhc"), appIdValue);
        }
        String developer = appInfoParam.developer;
        if (developer != null && !developer.equals("")) {
            String developerValue = appInfoParam.developer;
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode("HhIBGBYHJgEa"), developerValue);
        }
        boolean privacyShown = appInfoParam.isPrivacyShown;
        // Only true is written, because an absent key already reads back as false.
        if (privacyShown) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode("FxoAEhEfFj8SHRcaHRQjEhQWNxYWAz8aHRg"), privacyShown);
        }
        boolean permissionShown = appInfoParam.isPermissionShown;
        if (permissionShown) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode("GgA_Eh0XABASAxYgBgMDHAEHFhc"), permissionShown);
        }
        boolean developerShown = appInfoParam.isDeveloperShown;
        if (developerShown) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode("GgA1ARwePxoFFg"), developerShown);
        }
        return jsonObject;
    }

    /**
     * Throws ClassCastException if jsonModel is not an AppInfoParam. The same holds for toJson
     * below.
     */
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject jsonObject) {
        parseJson((AppInfoParam) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((AppInfoParam) jsonModel, jsonObject);
    }
}
