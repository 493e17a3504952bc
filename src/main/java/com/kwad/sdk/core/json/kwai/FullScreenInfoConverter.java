/*
 * Converts a full-screen block that holds one nested interaction model. The nested part is handed
 * to that model's own parseJson when reading and to JsonUtils.putModel when writing.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class FullScreenInfoConverter implements JsonParser {
    public static void parseJson(AdMatrixInfo.FullScreenInfo fullScreenInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // Every parse creates a new interaction object and replaces any earlier one. If the nested
        // key is absent, optJSONObject gives null, and that null is what the nested parseJson
        // receives.
        fullScreenInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        fullScreenInfo.interactionInfo.parseJson(json.optJSONObject(StringDecoder.decode("Gh0HFgESEAcaHB06HRUc")));
    }

    public static JSONObject toJson(AdMatrixInfo.FullScreenInfo fullScreenInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode("Gh0HFgESEAcaHB06HRUc"), fullScreenInfo.interactionInfo);
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((AdMatrixInfo.FullScreenInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdMatrixInfo.FullScreenInfo) model, json);
    }
}
