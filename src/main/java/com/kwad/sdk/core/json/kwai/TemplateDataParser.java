/*
 * Serializes the two long timing fields and the data string of AdMatrixInfo.TemplateData to a
 * JSONObject, and fills them back from one. Static methods do the field mapping, and the
 * JsonParser overrides cast the JsonModel to TemplateData before calling them.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class TemplateDataParser implements JsonParser {
    /**
     * Null json returns at once. Absent timing keys parse as 0 and an absent data key parses as an
     * empty string.
     */
    public static void parseTemplateData(AdMatrixInfo.TemplateData templateData, JSONObject json) {
        if (json == null) {
            return;
        }
        templateData.templateShowTime = json.optLong(StringDecoder.decode("BxYeAx8SBxYgGxwEJxoeFg"));
        templateData.templateDelayTime = json.optLong(StringDecoder.decode("BxYeAx8SBxY3Fh8SCicaHhY"));
        templateData.data = json.optString(StringDecoder.decode("FxIHEg"));
        // optString would return the text null for an explicit JSON null, so it is mapped to an
        // empty string, which is the same value toJson omits.
        if (json.opt(StringDecoder.decode("FxIHEg")) == JSONObject.NULL) {
            templateData.data = "";
        }
    }

    /**
     * Keys are written only for nonzero times and non-empty data. For example, templateShowTime 0
     * with empty data gives an object holding only the templateDelayTime key, or an empty object
     * if that time is also 0.
     */
    public static JSONObject toTemplateDataJson(AdMatrixInfo.TemplateData templateData, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        long templateShowTime = templateData.templateShowTime;
        if (templateShowTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("BxYeAx8SBxYgGxwEJxoeFg"), templateShowTime);
        }
        long templateDelayTime = templateData.templateDelayTime;
        if (templateDelayTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("BxYeAx8SBxY3Fh8SCicaHhY"), templateDelayTime);
        }
        String data = templateData.data;
        if (data != null && !data.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("FxIHEg"), templateData.data);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseTemplateData((AdMatrixInfo.TemplateData) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toTemplateDataJson((AdMatrixInfo.TemplateData) jsonModel, json);
    }
}
