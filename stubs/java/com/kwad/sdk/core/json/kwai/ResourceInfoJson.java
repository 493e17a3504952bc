// Stand-in for the Kuaishou SDK's JSON holder of a cached web resource entry (none is in the tree): keys are the field names.
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.cache.kwai.ResourceInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ResourceInfoJson implements JsonParser {
    @Override
    public void parseJson(JsonModel model, JSONObject json) {
        if (json == null) {
            return;
        }
        ResourceInfo info = (ResourceInfo) model;
        info.status = json.optInt("status");
        info.mimeType = json.optString("mimeType");
        JSONObject headers = json.optJSONObject("headerSet");
        if (headers != null) {
            info.headerSet = new ResourceInfo.HeaderSet();
            info.headerSet.headerA = headers.optString("headerA");
            info.headerSet.headerB = headers.optString("headerB");
            info.headerSet.headerC = headers.optString("headerC");
        }
    }

    @Override
    public JSONObject toJson(JsonModel model, JSONObject json) {
        ResourceInfo info = (ResourceInfo) model;
        JsonUtils.putValue(json, "status", info.status);
        JsonUtils.putValue(json, "mimeType", info.mimeType);
        if (info.headerSet != null) {
            JSONObject headers = new JSONObject();
            JsonUtils.putValue(headers, "headerA", info.headerSet.headerA);
            JsonUtils.putValue(headers, "headerB", info.headerSet.headerB);
            JsonUtils.putValue(headers, "headerC", info.headerSet.headerC);
            JsonUtils.putValue(json, "headerSet", headers);
        }
        return json;
    }
}
