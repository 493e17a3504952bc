package com.kwad.sdk.core.json.kwai;

import strings.codec.StringDecoder;

import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.data.kwai.WebViewExtra;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Keys must match between fromJson and toJson.
 */
public final class WebViewInfoParser implements JsonParser {
    public static void fromJson(WebViewExtra webViewExtra, JSONObject jSONObject) {
        // Null input returns early and leaves every field as it was.
        if (jSONObject == null) {
            return;
        }
        // optString yields "" for a missing key, so absent fields read back as empty strings.
        webViewExtra.name = jSONObject.optString(StringDecoder.decode("MhAQFgAAXjAcHQcBHB9eMh8fHARePAEaFBod"));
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
        // Writes into the caller's object when one is given, else into a new one. Null or empty
        // strings are skipped, so an old key already in a passed object is not cleared.
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        String str = webViewExtra.name;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode("MhAQFgAAXjAcHQcBHB9eMh8fHARePAEaFBod"), webViewExtra.name);
        }
        String str2 = webViewExtra.desc;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode("JxoeGh0UXjIfHxwEXjwBGhQaHQ"), webViewExtra.desc);
        }
        String str3 = webViewExtra.packageName;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode("EBwdBxYdB14HCgMW"), webViewExtra.packageName);
        }
        String str4 = webViewExtra.icon;
        if (str4 != null && !str4.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode("NxIHFg"), webViewExtra.icon);
        }
        return jSONObject2;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException for any model other than WebViewExtra.
        fromJson((WebViewExtra) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((WebViewExtra) jsonModel, jSONObject);
    }
}
