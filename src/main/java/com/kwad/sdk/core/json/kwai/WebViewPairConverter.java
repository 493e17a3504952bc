/*
 * Converts WebPageInfo's page name and page index to and from a JSONObject, keyed by strings from
 * StringDecoder.decode. An empty name and a zero index are omitted on write and restored as "" and
 * 0 on read.
 */
package com.kwad.sdk.core.json.kwai;

import strings.codec.StringDecoder;

import com.kwad.components.core.webview.jsbridge.model.WebPageInfo;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewPairConverter implements JsonParser {
    public static void fromJson(WebPageInfo pageInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        pageInfo.pageName = json.optString(StringDecoder.decode("AxIKHxwSFw"));
        // An explicit JSON null name is replaced by "", so callers never see whatever optString
        // yields for it.
        if (json.opt(StringDecoder.decode("AxIKHxwSFw")) == JSONObject.NULL) {
            pageInfo.pageName = "";
        }
        pageInfo.pageIndex = json.optInt(StringDecoder.decode("EhAHGhwdJwoDFg"));
    }

    public static JSONObject toJson(WebPageInfo pageInfo, JSONObject json) {
        // Returns the given object after adding to it, or a fresh one when null is passed. A null
        // pageInfo fails with NullPointerException.
        JSONObject target = json == null ? new JSONObject() : json;
        if (pageInfo.pageName != null && !pageInfo.pageName.equals("")) {
            String key = StringDecoder.decode("AxIKHxwSFw");
            String value = pageInfo.pageName;
            JsonUtils.putValue(target, key, value);
        }
        int pageIndex = pageInfo.pageIndex;
        if (pageIndex != 0) {
            JsonUtils.putValue(target, StringDecoder.decode("EhAHGhwdJwoDFg"), pageIndex);
        }
        return target;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fromJson((WebPageInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((WebPageInfo) jsonModel, json);
    }
}
