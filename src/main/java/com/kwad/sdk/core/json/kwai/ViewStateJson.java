/*
 * Converts the single int viewState of a ViewStateParams to and from a JSONObject under a key
 * decoded at runtime. toJson omits a viewState of 0, and optInt reads a missing key back as 0. For
 * example, 0 yields an empty object, while 2 yields one key.
 */
package com.kwad.sdk.core.json.kwai;

import strings.codec.StringDecoder;

import com.kwad.components.core.webview.jsbridge.model.ViewStateParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ViewStateJson implements JsonParser {
    public static void parseFromJson(ViewStateParams viewStateParams, JSONObject json) {
        if (json == null) {
            return;
        }
        viewStateParams.viewState = json.optInt(StringDecoder.decode("GxIAOh0ABxIfHxYX"));
    }

    public static JSONObject toJson(ViewStateParams viewStateParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int viewState = viewStateParams.viewState;
        // Negative states pass this test and are written.
        if (viewState != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("GxIAOh0ABxIfHxYX"), viewState);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException for any other model type.
        parseFromJson((ViewStateParams) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((ViewStateParams) jsonModel, json);
    }
}
