package com.kwad.sdk.core.json.kwai;

import com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class CornerPositionJson implements com.kwad.sdk.core.JsonParser {
    /**
     * Fills all four corners from json; a null json leaves the model untouched. A missing key
     * reads as 0.
     */
    public static void parseCorners(WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel corners, JSONObject json) {
        if (json == null) {
            return;
        }
        corners.topLeft = json.optDouble(StringDecoder.decode("BxwDPxYVBw"), 0);
        corners.topRight = json.optDouble(StringDecoder.decode("BxwDIRoUGwc"), 0);
        corners.bottomRight = json.optDouble(StringDecoder.decode("ERwHBxweIRoUGwc"), 0);
        corners.bottomLeft = json.optDouble(StringDecoder.decode("ERwHBxwePxYVBw"), 0);
    }

    /**
     * Writes into the given json, or a new one if it is null. Zero corners are left out, and
     * parsing this output gives 0 for them again.
     */
    public static JSONObject writeCorners(WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel corners, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        double d = corners.topLeft;
        if (d != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("BxwDPxYVBw"), d);
        }
        double d2 = corners.topRight;
        if (d2 != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("BxwDIRoUGwc"), d2);
        }
        double d3 = corners.bottomRight;
        if (d3 != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("ERwHBxweIRoUGwc"), d3);
        }
        double d4 = corners.bottomLeft;
        if (d4 != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("ERwHBxwePxYVBw"), d4);
        }
        return json;
    }

    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel corners, JSONObject json) {
        // Throws ClassCastException if given any other model type.
        parseCorners((WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel) corners, json);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel corners, JSONObject json) {
        return writeCorners((WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel) corners, json);
    }
}
