/*
 * Converts the single height field of a WebViewSize to and from a JSONObject under a decoded key.
 * parseJson and toJson cast the model and hand off to the static helpers. writeFields leaves out a
 * height of 0, and readFields reads a missing key as 0 through optInt, so a zero height
 * round-trips as an absent key.
 */
package com.kwad.sdk.core.json.kwai;

import strings.codec.StringDecoder;

import org.json.JSONObject;

import com.kwad.components.core.webview.jsbridge.model.WebViewSize;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

public final class WebViewSizeConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((WebViewSize) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((WebViewSize) model, json);
    }

    public static void readFields(WebViewSize object, JSONObject json) {
        if (json == null) {
            return;
        }
        object.height = json.optInt(StringDecoder.decode("GxYaFBsH"));
    }

    public static JSONObject writeFields(WebViewSize object, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        if (object.height != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("GxYaFBsH"), object.height);
        }

        return json;
    }
}
