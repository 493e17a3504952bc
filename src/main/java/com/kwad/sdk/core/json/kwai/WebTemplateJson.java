/*
 * Converts the templateId string of a WebTemplateInfo to and from a JSONObject under a key decoded
 * at run time. Reading yields "" for a missing key or a JSON null. Writing skips null and "". The
 * overrides cast JsonModel to WebTemplateInfo and call the static methods.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.core.webview.jsbridge.model.WebTemplateInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class WebTemplateJson implements JsonParser {
    public static void readFromJson(WebTemplateInfo webTemplateInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        webTemplateInfo.templateId = json.optString(StringDecoder.decode("BxYeAx8SBxY6Fw"));
        // isNull is true both for a missing key and for JSON null. For a missing key optString
        // already returned "", so only the JSON null case changes the field here.
        if (json.isNull(StringDecoder.decode("BxYeAx8SBxY6Fw"))) {
            webTemplateInfo.templateId = "";
        }
    }

    public static JSONObject toJson(WebTemplateInfo webTemplateInfo, JSONObject json) {
        JSONObject result = json;
        if (json == null) {
            result = new JSONObject();
        }
        // A null id and an empty id both produce no key, so both read back as "".
        if (webTemplateInfo.templateId != null && !webTemplateInfo.templateId.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode("BxYeAx8SBxY6Fw"), webTemplateInfo.templateId);
        }
        return result;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFromJson((WebTemplateInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((WebTemplateInfo) model, json);
    }
}
