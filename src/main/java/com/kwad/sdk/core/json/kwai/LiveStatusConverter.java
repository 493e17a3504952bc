/*
 * Maps the two int fields of a live-status record, used by a web-view handler, to and from JSON.
 * The typed static methods do the work, and the interface overrides cast and delegate.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.core.webview.jshandler.LiveStatusHandler.LiveStatusInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class LiveStatusConverter implements JsonParser {
    public static void parseJson(LiveStatusInfo liveStatusInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // Both fields fall back to 0 when their key is missing or not numeric.
        liveStatusInfo.showLiveStatus = json.optInt(StringDecoder.decode("ABscBD8aBRYgBxIHBgA"));
        liveStatusInfo.showLiveStyle = json.optInt(StringDecoder.decode("ABscBD8aBRYgBwofFg"));
    }

    public static JSONObject toJson(LiveStatusInfo liveStatusInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int showLiveStatus = liveStatusInfo.showLiveStatus;
        // A zero value is not written, so serializing and then parsing keeps 0 as 0 while the JSON
        // stays smaller.
        if (showLiveStatus != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("ABscBD8aBRYgBxIHBgA"), showLiveStatus);
        }
        int showLiveStyle = liveStatusInfo.showLiveStyle;
        if (showLiveStyle != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("ABscBD8aBRYgBwofFg"), showLiveStyle);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((LiveStatusInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((LiveStatusInfo) model, json);
    }
}
