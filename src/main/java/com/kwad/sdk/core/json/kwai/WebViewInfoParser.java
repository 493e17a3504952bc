/*
 * Transfers the four string fields of a WebViewExtra (name, desc, packageName and icon) between
 * the model and a JSONObject, each under its own decoded key. fromJson reads each field with
 * optString and maps a JSON null to "". toJson writes only non-null, non-empty values into the
 * given object or a new one. The overrides cast the generic JsonModel to WebViewExtra and
 * delegate.
 */
package com.kwad.sdk.core.json.kwai;

import strings.codec.StringDecoder;

import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.data.kwai.WebViewExtra;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewInfoParser implements JsonParser {
    public static void fromJson(WebViewExtra webViewExtra, JSONObject jSONObject) {
        // Returning early keeps all four fields unchanged, so a null object differs from an empty
        // one, which resets each field to "".
        if (jSONObject == null) {
            return;
        }
        webViewExtra.name = jSONObject.optString(StringDecoder.decode("MhAQFgAAXjAcHQcBHB9eMh8fHARePAEaFBod"));
        // Without this check, a JSON null would be stored as the text "null", since that is what
        // optString returns for it.
        if (jSONObject.opt(StringDecoder.decode("MhAQFgAAXjAcHQcBHB9eMh8fHARePAEaFBod")) == JSONObject.NULL) {
            webViewExtra.name = "";
        }
        webViewExtra.desc = jSONObject.optString(StringDecoder.decode("JxoeGh0UXjIfHxwEXjwBGhQaHQ"));
        if (jSONObject.opt(StringDecoder.decode("JxoeGh0UXjIfHxwEXjwBGhQaHQ")) == JSONObject.NULL) {
            webViewExtra.desc = "";
        }
        webViewExtra.packageName = jSONObject.optString(StringDecoder.decode("EBwdBxYdB14HCgMW"));
        if (jSONObject.opt(StringDecoder.decode("EBwdBxYdB14HCgMW")) == JSONObject.NULL) {
            webViewExtra.packageName = "";
        }
        webViewExtra.icon = jSONObject.optString(StringDecoder.decode("NxIHFg"));
        if (jSONObject.opt(StringDecoder.decode("NxIHFg")) == JSONObject.NULL) {
            webViewExtra.icon = "";
        }
    }

    public static JSONObject toJson(WebViewExtra webViewExtra, JSONObject jSONObject) {
        JSONObject result = jSONObject == null ? new JSONObject() : jSONObject;
        String name = webViewExtra.name;
        // Empty and null values are dropped, so after a round trip both appear as "". A key of the
        // same name already in the passed object is left as it was.
        if (name != null && !name.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode("MhAQFgAAXjAcHQcBHB9eMh8fHARePAEaFBod"), webViewExtra.name);
        }
        String desc = webViewExtra.desc;
        if (desc != null && !desc.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode("JxoeGh0UXjIfHxwEXjwBGhQaHQ"), webViewExtra.desc);
        }
        String packageName = webViewExtra.packageName;
        if (packageName != null && !packageName.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode("EBwdBxYdB14HCgMW"), webViewExtra.packageName);
        }
        String icon = webViewExtra.icon;
        if (icon != null && !icon.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode("NxIHFg"), webViewExtra.icon);
        }
        return result;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((WebViewExtra) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((WebViewExtra) jsonModel, jSONObject);
    }
}
