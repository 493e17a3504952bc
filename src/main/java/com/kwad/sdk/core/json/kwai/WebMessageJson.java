/*
 * Moves the single message string of a WebMessageInfo to and from a JSONObject under one key
 * decoded at run time. The JsonParser overrides cast and delegate to the static methods. An empty
 * or null message is never written, and reading a missing or null key gives "", so null does not
 * survive a round trip.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.core.webview.jsbridge.model.WebMessageInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class WebMessageJson implements JsonParser {
    public static void readFromJson(WebMessageInfo webMessageInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        webMessageInfo.message = json.optString(StringDecoder.decode("HhYAABIUFg"));
        // An explicit JSON null is reset to "" rather than kept as whatever optString returns for
        // it.
        if (json.opt(StringDecoder.decode("HhYAABIUFg")) == JSONObject.NULL) {
            webMessageInfo.message = "";
        }
    }

    public static JSONObject toJson(WebMessageInfo webMessageInfo, JSONObject json) {
        // Keys are added to the caller's object when one is given, and that same instance is
        // returned.
        JSONObject result = json;
        if (json == null) {
            result = new JSONObject();
        }
        if (webMessageInfo.message != null && !webMessageInfo.message.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode("HhYAABIUFg"), webMessageInfo.message);
        }
        return result;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFromJson((WebMessageInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((WebMessageInfo) model, json);
    }
}
