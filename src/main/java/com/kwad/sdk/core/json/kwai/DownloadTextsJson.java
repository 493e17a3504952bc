/*
 * Copies the three text labels of AdMatrixInfo.DownloadTexts between the model and a JSONObject,
 * using keys decoded by StringDecoder.decode. fromJson fills the fields from the object, and
 * toJson writes back only the labels that hold text. The JsonParser methods cast the generic model
 * and delegate to these static methods.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class DownloadTextsJson implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fromJson((AdMatrixInfo.DownloadTexts) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdMatrixInfo.DownloadTexts) model, json);
    }

    /**
     * With a non-null object all three fields are replaced. A missing key yields "" from
     * optString, and a JSON null is mapped to "" explicitly, so afterwards none of the fields is
     * null.
     */
    public static void fromJson(AdMatrixInfo.DownloadTexts downloadTexts, JSONObject json) {
        if (json == null) {
            return;
        }
        downloadTexts.adActionDescription = json.optString(StringDecoder.decode("EhcyEAcaHB03FgAQARoDBxocHQ"));
        if (json.opt(StringDecoder.decode("EhcyEAcaHB03FgAQARoDBxocHQ")) == JSONObject.NULL) {
            downloadTexts.adActionDescription = "";
        }
        downloadTexts.installAppLabel = json.optString(StringDecoder.decode("Gh0ABxIfHzIDAz8SERYf"));
        if (json.opt(StringDecoder.decode("Gh0ABxIfHzIDAz8SERYf")) == JSONObject.NULL) {
            downloadTexts.installAppLabel = "";
        }
        downloadTexts.openAppLabel = json.optString(StringDecoder.decode("HAMWHTIDAz8SERYf"));
        if (json.opt(StringDecoder.decode("HAMWHTIDAz8SERYf")) == JSONObject.NULL) {
            downloadTexts.openAppLabel = "";
        }
    }

    /**
     * Each label is written only when it is non-null and not "". For example, an openAppLabel of
     * "" produces no key, and parsing that output gives "" back, so empty and absent mean the same
     * in this format.
     */
    public static JSONObject toJson(AdMatrixInfo.DownloadTexts downloadTexts, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String adActionDescription = downloadTexts.adActionDescription;
        if (adActionDescription != null && !adActionDescription.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("EhcyEAcaHB03FgAQARoDBxocHQ"), downloadTexts.adActionDescription);
        }
        String installAppLabel = downloadTexts.installAppLabel;
        if (installAppLabel != null && !installAppLabel.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("Gh0ABxIfHzIDAz8SERYf"), downloadTexts.installAppLabel);
        }
        String openAppLabel = downloadTexts.openAppLabel;
        if (openAppLabel != null && !openAppLabel.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("HAMWHTIDAz8SERYf"), downloadTexts.openAppLabel);
        }
        return json;
    }
}
