/*
 * Copies the one title string of an AdMatrixInfo.StyleInfo to and from JSON. Reading turns a
 * missing or JSON-null title into "", and writing omits a null or empty title.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class StyleInfoJsonParser implements JsonParser {
    public static void parseFromJson(
            AdMatrixInfo.StyleInfo styleInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        styleInfo.title = jSONObject.optString(StringDecoder.decode("BxoHHxY"));
        // Without this, a JSON null would reach the title through optString as text instead of "".
        if (jSONObject.opt(StringDecoder.decode("BxoHHxY")) == JSONObject.NULL) {
            styleInfo.title = "";
        }
    }

    public static JSONObject toJson(
            AdMatrixInfo.StyleInfo styleInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Because empty titles are skipped, a title of "" and a null title produce the same
        // output.
        if (styleInfo.title != null && !styleInfo.title.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("BxoHHxY"), styleInfo.title);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFromJson((AdMatrixInfo.StyleInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdMatrixInfo.StyleInfo) model, json);
    }
}
