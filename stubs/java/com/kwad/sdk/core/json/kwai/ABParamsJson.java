// Stand-in for the Kuaishou SDK's ABParams JSON holder (no holder for ABParams is in the tree): keys are the field names.
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.ABParams;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ABParamsJson implements JsonParser {
    @Override
    public void parseJson(JsonModel model, JSONObject json) {
        if (json == null) {
            return;
        }
        ABParams params = (ABParams) model;
        params.showVideoAtH5 = json.optInt("showVideoAtH5");
        params.drawActionBarTimes = json.optString("drawActionBarTimes");
    }

    @Override
    public JSONObject toJson(JsonModel model, JSONObject json) {
        ABParams params = (ABParams) model;
        JsonUtils.putValue(json, "showVideoAtH5", params.showVideoAtH5);
        JsonUtils.putValue(json, "drawActionBarTimes", params.drawActionBarTimes);
        return json;
    }
}
