/*
 * Converts a single-string text record of a page-info handler between its model object and JSON.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.core.webview.jshandler.PageInfoHandler.TextInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class TextInfoConverter implements JsonParser {
    public static void parseJson(TextInfo textInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing key gives the empty string, and optString would turn a JSON null into "null",
        // so that case is also replaced with the empty string.
        textInfo.text = json.optString(StringDecoder.decode("BxIBFBYH"));
        if (json.opt(StringDecoder.decode("BxIBFBYH")) == JSONObject.NULL) {
            textInfo.text = "";
        }
    }

    public static JSONObject toJson(TextInfo textInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Empty text is not written, so an empty string survives a round trip as an absent key
        // that parses back to empty.
        if (textInfo.text != null && !textInfo.text.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("BxIBFBYH"), textInfo.text);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((TextInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((TextInfo) model, json);
    }
}
