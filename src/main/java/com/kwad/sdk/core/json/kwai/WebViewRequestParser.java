/*
 * Copies three string fields of WebViewRequests.WebViewRequest to and from JSON. Reading turns a
 * missing key into an empty string through optString and maps an explicit JSON null to an empty
 * string as well. Writing skips null or empty strings, so empty and absent are treated alike in
 * both directions. The JsonParser overrides cast the model and delegate.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.webview.request.WebViewRequests;

import strings.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewRequestParser implements JsonParser {
    public static void readFromJson(WebViewRequests.WebViewRequest webViewRequest, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString returns an empty string when the key is missing, so the field is never left
        // null by this path.
        String optString = jSONObject.optString(StringDecoder.decode("BgEf"));
        webViewRequest.url = optString;
        // The key is looked up again with opt because optString does not report whether the value
        // was a JSON null. Such a value is forced to an empty string.
        if (jSONObject.opt(StringDecoder.decode("BgEf")) == JSONObject.NULL) {
            webViewRequest.url = "";
        }
        String optString2 = jSONObject.optString(StringDecoder.decode("HhYHGxwX"));
        webViewRequest.method = optString2;
        if (jSONObject.opt(StringDecoder.decode("HhYHGxwX")) == JSONObject.NULL) {
            webViewRequest.method = "";
        }
        String optString3 = jSONObject.optString(StringDecoder.decode("AxIBEh4A"));
        webViewRequest.params = optString3;
        if (jSONObject.opt(StringDecoder.decode("AxIBEh4A")) == JSONObject.NULL) {
            webViewRequest.params = "";
        }
    }

    public static JSONObject writeToJson(WebViewRequests.WebViewRequest webViewRequest, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String url = webViewRequest.url;
        // Both null and empty strings are skipped. For example, a request with only url set writes
        // a single key.
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("BgEf"), webViewRequest.url);
        }
        String method = webViewRequest.method;
        if (method != null && !method.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("HhYHGxwX"), webViewRequest.method);
        }
        String params = webViewRequest.params;
        if (params != null && !params.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("AxIBEh4A"), webViewRequest.params);
        }
        // The same instance that was passed in, or the newly created one, is returned so callers
        // can chain further writes.
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((WebViewRequests.WebViewRequest) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((WebViewRequests.WebViewRequest) jsonModel, jSONObject);
    }
}
