/*
 * Serializes a WebMessage's enabled flag and int type to and from a JSONObject under keys decoded
 * at run time. readFromJson returns early on null and otherwise reads a missing flag as false and
 * a missing type as 0. toJson writes only true and non-zero values. The JsonParser overrides cast
 * JsonModel to WebMessage and delegate.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.core.webview.jsbridge.model.WebMessage;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class WebViewStateJson implements JsonParser {
    public static void readFromJson(WebMessage webMessage, JSONObject json) {
        if (json == null) {
            return;
        }
        webMessage.enabled = json.optBoolean(StringDecoder.decode("BgAWATUcARAW"));
        // A missing or non-numeric type reads as 0, which toJson then omits.
        webMessage.type = json.optInt(StringDecoder.decode("BwoDFg"));
    }

    public static JSONObject toJson(WebMessage webMessage, JSONObject json) {
        // A supplied object is modified in place and returned; a null one is replaced by a new
        // JSONObject.
        JSONObject result = json;
        if (json == null) {
            result = new JSONObject();
        }
        // false is never written, so an absent key and false are equivalent when read back.
        if (webMessage.enabled) {
            JsonUtils.putValue(result, StringDecoder.decode("BgAWATUcARAW"), webMessage.enabled);
        }
        if (webMessage.type != 0) {
            JsonUtils.putValue(result, StringDecoder.decode("BwoDFg"), webMessage.type);
        }
        return result;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFromJson((WebMessage) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((WebMessage) model, json);
    }
}
