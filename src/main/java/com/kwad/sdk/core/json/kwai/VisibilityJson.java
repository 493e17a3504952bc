/*
 * Converts the single integer visibility of a ViewVisibilityInfo between the model and a
 * JSONObject under one encoded key. parseJson and toJson cast the model and delegate to static
 * helpers; parsing does nothing for a null object, and writing creates a new object when none is
 * given. A visibility of 0 is omitted on write and read back as 0.
 */
package com.kwad.sdk.core.json.kwai;

import strings.codec.StringDecoder;

import com.kwad.components.core.webview.jshandler.VisibilityHandler.ViewVisibilityInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class VisibilityJson implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseVisibilityInfo((ViewVisibilityInfo) model, json);
    }

    public static void parseVisibilityInfo(ViewVisibilityInfo viewVisibilityInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt yields 0 when the key is absent or not numeric.
        viewVisibilityInfo.visibility = json.optInt(StringDecoder.decode("BRoAGhEaHxoHCg"));
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return visibilityInfoToJson((ViewVisibilityInfo) model, json);
    }

    public static JSONObject visibilityInfoToJson(ViewVisibilityInfo viewVisibilityInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int visibility = viewVisibilityInfo.visibility;
        if (visibility != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("BRoAGhEaHxoHCg"), visibility);
        }
        return json;
    }
}
