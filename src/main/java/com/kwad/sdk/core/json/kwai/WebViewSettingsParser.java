/*
 * Maps the int value and boolean flag of WebViewSettings to and from JSON, under keys given by
 * StringDecoder.decode. parseJson and toJson cast the model and delegate to the static methods.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.core.webview.handler.model.WebViewSettings;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class WebViewSettingsParser implements JsonParser {
    public static void fillFromJson(WebViewSettings webViewSettings, JSONObject json) {
        if (json == null) {
            return;
        }
        // Absent keys give 0 and false, and a null json leaves both fields unchanged.
        webViewSettings.value = json.optInt(StringDecoder.decode("EAYBARYdBycaHhY"));
        webViewSettings.flag = json.optBoolean(StringDecoder.decode("FRodGgAbFhc"));
    }

    public static JSONObject buildJson(WebViewSettings webViewSettings, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int value = webViewSettings.value;
        // Default values are skipped, so value 0 and flag false add no keys, and both read back as
        // the same defaults. For example, value 2 with flag false yields one key.
        if (value != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("EAYBARYdBycaHhY"), value);
        }
        boolean flag = webViewSettings.flag;
        if (flag) {
            JsonUtils.putValue(json, StringDecoder.decode("FRodGgAbFhc"), flag);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fillFromJson((WebViewSettings) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((WebViewSettings) model, json);
    }
}
