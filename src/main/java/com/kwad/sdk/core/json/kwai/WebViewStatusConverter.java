/*
 * Carries the single integer status of WebViewStatus to and from a JSONObject under a key from
 * StringDecoder.decode. A status of 0 is not written, and a missing key reads back as 0, so the
 * two methods agree on that default.
 */
package com.kwad.sdk.core.json.kwai;

import strings.codec.StringDecoder;

import com.kwad.components.core.webview.jsbridge.model.WebViewStatus;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewStatusConverter implements JsonParser {
    public static void fromJson(WebViewStatus webViewStatus, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt also gives 0 when the value is present but not numeric, so such input cannot be
        // told apart from an absent key.
        webViewStatus.status = json.optInt(StringDecoder.decode("EB8cABY3Fh8SCiAWEBwdFwA"));
    }

    public static JSONObject toJson(WebViewStatus webViewStatus, JSONObject json) {
        JSONObject target = json == null ? new JSONObject() : json;
        int status = webViewStatus.status;
        if (status != 0) {
            JsonUtils.putValue(target, StringDecoder.decode("EB8cABY3Fh8SCiAWEBwdFwA"), status);
        }
        return target;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fromJson((WebViewStatus) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((WebViewStatus) jsonModel, json);
    }
}
