/*
 * Moves a WebPageModel's url and title strings between the model fields and a JSONObject. The
 * JsonParser overrides cast the model and forward to the static parseFields and toJson.
 */
package com.kwad.sdk.core.json.kwai;

import strings.codec.StringDecoder;

import com.kwad.components.core.webview.jsbridge.model.WebPageModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebUrlTitleParser implements JsonParser {
    public static void parseFields(WebPageModel webPageModel, JSONObject json) {
        if (json == null) {
            return;
        }
        webPageModel.url = json.optString(StringDecoder.decode("BgEf"));
        // This check follows optString because a JSON null would otherwise leave the text "null"
        // in url; title below gets the same treatment.
        if (json.opt(StringDecoder.decode("BgEf")) == JSONObject.NULL) {
            webPageModel.url = "";
        }
        webPageModel.title = json.optString(StringDecoder.decode("BxoHHxY"));
        if (json.opt(StringDecoder.decode("BxoHHxY")) == JSONObject.NULL) {
            webPageModel.title = "";
        }
    }

    public static JSONObject toJson(WebPageModel webPageModel, JSONObject json) {
        // A null target is replaced by a new object, and that new object is the one returned.
        if (json == null) {
            json = new JSONObject();
        }
        String url = webPageModel.url;
        // A url of null or "" adds no key, so parseFields would read it back as "".
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("BgEf"), url);
        }
        String title = webPageModel.title;
        if (title != null && !title.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("BxoHHxY"), title);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((WebPageModel) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((WebPageModel) jsonModel, json);
    }
}
