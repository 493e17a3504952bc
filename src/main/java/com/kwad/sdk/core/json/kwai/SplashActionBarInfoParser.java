/*
 * Reads and writes an AdMatrixInfo.SplashActionBarInfo, which is a title string plus a nested
 * DownloadTexts model, against a JSONObject. parseInfo copies the title and hands the nested
 * object to DownloadTexts.parseJson. toJson writes the title and lets JsonUtils.putModel serialise
 * the nested model. The JsonParser overrides only cast and delegate to these helpers.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class SplashActionBarInfoParser implements JsonParser {
    public static void parseInfo(AdMatrixInfo.SplashActionBarInfo splashActionBarInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        String title = jsonObject.optString(StringDecoder.decode("BxoHHxY"));
        splashActionBarInfo.title = title;
        // An explicit JSON null under the title key is stored as an empty string, whatever
        // optString returned for it; since toJson skips empty titles, null, empty and missing all
        // come back out as an absent key.
        if (jsonObject.opt(StringDecoder.decode("BxoHHxY")) == JSONObject.NULL) {
            splashActionBarInfo.title = "";
        }
        // A fresh DownloadTexts is attached even when the nested key is absent, replacing any
        // earlier one.
        AdMatrixInfo.DownloadTexts downloadTexts = new AdMatrixInfo.DownloadTexts();
        splashActionBarInfo.downloadTexts = downloadTexts;
        downloadTexts.parseJson(jsonObject.optJSONObject(StringDecoder.decode("FxwEHR8cEhcnFgsHAA")));
    }

    public static JSONObject toJson(AdMatrixInfo.SplashActionBarInfo splashActionBarInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String title = splashActionBarInfo.title;
        if (title != null && !title.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("BxoHHxY"), splashActionBarInfo.title);
        }
        JsonUtils.putModel(jsonObject, StringDecoder.decode("FxwEHR8cEhcnFgsHAA"), splashActionBarInfo.downloadTexts);
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseInfo((AdMatrixInfo.SplashActionBarInfo) model, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((AdMatrixInfo.SplashActionBarInfo) model, jsonObject);
    }
}
