/*
 * Maps an SdkVersionInfo's numeric version code and two version strings to and from a JSONObject.
 * parseJson reads them with org.json's opt methods, and toJson writes back only a non-zero code
 * and non-empty strings, so default values produce no key.
 */
package com.kwad.sdk.core.json.kwai;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class SdkVersionInfoJson implements com.kwad.sdk.core.JsonParser {
    public static void parseJson(com.kwad.sdk.info.SdkInfo.SdkVersionInfo sdkVersionInfo, JSONObject json) {
        // A null json is a no-op; otherwise all three fields are overwritten, with 0 or the empty
        // string for absent keys.
        if (json == null) {
            return;
        }

        sdkVersionInfo.versionCode = json.optInt(StringDecoder.decode("FwA"));
        sdkVersionInfo.sdkVersion = json.optString(StringDecoder.decode("AAU"));
        // Resets an explicit JSON null to the empty string; the same guard follows subVersion.
        if (json.opt(StringDecoder.decode("AAU")) == JSONObject.NULL) {
            sdkVersionInfo.sdkVersion = "";
        }
        sdkVersionInfo.subVersion = json.optString(StringDecoder.decode("AAMF"));
        if (json.opt(StringDecoder.decode("AAMF")) == JSONObject.NULL) {
            sdkVersionInfo.subVersion = "";
        }
    }

    public static JSONObject toJson(com.kwad.sdk.info.SdkInfo.SdkVersionInfo sdkVersionInfo, JSONObject json) {
        if (json == null) {
            // Starts from a new object only when none is passed; otherwise it adds to the caller's
            // object and returns it.
            json = new JSONObject();
        }
        int versionCode = sdkVersionInfo.versionCode;
        // A 0 code is omitted; parseJson reads the absent key back as 0.
        if (versionCode != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("FwA"), versionCode);
        }
        String sdkVersion = sdkVersionInfo.sdkVersion;
        if (sdkVersion != null && !sdkVersion.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("AAU"), sdkVersionInfo.sdkVersion);
        }
        String subVersion = sdkVersionInfo.subVersion;
        if (subVersion != null && !subVersion.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("AAMF"), sdkVersionInfo.subVersion);
        }
        return json;
    }

    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel model, JSONObject json) {
        // Casts to SdkVersionInfo; any other model type throws ClassCastException.
        parseJson((com.kwad.sdk.info.SdkInfo.SdkVersionInfo) model, json);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel model, JSONObject json) {
        return toJson((com.kwad.sdk.info.SdkInfo.SdkVersionInfo) model, json);
    }
}
