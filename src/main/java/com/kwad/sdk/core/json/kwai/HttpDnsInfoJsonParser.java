/*
 * Converts an HttpDnsInfo's three lists of IpInfo entries to and from a JSONObject, with each list
 * under its own decoded key. fromJson rebuilds every list from its JSON array and hands each
 * element to IpInfo.parseJson. toJson passes the three lists to JsonUtils.putValue unchanged. The
 * JsonParser overrides cast the generic model and call these static methods.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.response.model.HttpDnsInfo;

import java.util.ArrayList;
import java.util.List;

import strings.codec.StringDecoder;

import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HttpDnsInfoJsonParser implements JsonParser {
    public static void fromJson(HttpDnsInfo httpDnsInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // The list is replaced before its key is looked up. After a non-null object is parsed,
        // each list is therefore non-null, and a missing or non-array key leaves it empty rather
        // than holding old entries.
        httpDnsInfo.recommendList = new ArrayList();
        JSONArray recommendArray = jSONObject.optJSONArray(StringDecoder.decode("ARYQHB4eFh0XPxoABw"));
        if (recommendArray != null) {
            for (int i = 0; i < recommendArray.length(); i++) {
                HttpDnsInfo.IpInfo ipInfo = new HttpDnsInfo.IpInfo();
                // Each index adds exactly one IpInfo, so the list length equals the array length.
                // optJSONObject gives null for an element that is not an object, and that null is
                // passed to parseJson.
                ipInfo.parseJson(recommendArray.optJSONObject(i));
                httpDnsInfo.recommendList.add(ipInfo);
            }
        }
        httpDnsInfo.backUpList = new ArrayList();
        JSONArray backUpArray = jSONObject.optJSONArray(StringDecoder.decode("ERIQGCYDPxoABw"));
        if (backUpArray != null) {
            for (int i = 0; i < backUpArray.length(); i++) {
                HttpDnsInfo.IpInfo ipInfo = new HttpDnsInfo.IpInfo();
                ipInfo.parseJson(backUpArray.optJSONObject(i));
                httpDnsInfo.backUpList.add(ipInfo);
            }
        }
        httpDnsInfo.otherList = new ArrayList();
        JSONArray otherArray = jSONObject.optJSONArray(StringDecoder.decode("HAcbFgE_GgAH"));
        if (otherArray != null) {
            for (int i = 0; i < otherArray.length(); i++) {
                HttpDnsInfo.IpInfo ipInfo = new HttpDnsInfo.IpInfo();
                ipInfo.parseJson(otherArray.optJSONObject(i));
                httpDnsInfo.otherList.add(ipInfo);
            }
        }
    }

    public static JSONObject toJson(HttpDnsInfo httpDnsInfo, JSONObject jSONObject) {
        JSONObject result = jSONObject == null ? new JSONObject() : jSONObject;
        List<HttpDnsInfo.IpInfo> recommendList = httpDnsInfo.recommendList;
        // Unlike the scalar parsers, the lists are passed on with no null or empty check, so what
        // lands under each key is left to putValue.
        JsonUtils.putValue(result, StringDecoder.decode("ARYQHB4eFh0XPxoABw"), recommendList);
        List<HttpDnsInfo.IpInfo> backUpList = httpDnsInfo.backUpList;
        JsonUtils.putValue(result, StringDecoder.decode("ERIQGCYDPxoABw"), backUpList);
        List<HttpDnsInfo.IpInfo> otherList = httpDnsInfo.otherList;
        JsonUtils.putValue(result, StringDecoder.decode("HAcbFgE_GgAH"), otherList);
        return result;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((HttpDnsInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((HttpDnsInfo) jsonModel, jSONObject);
    }
}
