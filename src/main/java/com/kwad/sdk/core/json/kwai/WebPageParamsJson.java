/*
 * Converts web page parameters to and from JSON: an int page type, a page URL string and a nested
 * page-info model. The static helpers share the decoded keys and pass the nested object to
 * WebPageInfoModel's own parseJson and to JsonUtils.putModel. The JsonParser methods cast and
 * forward.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.webview.jsbridge.model.WebPageParamsModel;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class WebPageParamsJson implements com.kwad.sdk.core.JsonParser {
    public static void parseWebPageParams(WebPageParamsModel params, JSONObject json) {
        if (json == null) {
            return;
        }
        params.pageType = json.optInt(StringDecoder.decode("EBwdBRYBBycKAxY"));
        String key = StringDecoder.decode("AxIKHxwSFw");
        String optString = json.optString(key);
        params.pageUrl = optString;
        // isNull is true both for a missing key and for an explicit JSON null, so either case
        // stores the empty string.
        if (json.isNull(key)) {
            params.pageUrl = "";
        }
        // Each parse replaces any previous page info with a fresh WebPageInfoModel, even when the
        // nested object is absent and optJSONObject returns null.
        com.kwad.sdk.core.webview.bridge.model.WebPageInfoModel webPageInfoModel = new com.kwad.sdk.core.webview.bridge.model.WebPageInfoModel();
        params.pageInfo = webPageInfoModel;
        webPageInfoModel.parseJson(json.optJSONObject(StringDecoder.decode("EB8aEBg6HRUc")));
    }

    public static JSONObject writeWebPageParams(WebPageParamsModel params, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int pageType = params.pageType;
        if (pageType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("EBwdBRYBBycKAxY"), pageType);
        }
        String pageUrl = params.pageUrl;
        // An empty or null URL is left out, and the parser reads it back as the empty string.
        if (pageUrl != null && !pageUrl.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("AxIKHxwSFw"), params.pageUrl);
        }
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode("EB8aEBg6HRUc"), params.pageInfo);
        return json;
    }

    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel webPageParamsModel, JSONObject json) {
        parseWebPageParams((WebPageParamsModel) webPageParamsModel, json);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel webPageParamsModel, JSONObject json) {
        return writeWebPageParams((WebPageParamsModel) webPageParamsModel, json);
    }
}
