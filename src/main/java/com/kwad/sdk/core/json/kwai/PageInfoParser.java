/*
 * Reads and writes the single int pageType of a PageInfo as one JSONObject key. The JsonParser
 * overrides cast the model and delegate to the static methods.
 */
package com.kwad.sdk.core.json.kwai;

import strings.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.PageInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PageInfoParser implements JsonParser {
    public static void parseFields(PageInfo pageInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric value yields 0.
        pageInfo.pageType = json.optInt(StringDecoder.decode("AxIUFicKAxY"));
    }

    public static JSONObject toJson(PageInfo pageInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int pageType = pageInfo.pageType;
        // Writing nothing for 0 mirrors that default, so a pageType of 0 round-trips as an absent
        // key.
        if (pageType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("AxIUFicKAxY"), pageType);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((PageInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((PageInfo) jsonModel, json);
    }
}
