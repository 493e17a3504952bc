/*
 * Maps the three long timing fields of an action-bar info model to and from a JSONObject whose
 * keys come from StringDecoder.decode at run time. The static parseJson and toJson methods do the
 * work. The two instance overrides only cast the generic JsonModel, so the class can act as a
 * JsonParser. Zero values are left out when writing and read back as zero, so a round trip keeps
 * them.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class ActionBarInfoConverter implements JsonParser {
    public static void parseJson(AdStyleInfo.PlayDetailInfo.ActionBarInfo actionBarInfo, JSONObject jsonObject) {
        // A null source leaves every field of the model unchanged rather than resetting it to
        // zero.
        if (jsonObject == null) {
            return;
        }
        // optLong yields 0 when the key is absent or its value can't be read as a number, so a
        // missing key and an explicit 0 look the same here.
        actionBarInfo.translateBtnShowTime = jsonObject.optLong(StringDecoder.decode("BwESHQAfEgcWMQcdIBscBCcaHhY"));
        actionBarInfo.lightBtnShowTime = jsonObject.optLong(StringDecoder.decode("HxoUGwcxBx0gGxwEJxoeFg"));
        actionBarInfo.cardShowTime = jsonObject.optLong(StringDecoder.decode("EBIBFyAbHAQnGh4W"));
    }

    public static JSONObject toJson(AdStyleInfo.PlayDetailInfo.ActionBarInfo actionBarInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        long translateBtnShowTime = actionBarInfo.translateBtnShowTime;
        // Zero is skipped. For example, cardShowTime 0 writes no key, and parseJson later restores
        // it as 0 through optLong's default.
        if (translateBtnShowTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("BwESHQAfEgcWMQcdIBscBCcaHhY"), translateBtnShowTime);
        }
        long lightBtnShowTime = actionBarInfo.lightBtnShowTime;
        if (lightBtnShowTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("HxoUGwcxBx0gGxwEJxoeFg"), lightBtnShowTime);
        }
        long cardShowTime = actionBarInfo.cardShowTime;
        if (cardShowTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("EBIBFyAbHAQnGh4W"), cardShowTime);
        }
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        // The cast throws ClassCastException if a model of another type is passed in.
        parseJson((AdStyleInfo.PlayDetailInfo.ActionBarInfo) model, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((AdStyleInfo.PlayDetailInfo.ActionBarInfo) model, jsonObject);
    }
}
