/*
 * Copies the template configuration string and the height ratio of AdStyleInfo.FeedAdInfo between
 * the object and a JSONObject. Parsing fills both fields with defaults when their keys are absent.
 * Building leaves out fields that still hold those defaults, so a parse after a build restores the
 * same values. The interface methods cast the bean and delegate to the static pair.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class FeedAdInfoParser implements JsonParser {
    public static void parseFeedAdInfo(AdStyleInfo.FeedAdInfo feedAdInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        feedAdInfo.templateConfig = jsonObject.optString(StringDecoder.decode("BxYeAx8SBxYwHB0VGhQ"));
        // optString would not return an empty string for an explicit JSON null, so the field is
        // reset to empty here to match the missing-key case.
        if (jsonObject.opt(StringDecoder.decode("BxYeAx8SBxYwHB0VGhQ")) == JSONObject.NULL) {
            feedAdInfo.templateConfig = "";
        }
        // A missing or non-numeric value reads as 0, which the build step leaves out again.
        feedAdInfo.heightRatio = jsonObject.optDouble(StringDecoder.decode("GxYaFBsHIRIHGhw"), 0.0d);
    }

    public static JSONObject buildFeedAdInfo(AdStyleInfo.FeedAdInfo feedAdInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (feedAdInfo.templateConfig != null && !feedAdInfo.templateConfig.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("BxYeAx8SBxYwHB0VGhQ"), feedAdInfo.templateConfig);
        }
        // 0.0 and -0.0 both compare equal to zero and are skipped, while 1.5 is written.
        if (feedAdInfo.heightRatio != 0.0d) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("GxYaFBsHIRIHGhw"), feedAdInfo.heightRatio);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel bean, JSONObject jsonObject) {
        parseFeedAdInfo((AdStyleInfo.FeedAdInfo) bean, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel bean, JSONObject jsonObject) {
        return buildFeedAdInfo((AdStyleInfo.FeedAdInfo) bean, jsonObject);
    }
}
