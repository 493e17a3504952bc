/*
 * Reads and writes the WebViewFlags settings, two booleans, an int and a long, under keys decoded
 * at run time. A null input leaves the flags as they were. Missing keys read as false or 0, and
 * toJson omits those same defaults, so write-then-read restores each value. The JsonParser
 * overrides cast the model and delegate.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.core.webview.jsbridge.model.WebViewFlags;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class WebViewFlagsJson implements JsonParser {
    public static void readFromJson(WebViewFlags webViewFlags, JSONObject json) {
        if (json == null) {
            return;
        }
        // Both flags default to false when their keys are missing.
        webViewFlags.showTopBar = json.optBoolean(StringDecoder.decode("HRYWFyMBHB4cAwc"));
        webViewFlags.showCloseButton = json.optBoolean(StringDecoder.decode("HRYWFyEWAxwBBw"));
        // showTime is read as an int and lastTime as a long. A larger number stored under the
        // first key does not fit the int field the way it fits the long field.
        webViewFlags.showTime = json.optInt(StringDecoder.decode("ABscBCcaHhY"));
        webViewFlags.lastTime = json.optLong(StringDecoder.decode("Ax8SCjcGARIHGhwd"));
    }

    public static JSONObject toJson(WebViewFlags webViewFlags, JSONObject json) {
        JSONObject result = json;
        if (json == null) {
            result = new JSONObject();
        }
        // Only true flags and non-zero numbers are emitted.
        if (webViewFlags.showTopBar) {
            JsonUtils.putValue(result, StringDecoder.decode("HRYWFyMBHB4cAwc"), webViewFlags.showTopBar);
        }
        if (webViewFlags.showCloseButton) {
            JsonUtils.putValue(result, StringDecoder.decode("HRYWFyEWAxwBBw"), webViewFlags.showCloseButton);
        }
        if (webViewFlags.showTime != 0) {
            JsonUtils.putValue(result, StringDecoder.decode("ABscBCcaHhY"), webViewFlags.showTime);
        }
        if (webViewFlags.lastTime != 0L) {
            JsonUtils.putValue(result, StringDecoder.decode("Ax8SCjcGARIHGhwd"), webViewFlags.lastTime);
        }
        return result;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFromJson((WebViewFlags) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((WebViewFlags) model, json);
    }
}
