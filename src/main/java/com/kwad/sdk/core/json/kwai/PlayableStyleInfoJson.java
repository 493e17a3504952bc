/*
 * Reads and writes the single playableOrientation field of AdInfo.PlayableStyleInfo under a key
 * decoded by StringDecoder. fromJson ignores a null object, and toJson fills the given or a new
 * JSONObject and returns it.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class PlayableStyleInfoJson implements JsonParser {
    public static void fromJson(AdInfo.PlayableStyleInfo playableStyleInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        playableStyleInfo.playableOrientation = json.optInt(StringDecoder.decode("Ax8SChIRHxY8ARoWHQcSBxocHQ"));
    }

    public static JSONObject toJson(AdInfo.PlayableStyleInfo playableStyleInfo, JSONObject json) {
        JSONObject result = json;
        if (result == null) {
            result = new JSONObject();
        }
        int playableOrientation = playableStyleInfo.playableOrientation;
        // Zero is left out because fromJson's optInt gives 0 for a missing key, so the value still
        // reads back unchanged.
        if (playableOrientation != 0) {
            JsonUtils.putValue(result, StringDecoder.decode("Ax8SChIRHxY8ARoWHQcSBxocHQ"), playableOrientation);
        }
        return result;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fromJson((AdInfo.PlayableStyleInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdInfo.PlayableStyleInfo) model, json);
    }
}
