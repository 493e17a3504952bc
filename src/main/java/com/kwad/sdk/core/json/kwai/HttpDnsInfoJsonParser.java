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
        // Each list is replaced with a fresh one even when its array is missing. After a non-null
        // object, none of the three lists is null and any old entries are dropped.
        httpDnsInfo.recommendList = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode("ARYQHB4eFh0XPxoABw"));
        if (optJSONArray != null) {
            // One IpInfo is added per array slot. optJSONObject gives null for a slot that is not
            // an object, and that null is passed to parseJson.
            for (int i = 0; i < optJSONArray.length(); i++) {
                HttpDnsInfo.IpInfo ipInfo = new HttpDnsInfo.IpInfo();
                ipInfo.parseJson(optJSONArray.optJSONObject(i));
                httpDnsInfo.recommendList.add(ipInfo);
            }
        }
        httpDnsInfo.backUpList = new ArrayList();
        JSONArray optJSONArray2 = jSONObject.optJSONArray(StringDecoder.decode("ERIQGCYDPxoABw"));
        if (optJSONArray2 != null) {
            for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                HttpDnsInfo.IpInfo ipInfo2 = new HttpDnsInfo.IpInfo();
                ipInfo2.parseJson(optJSONArray2.optJSONObject(i2));
                httpDnsInfo.backUpList.add(ipInfo2);
            }
        }
        httpDnsInfo.otherList = new ArrayList();
        JSONArray optJSONArray3 = jSONObject.optJSONArray(StringDecoder.decode("HAcbFgE_GgAH"));
        if (optJSONArray3 != null) {
            for (int i3 = 0; i3 < optJSONArray3.length(); i3++) {
                HttpDnsInfo.IpInfo ipInfo3 = new HttpDnsInfo.IpInfo();
                ipInfo3.parseJson(optJSONArray3.optJSONObject(i3));
                httpDnsInfo.otherList.add(ipInfo3);
            }
        }
    }

    public static JSONObject toJson(HttpDnsInfo httpDnsInfo, JSONObject jSONObject) {
        JSONObject result = jSONObject == null ? new JSONObject() : jSONObject;
        // Lists are written with no null or empty check. fromJson turns a missing array into an
        // empty list.
        List<HttpDnsInfo.IpInfo> list = httpDnsInfo.recommendList;
        JsonUtils.putValue(result, StringDecoder.decode("ARYQHB4eFh0XPxoABw"), list);
        List<HttpDnsInfo.IpInfo> list2 = httpDnsInfo.backUpList;
        JsonUtils.putValue(result, StringDecoder.decode("ERIQGCYDPxoABw"), list2);
        List<HttpDnsInfo.IpInfo> list3 = httpDnsInfo.otherList;
        JsonUtils.putValue(result, StringDecoder.decode("HAcbFgE_GgAH"), list3);
        return result;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Throws ClassCastException for any model other than HttpDnsInfo.
        fromJson((HttpDnsInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((HttpDnsInfo) jsonModel, jSONObject);
    }
}
