/*
 * Maps the nested interaction object of AdMatrixInfo.FeedInfo to and from one key of a JSONObject.
 * The contents are handled by AdMatrixInfo.AdInteractionInfo's own parseJson on the way in and by
 * JsonUtils.putModel on the way out.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class FeedInteractionParser implements JsonParser {
    public static void parseInteractionInfo(AdMatrixInfo.FeedInfo feedInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A fresh AdInteractionInfo replaces any previous one even when the key is missing. In
        // that case optJSONObject passes null to its parseJson.
        feedInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        feedInfo.interactionInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode("Gh0HFgESEAcaHB06HRUc")));
    }

    public static JSONObject buildInteractionInfo(AdMatrixInfo.FeedInfo feedInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // The nested model is written with no null check here.
        JsonUtils.putModel(jsonObject, StringDecoder.decode("Gh0HFgESEAcaHB06HRUc"), feedInfo.interactionInfo);
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel bean, JSONObject jsonObject) {
        parseInteractionInfo((AdMatrixInfo.FeedInfo) bean, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel bean, JSONObject jsonObject) {
        return buildInteractionInfo((AdMatrixInfo.FeedInfo) bean, jsonObject);
    }
}
