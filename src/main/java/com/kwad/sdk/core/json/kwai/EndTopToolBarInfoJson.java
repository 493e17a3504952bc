/*
 * Reads and writes the two strings of EndTopToolBarInfo, a button description and an icon URL, as
 * JSONObject entries whose keys come from StringDecoder.decode. fromJson always leaves both fields
 * non-null when given an object. toJson writes only non-empty values. The interface methods cast
 * the model and delegate.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class EndTopToolBarInfoJson implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fromJson((AdStyleInfo.PlayEndInfo.EndTopToolBarInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdStyleInfo.PlayEndInfo.EndTopToolBarInfo) model, json);
    }

    public static void fromJson(AdStyleInfo.PlayEndInfo.EndTopToolBarInfo endTopToolBarInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString returns "" for a missing key. The following check also maps a JSON null to "",
        // so callers never need a null test on this field.
        endTopToolBarInfo.callButtonDescription = json.optString(StringDecoder.decode("EBIfHzEGBwccHTcWABABGgMHGhwd"));
        if (json.opt(StringDecoder.decode("EBIfHzEGBwccHTcWABABGgMHGhwd")) == JSONObject.NULL) {
            endTopToolBarInfo.callButtonDescription = "";
        }
        // Same handling as the description: absent and null both become "".
        endTopToolBarInfo.rewardIconUrl = json.optString(StringDecoder.decode("ARYEEgEXOhAcHSYBHw"));
        if (json.opt(StringDecoder.decode("ARYEEgEXOhAcHSYBHw")) == JSONObject.NULL) {
            endTopToolBarInfo.rewardIconUrl = "";
        }
    }

    public static JSONObject toJson(AdStyleInfo.PlayEndInfo.EndTopToolBarInfo endTopToolBarInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The null check must come before equals so that a null field is skipped rather than
        // throwing.
        String callButtonDescription = endTopToolBarInfo.callButtonDescription;
        if (callButtonDescription != null && !callButtonDescription.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("EBIfHzEGBwccHTcWABABGgMHGhwd"), endTopToolBarInfo.callButtonDescription);
        }
        // An empty URL writes no key; fromJson then restores it as "".
        String rewardIconUrl = endTopToolBarInfo.rewardIconUrl;
        if (rewardIconUrl != null && !rewardIconUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("ARYEEgEXOhAcHSYBHw"), endTopToolBarInfo.rewardIconUrl);
        }
        return json;
    }
}
