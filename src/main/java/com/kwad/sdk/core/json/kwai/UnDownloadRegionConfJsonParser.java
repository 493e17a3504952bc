/*
 * Maps the three int fields of AdInfo.UnDownloadRegionConf to and from JSON. Reading uses optInt,
 * so a missing key becomes 0. Writing skips any field equal to 0, so a zero value and an absent
 * key read back the same.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.response.model.AdInfo;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class UnDownloadRegionConfJsonParser implements com.kwad.sdk.core.JsonParser {
    /**
     * A null jsonObject leaves the model unchanged. Otherwise all three fields are overwritten,
     * with 0 for any key that is missing or not convertible to an int.
     */
    public static void parseJson(AdInfo.UnDownloadRegionConf unDownloadRegionConf, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        unDownloadRegionConf.materialJumpType = jsonObject.optInt(StringDecoder.decode("HhIHFgEaEh85Bh4DJwoDFg"));
        unDownloadRegionConf.actionBarType = jsonObject.optInt(StringDecoder.decode("EhAHGhwdMRIBJwoDFg"));
        unDownloadRegionConf.describeBarType = jsonObject.optInt(StringDecoder.decode("FxYAEAEaERYxEgEnCgMW"));
    }

    public static JSONObject toJson(AdInfo.UnDownloadRegionConf unDownloadRegionConf, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Example: materialJumpType 2, actionBarType 0 and describeBarType 1 write two keys.
        // Parsing that output restores 2, 0 and 1, because the missing key reads as 0.
        int materialJumpType = unDownloadRegionConf.materialJumpType;
        if (materialJumpType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode("HhIHFgEaEh85Bh4DJwoDFg"), materialJumpType);
        }
        int actionBarType = unDownloadRegionConf.actionBarType;
        if (actionBarType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode("EhAHGhwdMRIBJwoDFg"), actionBarType);
        }
        int describeBarType = unDownloadRegionConf.describeBarType;
        if (describeBarType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode("FxYAEAEaERYxEgEnCgMW"), describeBarType);
        }
        return jsonObject;
    }

    /**
     * Casts to AdInfo.UnDownloadRegionConf, so any other JsonModel throws ClassCastException.
     */
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject jsonObject) {
        parseJson((AdInfo.UnDownloadRegionConf) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((AdInfo.UnDownloadRegionConf) jsonModel, jsonObject);
    }
}
