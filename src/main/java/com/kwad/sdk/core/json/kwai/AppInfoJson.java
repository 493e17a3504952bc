/*
 * Maps an AppInfoParams to and from a JSONObject: seven string fields, an int versionCode and a
 * long size, each under a key decoded at runtime. parseFromJson reads with optString, optInt or
 * optLong, and for string fields it then replaces a JSON null with "". If the JSONObject is null,
 * parseFromJson leaves the model untouched. toJson skips null or empty strings and zero numbers,
 * so its output parses back to the same values, except that a null string returns as "". When
 * handed a JSONObject, toJson adds to that object and returns it; when handed null, it builds a
 * new one.
 */
package com.kwad.sdk.core.json.kwai;

import strings.codec.StringDecoder;

import com.kwad.components.core.webview.jshandler.appstatus.AppInfoParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AppInfoJson implements JsonParser {
    public static void parseFromJson(AppInfoParams appInfoParams, JSONObject json) {
        if (json == null) {
            return;
        }
        // When the key holds JSON null, the string field is assigned twice: first from optString,
        // then with "". The result therefore does not depend on how optString renders null.
        appInfoParams.appName = json.optString(StringDecoder.decode("EgMDPRIeFg"));
        if (json.opt(StringDecoder.decode("EgMDPRIeFg")) == JSONObject.NULL) {
            appInfoParams.appName = "";
        }
        appInfoParams.packageName = json.optString(StringDecoder.decode("AxgUPRIeFg"));
        if (json.opt(StringDecoder.decode("AxgUPRIeFg")) == JSONObject.NULL) {
            appInfoParams.packageName = "";
        }
        appInfoParams.version = json.optString(StringDecoder.decode("BRYBABocHQ"));
        if (json.opt(StringDecoder.decode("BRYBABocHQ")) == JSONObject.NULL) {
            appInfoParams.version = "";
        }
        // The numeric fields have no null check. optInt and optLong return 0 for a missing key,
        // which is the same value toJson leaves out.
        appInfoParams.versionCode = json.optInt(StringDecoder.decode("BRYBABocHTAcFxY"));
        appInfoParams.size = json.optLong(StringDecoder.decode("EgMDIBoJFg"));
        appInfoParams.description = json.optString(StringDecoder.decode("HhdG"));
        if (json.opt(StringDecoder.decode("HhdG")) == JSONObject.NULL) {
            appInfoParams.description = "";
        }
        appInfoParams.url = json.optString(StringDecoder.decode("BgEf"));
        if (json.opt(StringDecoder.decode("BgEf")) == JSONObject.NULL) {
            appInfoParams.url = "";
        }
        appInfoParams.icon = json.optString(StringDecoder.decode("GhAcHQ"));
        if (json.opt(StringDecoder.decode("GhAcHQ")) == JSONObject.NULL) {
            appInfoParams.icon = "";
        }
        appInfoParams.extra = json.optString(StringDecoder.decode("FxYAEA"));
        if (json.opt(StringDecoder.decode("FxYAEA")) == JSONObject.NULL) {
            appInfoParams.extra = "";
        }
    }

    public static JSONObject toJson(AppInfoParams appInfoParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String appName = appInfoParams.appName;
        if (appName != null && !appName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("EgMDPRIeFg"), appInfoParams.appName);
        }
        String packageName = appInfoParams.packageName;
        if (packageName != null && !packageName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("AxgUPRIeFg"), appInfoParams.packageName);
        }
        String version = appInfoParams.version;
        if (version != null && !version.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("BRYBABocHQ"), appInfoParams.version);
        }
        int versionCode = appInfoParams.versionCode;
        // Zero counts as absent: a versionCode of 0 produces no key at all, and the parser maps
        // the missing key back to 0.
        if (versionCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("BRYBABocHTAcFxY"), versionCode);
        }
        long size = appInfoParams.size;
        // Size follows the same zero rule. Size 0 is omitted, and any non-zero value, negative
        // included, is written.
        if (size != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("EgMDIBoJFg"), size);
        }
        String description = appInfoParams.description;
        if (description != null && !description.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("HhdG"), appInfoParams.description);
        }
        String url = appInfoParams.url;
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("BgEf"), appInfoParams.url);
        }
        String icon = appInfoParams.icon;
        if (icon != null && !icon.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("GhAcHQ"), appInfoParams.icon);
        }
        String extra = appInfoParams.extra;
        if (extra != null && !extra.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("FxYAEA"), appInfoParams.extra);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException if the model is not an AppInfoParams.
        parseFromJson((AppInfoParams) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AppInfoParams) jsonModel, json);
    }
}
