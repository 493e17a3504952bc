/*
 * Converts a WebViewModels.PageInfo2, with its url and packageName strings, to and from a
 * JSONObject. The rules match the other converters: an absent or null key reads as "", and an
 * empty or null field is left out when writing.
 */
package com.kwad.sdk.core.json.kwai;

import strings.codec.StringDecoder;

import com.kwad.components.core.webview.kwai.WebViewModels;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewPageInfoConverter implements JsonParser {
    public static void readFromJson(WebViewModels.PageInfo2 pageInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A JSON null is reset to "" by the check below, so url is never left null after reading.
        pageInfo.url = json.optString(StringDecoder.decode("BgEf"));
        if (json.opt(StringDecoder.decode("BgEf")) == JSONObject.NULL) {
            pageInfo.url = "";
        }
        pageInfo.packageName = json.optString(StringDecoder.decode("AxIQGBIUFj0SHhY"));
        if (json.opt(StringDecoder.decode("AxIQGBIUFj0SHhY")) == JSONObject.NULL) {
            pageInfo.packageName = "";
        }
    }

    /**
     * Writes into the passed object, or a new one when it is null, and returns it. Empty fields
     * add no key.
     */
    public static JSONObject writeToJson(WebViewModels.PageInfo2 pageInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String url = pageInfo.url;
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("BgEf"), pageInfo.url);
        }
        String packageName = pageInfo.packageName;
        if (packageName != null && !packageName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("AxIQGBIUFj0SHhY"), pageInfo.packageName);
        }
        return json;
    }

    /**
     * The cast fails with ClassCastException for any model other than PageInfo2.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((WebViewModels.PageInfo2) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((WebViewModels.PageInfo2) jsonModel, json);
    }
}
