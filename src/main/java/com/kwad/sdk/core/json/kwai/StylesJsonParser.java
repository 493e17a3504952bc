/*
 * Reads and writes the template list of AdMatrixInfo.Styles. Each element of one JSON array
 * becomes a MatrixTemplate parsed by its own parseJson, and the whole list goes to
 * JsonUtils.putValue on the way out.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import strings.codec.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StylesJsonParser implements JsonParser {
    public static void parseFromJson(AdMatrixInfo.Styles styles, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // The list is replaced before the array is read, so a missing array leaves an empty list
        // and no old template survives a parse.
        styles.templateList = new ArrayList<AdMatrixInfo.MatrixTemplate>();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode("BxYeAx8SBxYA"));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                AdMatrixInfo.MatrixTemplate matrixTemplate =
                        new AdMatrixInfo.MatrixTemplate();
                // A non-object element gives null from optJSONObject but still becomes an entry,
                // which keeps one template per index.
                matrixTemplate.parseJson(optJSONArray.optJSONObject(i));
                styles.templateList.add(matrixTemplate);
            }
        }
    }

    public static JSONObject toJson(AdMatrixInfo.Styles styles, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Unlike the scalar fields in other parsers, the list is written without a null or empty
        // check.
        JsonUtils.putValue(jSONObject, StringDecoder.decode("BxYeAx8SBxYA"), styles.templateList);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFromJson((AdMatrixInfo.Styles) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdMatrixInfo.Styles) model, json);
    }
}
