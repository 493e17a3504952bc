/*
 * Maps an AdInfo.UnDownloadConf, whose only handled content is one nested UnDownloadRegionConf, to
 * and from JSON. Parsing hands the nested object to that model's own parseJson, and writing hands
 * it to JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.response.model.AdInfo;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class UnDownloadConfJsonParser implements com.kwad.sdk.core.JsonParser {
    public static void parseJson(AdInfo.UnDownloadConf unDownloadConf, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A fresh UnDownloadRegionConf replaces any earlier one on every parse, even when the
        // nested key is missing. optJSONObject returns null for a missing or non-object value, and
        // that null is what the nested parseJson receives.
        unDownloadConf.unDownloadRegionConf = new AdInfo.UnDownloadRegionConf();
        unDownloadConf.unDownloadRegionConf.parseJson(jsonObject.optJSONObject(StringDecoder.decode("Bh03HAQdHxwSFyEWFBocHTAcHRU")));
    }

    public static JSONObject toJson(AdInfo.UnDownloadConf unDownloadConf, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        AdInfo.UnDownloadRegionConf unDownloadRegionConf = unDownloadConf.unDownloadRegionConf;
        // Unlike the scalar fields in the other parsers, this nested model is passed on with no
        // default-value check in front of it.
        com.kwad.sdk.utils.JsonUtils.putModel(jsonObject, StringDecoder.decode("Bh03HAQdHxwSFyEWFBocHTAcHRU"), unDownloadRegionConf);
        return jsonObject;
    }

    /**
     * Casts to AdInfo.UnDownloadConf, so any other JsonModel throws ClassCastException.
     */
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject jsonObject) {
        parseJson((AdInfo.UnDownloadConf) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((AdInfo.UnDownloadConf) jsonModel, jsonObject);
    }
}
