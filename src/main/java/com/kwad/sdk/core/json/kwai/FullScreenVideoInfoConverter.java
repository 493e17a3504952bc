/*
 * Reads and writes a full-screen video settings record made of one boolean switch and one int. The
 * instance overrides cast a generic model to this type and call the static methods.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class FullScreenVideoInfoConverter implements JsonParser {
    public static void parseJson(AdInfo.FullScreenVideoInfo fullScreenVideoInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean gives false for a missing key and accepts the strings "true" and "false" as
        // well as real booleans.
        fullScreenVideoInfo.fullScreenEndCardSwitch = json.optBoolean(StringDecoder.decode("FQYfHyAQARYWHTYdFzASARcgBBoHEBs"));
        fullScreenVideoInfo.showLandingPage = json.optInt(StringDecoder.decode("ABscBD8SHRcaHRQjEhQW"));
    }

    public static JSONObject toJson(AdInfo.FullScreenVideoInfo fullScreenVideoInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        boolean fullScreenEndCardSwitch = fullScreenVideoInfo.fullScreenEndCardSwitch;
        // Only true is written, so a false switch and a missing key both parse back to false.
        if (fullScreenEndCardSwitch) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("FQYfHyAQARYWHTYdFzASARcgBBoHEBs"), fullScreenEndCardSwitch);
        }
        int showLandingPage = fullScreenVideoInfo.showLandingPage;
        // A zero showLandingPage is left out, and parsing reads the missing key back as 0.
        if (showLandingPage != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("ABscBD8SHRcaHRQjEhQW"), showLandingPage);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((AdInfo.FullScreenVideoInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdInfo.FullScreenVideoInfo) model, json);
    }
}
