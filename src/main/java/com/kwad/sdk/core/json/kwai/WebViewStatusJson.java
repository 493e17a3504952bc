/*
 * Converts the two int fields of WebViewStatus, status and progress, to and from a JSONObject
 * under keys decoded at run time. Zero is the implicit default in both directions. The interface
 * methods cast and delegate.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.core.webview.kwai.model.WebViewStatus;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class WebViewStatusJson implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fromJson((WebViewStatus) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((WebViewStatus) model, json);
    }

    public static void fromJson(WebViewStatus webViewStatus, JSONObject json) {
        if (json == null) {
            return;
        }
        // Both fields become 0 when their keys are absent or not numeric.
        webViewStatus.status = json.optInt(StringDecoder.decode("AAcSBwYA"));
        webViewStatus.progress = json.optInt(StringDecoder.decode("AwEcFAEWAAA"));
    }

    public static JSONObject toJson(WebViewStatus webViewStatus, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int status = webViewStatus.status;
        // Each int is written only when non-zero. For example, status 2 with progress 0 yields
        // just the status key, and parsing that gives progress 0 again.
        if (status != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("AAcSBwYA"), status);
        }
        int progress = webViewStatus.progress;
        if (progress != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("AwEcFAEWAAA"), progress);
        }
        return json;
    }
}
