/*
 * Converts a corner model's four double fields to and from a JSONObject through the JsonParser
 * interface. The two interface methods cast the generic model and delegate to the static parse and
 * write helpers. Both helpers use the same four keys, decoded at runtime, so output from one can
 * be read by the other. Parsing overwrites fields in place, and writing adds to whatever object
 * the caller passes in.
 */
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
        // Each key literal also appears in writeCorners, so a key changed here must be changed
        // there too or the round trip breaks.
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
        double topLeft = corners.topLeft;
        // A value of -0.0 compares equal to 0, so it is skipped as well and reads back as 0.
        if (topLeft != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("BxwDPxYVBw"), topLeft);
        }
        double topRight = corners.topRight;
        if (topRight != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("BxwDIRoUGwc"), topRight);
        }
        double bottomRight = corners.bottomRight;
        if (bottomRight != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("ERwHBxweIRoUGwc"), bottomRight);
        }
        double bottomLeft = corners.bottomLeft;
        if (bottomLeft != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("ERwHBxwePxYVBw"), bottomLeft);
        }
        return json;
    }

    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel corners, JSONObject json) {
        // Any JsonModel other than the corner model makes this cast throw ClassCastException.
        parseCorners((WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel) corners, json);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel corners, JSONObject json) {
        return writeCorners((WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel) corners, json);
    }
}
