// Stand-in for the Kuaishou SDK's AdResultData: an ad response (result code, error message, ad templates) read from its JSON.
package com.kwad.components.core.response.model;

import com.kwad.sdk.core.response.kwai.JsonParseable;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AdResultData extends JsonParseable {
    public int result;
    public String errorMsg;
    private final List<AdTemplate> adTemplateList = new ArrayList<>();

    @Override
    public void parseJson(JSONObject json) {
        result = json.optInt("result");
        errorMsg = json.optString("errorMsg");
        adTemplateList.clear();
        JSONArray list = json.optJSONArray("adTemplateList");
        for (int i = 0; list != null && i < list.length(); i++) {
            AdTemplate template = new AdTemplate();
            template.parseJson(list.optJSONObject(i));
            adTemplateList.add(template);
        }
    }

    public List<AdTemplate> getAdTemplateList() {
        return adTemplateList;
    }

    public boolean isAdResultDataEmpty() {
        return adTemplateList.isEmpty();
    }
}
