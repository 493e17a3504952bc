/*
 * Reads and writes the expose-tag list of AdStyleInfo.ExtraDisplayInfo against a JSONObject, under
 * a single key produced by StringDecoder.decode at each use. parseJson and toJson meet the
 * JsonParser contract by casting the bean and delegating to the two static methods, so passing any
 * other JsonModel type throws ClassCastException.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import strings.codec.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ExtraDisplayInfoParser implements JsonParser {
    public static void parseExposeTags(AdStyleInfo.ExtraDisplayInfo extraDisplayInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // The list is replaced before the array is looked up, so an object that lacks the key
        // still ends with an empty list; only a null JSONObject keeps the old list.
        extraDisplayInfo.exposeTagInfoList = new ArrayList();
        JSONArray jsonArray = jsonObject.optJSONArray(StringDecoder.decode("FgsDHAAWJxIUOh0VHD8aAAc"));
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                AdStyleInfo.ExposeTagInfo exposeTagInfo = new AdStyleInfo.ExposeTagInfo();
                // Each array slot yields one entry, so the list length equals the array length
                // even when a slot is not an object.
                exposeTagInfo.parseJson(jsonArray.optJSONObject(i));
                extraDisplayInfo.exposeTagInfoList.add(exposeTagInfo);
            }
        }
    }

    public static JSONObject buildExposeTags(AdStyleInfo.ExtraDisplayInfo extraDisplayInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // The list is written with no null or empty check.
        JsonUtils.putValue(jsonObject, StringDecoder.decode("FgsDHAAWJxIUOh0VHD8aAAc"), extraDisplayInfo.exposeTagInfoList);
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel bean, JSONObject jsonObject) {
        parseExposeTags((AdStyleInfo.ExtraDisplayInfo) bean, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel bean, JSONObject jsonObject) {
        return buildExposeTags((AdStyleInfo.ExtraDisplayInfo) bean, jsonObject);
    }
}
