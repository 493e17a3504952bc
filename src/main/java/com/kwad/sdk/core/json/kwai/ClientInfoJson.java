/*
 * Maps a DeviceInfo model to and from a flat JSONObject whose keys are produced by
 * StringDecoder.decode at each use. parseJson and toJson are the JsonParser entry points, and each
 * casts the model and delegates to a static worker, so a model of any other type fails with
 * ClassCastException. Parsing fills each field from its key and falls back to a default when data
 * is missing. Writing omits fields that hold those same defaults, so an absent key and an empty or
 * zero value mean the same thing in both directions. Each field's encoded key must be identical in
 * both workers, or a round trip silently loses that field.
 */
package com.kwad.sdk.core.json.kwai;

import strings.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.data.ClientInfo.DeviceInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ClientInfoJson implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseDeviceInfo((DeviceInfo) model, json);
    }

    /**
     * Overwrites the fields of the given instance in place rather than building a new one; a null
     * deviceInfo with a non-null json throws NullPointerException at the first assignment.
     */
    public static void parseDeviceInfo(DeviceInfo deviceInfo, JSONObject json) {
        // A null object returns early and leaves every field at whatever value it already held;
        // nothing is reset to defaults.
        if (json == null) {
            return;
        }
        // optString gives "" for a missing key but renders an explicit JSON null as the text
        // "null", so each text field is followed by a check that turns that case back into "".
        deviceInfo.firstText = json.optString(StringDecoder.decode("IDc4JRYBABocHQ"));
        if (json.opt(StringDecoder.decode("IDc4JRYBABocHQ")) == JSONObject.NULL) {
            deviceInfo.firstText = "";
        }
        // optInt returns 0 for a missing key or a value it cannot read as a number, coerces
        // numeric text such as "12" to 12, and truncates 3.9 to 3. The integer fields need no null
        // check, because null also yields 0.
        deviceInfo.firstNumber = json.optInt(StringDecoder.decode("IDc4JRYBABocHTAcFxY"));
        deviceInfo.secondText = json.optString(StringDecoder.decode("BxglFgEAGhwd"));
        if (json.opt(StringDecoder.decode("BxglFgEAGhwd")) == JSONObject.NULL) {
            deviceInfo.secondText = "";
        }
        deviceInfo.thirdText = json.optString(StringDecoder.decode("ABcYMgMaJRYBABocHQ"));
        if (json.opt(StringDecoder.decode("ABcYMgMaJRYBABocHQ")) == JSONObject.NULL) {
            deviceInfo.thirdText = "";
        }
        deviceInfo.secondNumber = json.optInt(StringDecoder.decode("ABcYMgMaJRYBABocHTAcFxY"));
        deviceInfo.thirdNumber = json.optInt(StringDecoder.decode("ABcYJwoDFg"));
        deviceInfo.appVersion = json.optString(StringDecoder.decode("EgMDJRYBABocHQ"));
        if (json.opt(StringDecoder.decode("EgMDJRYBABocHQ")) == JSONObject.NULL) {
            deviceInfo.appVersion = "";
        }
        deviceInfo.appName = json.optString(StringDecoder.decode("EgMDPRIeFg"));
        if (json.opt(StringDecoder.decode("EgMDPRIeFg")) == JSONObject.NULL) {
            deviceInfo.appName = "";
        }
        // Each key is decoded twice here, once to read and once for the null test; both calls must
        // name the same encoded string or the reset is applied to the wrong field.
        deviceInfo.appId = json.optString(StringDecoder.decode("EgMDOhc"));
        if (json.opt(StringDecoder.decode("EgMDOhc")) == JSONObject.NULL) {
            deviceInfo.appId = "";
        }
        deviceInfo.fourthText = json.optString(StringDecoder.decode("FB8cERIfOhc"));
        if (json.opt(StringDecoder.decode("FB8cERIfOhc")) == JSONObject.NULL) {
            deviceInfo.fourthText = "";
        }
        deviceInfo.fifthText = json.optString(StringDecoder.decode("FjQaFw"));
        if (json.opt(StringDecoder.decode("FjQaFw")) == JSONObject.NULL) {
            deviceInfo.fifthText = "";
        }
        deviceInfo.sixthText = json.optString(StringDecoder.decode("FxYFGhAWIBoU"));
        if (json.opt(StringDecoder.decode("FxYFGhAWIBoU")) == JSONObject.NULL) {
            deviceInfo.sixthText = "";
        }
        deviceInfo.seventhText = json.optString(StringDecoder.decode("HRYHBBwBGCcKAxY"));
        if (json.opt(StringDecoder.decode("HRYHBBwBGCcKAxY")) == JSONObject.NULL) {
            deviceInfo.seventhText = "";
        }
        deviceInfo.eighthText = json.optString(StringDecoder.decode("HhIdBhUSEAcGARYB"));
        if (json.opt(StringDecoder.decode("HhIdBhUSEAcGARYB")) == JSONObject.NULL) {
            deviceInfo.eighthText = "";
        }
        // A key present with a non-string value such as 5 is stored as its text form "5", since
        // optString converts scalars instead of rejecting them.
        deviceInfo.model = json.optString(StringDecoder.decode("HhwXFh8"));
        if (json.opt(StringDecoder.decode("HhwXFh8")) == JSONObject.NULL) {
            deviceInfo.model = "";
        }
        deviceInfo.ninthText = json.optString(StringDecoder.decode("FxYFGhAWMQESHRc"));
        if (json.opt(StringDecoder.decode("FxYFGhAWMQESHRc")) == JSONObject.NULL) {
            deviceInfo.ninthText = "";
        }
        // Integer fields are interleaved with text fields in a fixed order. Order does not affect
        // the result because each key is read independently, but keeping it matched with
        // deviceInfoToJson makes the pairs easy to check.
        deviceInfo.fourthNumber = json.optInt(StringDecoder.decode("HAAnCgMW"));
        deviceInfo.tenthText = json.optString(StringDecoder.decode("AAoABxYeJRYBABocHQ"));
        if (json.opt(StringDecoder.decode("AAoABxYeJRYBABocHQ")) == JSONObject.NULL) {
            deviceInfo.tenthText = "";
        }
        deviceInfo.fifthNumber = json.optInt(StringDecoder.decode("HAAyAxo"));
        deviceInfo.eleventhText = json.optString(StringDecoder.decode("HxIdFAYSFBY"));
        if (json.opt(StringDecoder.decode("HxIdFAYSFBY")) == JSONObject.NULL) {
            deviceInfo.eleventhText = "";
        }
        deviceInfo.twelfthText = json.optString(StringDecoder.decode("HxwQEh8W"));
        if (json.opt(StringDecoder.decode("HxwQEh8W")) == JSONObject.NULL) {
            deviceInfo.twelfthText = "";
        }
        deviceInfo.thirteenthText = json.optString(StringDecoder.decode("BgYaFw"));
        if (json.opt(StringDecoder.decode("BgYaFw")) == JSONObject.NULL) {
            deviceInfo.thirteenthText = "";
        }
        // optBoolean yields false when the key is missing or unreadable; the strings "true" and
        // "false" in any letter case are also accepted.
        deviceInfo.flag = json.optBoolean(StringDecoder.decode("GgA3Ch0SHhoQ"));
        deviceInfo.sixthNumber = json.optInt(StringDecoder.decode("ABABFhYdJBoXBxs"));
        deviceInfo.seventhNumber = json.optInt(StringDecoder.decode("ABABFhYdOxYaFBsH"));
        deviceInfo.fourteenthText = json.optString(StringDecoder.decode("Gh4WGg"));
        if (json.opt(StringDecoder.decode("Gh4WGg")) == JSONObject.NULL) {
            deviceInfo.fourteenthText = "";
        }
        deviceInfo.fifteenthText = json.optString(StringDecoder.decode("HBIaFw"));
        if (json.opt(StringDecoder.decode("HBIaFw")) == JSONObject.NULL) {
            deviceInfo.fifteenthText = "";
        }
        deviceInfo.sixteenthText = json.optString(StringDecoder.decode("Eh0XARwaFzoX"));
        if (json.opt(StringDecoder.decode("Eh0XARwaFzoX")) == JSONObject.NULL) {
            deviceInfo.sixteenthText = "";
        }
        deviceInfo.seventeenthText = json.optString(StringDecoder.decode("HhIQ"));
        if (json.opt(StringDecoder.decode("HhIQ")) == JSONObject.NULL) {
            deviceInfo.seventeenthText = "";
        }
        // Like the other integers, these two read as 0 when absent, which deviceInfoToJson treats
        // as unset and does not write.
        deviceInfo.eighthNumber = json.optInt(StringDecoder.decode("AAcSBwYAMRIBOxYaFBsH"));
        deviceInfo.ninthNumber = json.optInt(StringDecoder.decode("BxoHHxYxEgE7FhoUGwc"));
        deviceInfo.eighteenthText = json.optString(StringDecoder.decode("EQEaFxQWJRYBABocHQ"));
        if (json.opt(StringDecoder.decode("EQEaFxQWJRYBABocHQ")) == JSONObject.NULL) {
            deviceInfo.eighteenthText = "";
        }
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return deviceInfoToJson((DeviceInfo) model, json);
    }

    /**
     * Writes into the caller's object when one is passed, so keys this method does not touch
     * survive and that same object is returned; with null it builds and returns a fresh one.
     */
    public static JSONObject deviceInfoToJson(DeviceInfo deviceInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String firstText = deviceInfo.firstText;
        // Null and empty text are both skipped, so when parseDeviceInfo reads the result back the
        // field becomes "" either way; a null field therefore returns as "", not null.
        if (firstText != null && !firstText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("IDc4JRYBABocHQ"), deviceInfo.firstText);
        }
        int firstNumber = deviceInfo.firstNumber;
        // Zero counts as unset and is omitted; parsing the missing key gives 0 again, so zero
        // still survives a round trip even though nothing is written.
        if (firstNumber != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("IDc4JRYBABocHTAcFxY"), firstNumber);
        }
        String secondText = deviceInfo.secondText;
        if (secondText != null && !secondText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("BxglFgEAGhwd"), deviceInfo.secondText);
        }
        String thirdText = deviceInfo.thirdText;
        if (thirdText != null && !thirdText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("ABcYMgMaJRYBABocHQ"), deviceInfo.thirdText);
        }
        int secondNumber = deviceInfo.secondNumber;
        if (secondNumber != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("ABcYMgMaJRYBABocHTAcFxY"), secondNumber);
        }
        int thirdNumber = deviceInfo.thirdNumber;
        if (thirdNumber != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("ABcYJwoDFg"), thirdNumber);
        }
        String appVersion = deviceInfo.appVersion;
        if (appVersion != null && !appVersion.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("EgMDJRYBABocHQ"), deviceInfo.appVersion);
        }
        String appName = deviceInfo.appName;
        if (appName != null && !appName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("EgMDPRIeFg"), deviceInfo.appName);
        }
        String appId = deviceInfo.appId;
        if (appId != null && !appId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("EgMDOhc"), deviceInfo.appId);
        }
        String fourthText = deviceInfo.fourthText;
        if (fourthText != null && !fourthText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("FB8cERIfOhc"), deviceInfo.fourthText);
        }
        String fifthText = deviceInfo.fifthText;
        if (fifthText != null && !fifthText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("FjQaFw"), deviceInfo.fifthText);
        }
        String sixthText = deviceInfo.sixthText;
        if (sixthText != null && !sixthText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("FxYFGhAWIBoU"), deviceInfo.sixthText);
        }
        String seventhText = deviceInfo.seventhText;
        if (seventhText != null && !seventhText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("HRYHBBwBGCcKAxY"), deviceInfo.seventhText);
        }
        String eighthText = deviceInfo.eighthText;
        if (eighthText != null && !eighthText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("HhIdBhUSEAcGARYB"), deviceInfo.eighthText);
        }
        String model = deviceInfo.model;
        // Fields already present in a reused object are not removed when the model value is empty;
        // the old key stays, and a later parse would read that stale value.
        if (model != null && !model.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("HhwXFh8"), deviceInfo.model);
        }
        String ninthText = deviceInfo.ninthText;
        if (ninthText != null && !ninthText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("FxYFGhAWMQESHRc"), deviceInfo.ninthText);
        }
        int fourthNumber = deviceInfo.fourthNumber;
        if (fourthNumber != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("HAAnCgMW"), fourthNumber);
        }
        String tenthText = deviceInfo.tenthText;
        if (tenthText != null && !tenthText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("AAoABxYeJRYBABocHQ"), deviceInfo.tenthText);
        }
        int fifthNumber = deviceInfo.fifthNumber;
        if (fifthNumber != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("HAAyAxo"), fifthNumber);
        }
        String eleventhText = deviceInfo.eleventhText;
        if (eleventhText != null && !eleventhText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("HxIdFAYSFBY"), deviceInfo.eleventhText);
        }
        String twelfthText = deviceInfo.twelfthText;
        if (twelfthText != null && !twelfthText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("HxwQEh8W"), deviceInfo.twelfthText);
        }
        String thirteenthText = deviceInfo.thirteenthText;
        if (thirteenthText != null && !thirteenthText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("BgYaFw"), deviceInfo.thirteenthText);
        }
        boolean flag = deviceInfo.flag;
        // Only true is written; false leaves the key out, which optBoolean reads back as false.
        if (flag) {
            JsonUtils.putValue(json, StringDecoder.decode("GgA3Ch0SHhoQ"), flag);
        }
        int sixthNumber = deviceInfo.sixthNumber;
        if (sixthNumber != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("ABABFhYdJBoXBxs"), sixthNumber);
        }
        int seventhNumber = deviceInfo.seventhNumber;
        if (seventhNumber != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("ABABFhYdOxYaFBsH"), seventhNumber);
        }
        String fourteenthText = deviceInfo.fourteenthText;
        if (fourteenthText != null && !fourteenthText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("Gh4WGg"), deviceInfo.fourteenthText);
        }
        String fifteenthText = deviceInfo.fifteenthText;
        if (fifteenthText != null && !fifteenthText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("HBIaFw"), deviceInfo.fifteenthText);
        }
        String sixteenthText = deviceInfo.sixteenthText;
        if (sixteenthText != null && !sixteenthText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("Eh0XARwaFzoX"), deviceInfo.sixteenthText);
        }
        String seventeenthText = deviceInfo.seventeenthText;
        if (seventeenthText != null && !seventeenthText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("HhIQ"), deviceInfo.seventeenthText);
        }
        int eighthNumber = deviceInfo.eighthNumber;
        if (eighthNumber != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("AAcSBwYAMRIBOxYaFBsH"), eighthNumber);
        }
        int ninthNumber = deviceInfo.ninthNumber;
        if (ninthNumber != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("BxoHHxYxEgE7FhoUGwc"), ninthNumber);
        }
        // This is the last field, and both exits return the same object whether or not this key
        // was added.
        String eighteenthText = deviceInfo.eighteenthText;
        if (eighteenthText != null && !eighteenthText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("EQEaFxQWJRYBABocHQ"), deviceInfo.eighteenthText);
            return json;
        }
        return json;
    }
}
