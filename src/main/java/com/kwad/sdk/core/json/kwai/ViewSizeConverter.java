/*
 * Converts a view-size record of four int fields between its model object and JSON, each field
 * under its own key decoded by StringDecoder on every call. parseJson leaves the object unchanged
 * for null JSON. toJson writes into the given object, or into a new one when given null. The
 * interface overrides cast the generic model and delegate.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.core.webview.jshandler.PageInfoHandler.ViewSizeInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class ViewSizeConverter implements JsonParser {
    public static void parseJson(ViewSizeInfo viewSizeInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each field becomes 0 when its key is missing or holds a value optInt cannot turn into a
        // number.
        viewSizeInfo.firstSetting = json.optInt(StringDecoder.decode("Ax8SChIRHxYgARA"));
        viewSizeInfo.secondSetting = json.optInt(StringDecoder.decode("GgAjHxIKMhQSGh0gEBYdFg"));
        viewSizeInfo.thirdSetting = json.optInt(StringDecoder.decode("GgA-GhcXHxY2HRc"));
        viewSizeInfo.fourthSetting = json.optInt(StringDecoder.decode("EhcnCgMW"));
    }

    public static JSONObject toJson(ViewSizeInfo viewSizeInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int firstSetting = viewSizeInfo.firstSetting;
        // Zero is treated as unset for every field, so an all-zero record gives an empty new
        // object or leaves a passed-in object unchanged.
        if (firstSetting != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("Ax8SChIRHxYgARA"), firstSetting);
        }
        int secondSetting = viewSizeInfo.secondSetting;
        if (secondSetting != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("GgAjHxIKMhQSGh0gEBYdFg"), secondSetting);
        }
        int thirdSetting = viewSizeInfo.thirdSetting;
        if (thirdSetting != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("GgA-GhcXHxY2HRc"), thirdSetting);
        }
        int fourthSetting = viewSizeInfo.fourthSetting;
        if (fourthSetting != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("EhcnCgMW"), fourthSetting);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((ViewSizeInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((ViewSizeInfo) model, json);
    }
}
