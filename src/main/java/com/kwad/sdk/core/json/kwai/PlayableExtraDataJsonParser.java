/*
 * Serializes the single playableExtraData string of a
 * PlayableExtraDataHandler.PlayableExtraDataHolder to and from JSON. readFromJson copies the value
 * into the holder, and writeToJson puts it into a given or new JSONObject. parseJson and toJson
 * cast the generic model and delegate.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.core.webview.jshandler.PlayableExtraDataHandler;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class PlayableExtraDataJsonParser
        implements com.kwad.sdk.core.JsonConverter {
    public static void readFromJson(PlayableExtraDataHandler.PlayableExtraDataHolder playableExtraDataHolder, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        playableExtraDataHolder.playableExtraData =
                jSONObject.optString(StringDecoder.decode("Ax8SChIRHxY2CwcBEjcSBxI"));
        // optString gives "" for a missing key, but an explicit JSON null would come back as
        // non-empty text, so it is forced to "" here.
        if (jSONObject.opt(StringDecoder.decode("Ax8SChIRHxY2CwcBEjcSBxI")) == JSONObject.NULL) {
            playableExtraDataHolder.playableExtraData = "";
        }
    }

    public static JSONObject writeToJson(PlayableExtraDataHandler.PlayableExtraDataHolder playableExtraDataHolder, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A null or empty string is left out, and either one reads back as "", so a null field is
        // not restored as null.
        if (playableExtraDataHolder.playableExtraData != null && !playableExtraDataHolder.playableExtraData.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode("Ax8SChIRHxY2CwcBEjcSBxI"), playableExtraDataHolder.playableExtraData);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel model, JSONObject jSONObject) {
        readFromJson((PlayableExtraDataHandler.PlayableExtraDataHolder) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel model, JSONObject jSONObject) {
        return writeToJson((PlayableExtraDataHandler.PlayableExtraDataHolder) model, jSONObject);
    }
}
