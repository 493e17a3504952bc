/*
 * Converts AdMatrixInfo.SplashSlideInfo to and from JSON: two strings, two ints and a nested
 * DownloadTexts model. fillFromJson reads the scalars with opt getters and hands the nested object
 * to DownloadTexts.parseJson. buildJson writes only non-default scalars, but always passes the
 * nested model to JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class SplashSlideInfoParser implements JsonParser {
    public static void fillFromJson(AdMatrixInfo.SplashSlideInfo splashSlideInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        splashSlideInfo.title = json.optString(StringDecoder.decode("BxoHHxY"));
        // A JSON null title becomes "", the same value optString gives for an absent key; the
        // subtitle is handled the same way below.
        if (json.opt(StringDecoder.decode("BxoHHxY")) == JSONObject.NULL) {
            splashSlideInfo.title = "";
        }
        splashSlideInfo.subtitle = json.optString(StringDecoder.decode("AAYRBxoHHxY"));
        if (json.opt(StringDecoder.decode("AAYRBxoHHxY")) == JSONObject.NULL) {
            splashSlideInfo.subtitle = "";
        }
        splashSlideInfo.style = json.optInt(StringDecoder.decode("AAcKHxY"));
        splashSlideInfo.convertDistance = json.optInt(StringDecoder.decode("EBwdBRYBBzcaAAcSHRAW"));
        // A new DownloadTexts replaces any earlier one on every fill with a non-null json.
        // optJSONObject yields null when the key is absent or not an object, and that null is
        // passed to parseJson as it is.
        splashSlideInfo.downloadTexts = new AdMatrixInfo.DownloadTexts();
        splashSlideInfo.downloadTexts.parseJson(json.optJSONObject(StringDecoder.decode("FxwEHR8cEhcnFgsHAA")));
    }

    public static JSONObject buildJson(AdMatrixInfo.SplashSlideInfo splashSlideInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String title = splashSlideInfo.title;
        if (title != null && !title.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("BxoHHxY"), splashSlideInfo.title);
        }
        String subtitle = splashSlideInfo.subtitle;
        if (subtitle != null && !subtitle.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("AAYRBxoHHxY"), splashSlideInfo.subtitle);
        }
        int style = splashSlideInfo.style;
        if (style != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("AAcKHxY"), style);
        }
        int convertDistance = splashSlideInfo.convertDistance;
        if (convertDistance != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("EBwdBRYBBzcaAAcSHRAW"), convertDistance);
        }
        // The nested model is written with no null check, unlike the scalars above, which skip ""
        // and 0.
        JsonUtils.putModel(json, StringDecoder.decode("FxwEHR8cEhcnFgsHAA"), splashSlideInfo.downloadTexts);
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fillFromJson((AdMatrixInfo.SplashSlideInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((AdMatrixInfo.SplashSlideInfo) model, json);
    }
}
