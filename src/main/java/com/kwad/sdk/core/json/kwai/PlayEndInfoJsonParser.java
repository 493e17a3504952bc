/*
 * Maps an AdStyleInfo.PlayEndInfo to and from JSON: two int fields, type and showLandingPage3, and
 * two nested models, adWebCardInfo and endTopToolBarInfo. readFromJson fills the model in place
 * and writeToJson builds the matching object. The JsonConverter methods cast the model and
 * delegate.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.response.model.AdStyleInfo;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class PlayEndInfoJsonParser
        implements com.kwad.sdk.core.JsonConverter {
    public static void readFromJson(AdStyleInfo.PlayEndInfo playEndInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        playEndInfo.type = jSONObject.optInt(StringDecoder.decode("BwoDFg"));
        // Like type, showLandingPage3 reads as 0 when it is absent or not numeric.
        playEndInfo.showLandingPage3 = jSONObject.optInt(StringDecoder.decode("ABscBD8SHRcaHRQjEhQWQA"));
        // Both nested models are replaced with new instances on every read, even when their keys
        // are absent.
        playEndInfo.adWebCardInfo = new AdStyleInfo.PlayEndInfo.AdWebCardInfo();
        playEndInfo.adWebCardInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("EhckFhEwEgEXOh0VHA")));
        playEndInfo.endTopToolBarInfo = new AdStyleInfo.PlayEndInfo.EndTopToolBarInfo();
        playEndInfo.endTopToolBarInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("Fh0XJxwDJxwcHzESATodFRw")));
    }

    public static JSONObject writeToJson(AdStyleInfo.PlayEndInfo playEndInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int type = playEndInfo.type;
        if (type != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode("BwoDFg"), type);
        }
        int showLandingPage3 = playEndInfo.showLandingPage3;
        // Zero values are omitted: for example, type 0 with showLandingPage3 2 writes only the
        // showLandingPage3 key, and reading it back restores type as 0.
        if (showLandingPage3 != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode("ABscBD8SHRcaHRQjEhQWQA"), showLandingPage3);
        }
        com.kwad.sdk.utils.JsonUtils.putModel(jSONObject, StringDecoder.decode("EhckFhEwEgEXOh0VHA"), playEndInfo.adWebCardInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(jSONObject, StringDecoder.decode("Fh0XJxwDJxwcHzESATodFRw"), playEndInfo.endTopToolBarInfo);
        return jSONObject;
    }

    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel model, JSONObject jSONObject) {
        readFromJson((AdStyleInfo.PlayEndInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel model, JSONObject jSONObject) {
        return writeToJson((AdStyleInfo.PlayEndInfo) model, jSONObject);
    }
}
