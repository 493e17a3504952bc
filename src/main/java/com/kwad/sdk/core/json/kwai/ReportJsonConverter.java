/*
 * Copies a report record to and from a flat JSON object, one key per field, with every key
 * produced at run time by StringDecoder. fillFromJson reads each key with org.json's lenient opt
 * accessors, and toJson writes each field back under the same decoded key, mostly skipping zero,
 * false, null and empty values. A field read back from toJson's output therefore comes out as 0,
 * false or "" when it was skipped, so the round trip turns a null string into "". The two instance
 * methods let the class serve as a generic JsonParser for JsonModel instances that are ReportInfo.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.report.ReportInfo;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stateless converter: both working methods are static and keep no fields, so one instance can be
 * shared freely between callers.
 */
public final class ReportJsonConverter implements JsonParser {

    /**
     * Overwrites every mapped field of reportInfo from jsonObject, using the type-specific default
     * (0, false, "" or null) for absent keys instead of keeping the field's previous value. Nested
     * models are rebuilt on each call.
     */
    public static void fillFromJson(ReportInfo reportInfo, JSONObject jsonObject) {
        // A null source leaves reportInfo completely untouched, unlike an empty object, which
        // resets every field to its default.
        if (jsonObject == null) {
            return;
        }
        // optLong yields 0 when the key is missing or its value can't be read as a number, and it
        // also accepts numeric strings, so a value written as text still parses.
        reportInfo.timestamp = jsonObject.optLong(StringDecoder.decode("BxoeFgAHEh4D"));
        // optString returns "" for a missing key but the text "null" for an explicit JSON null,
        // which is why the next check compares the raw value with JSONObject.NULL and stores ""
        // instead.
        reportInfo.sessionId = jsonObject.optString(StringDecoder.decode("ABYAABocHToX"));
        if (jsonObject.opt(StringDecoder.decode("ABYAABocHToX")) == JSONObject.NULL) {
            reportInfo.sessionId = "";
        }
        reportInfo.pageId = jsonObject.optLong(StringDecoder.decode("ABYC"));
        reportInfo.recoId = jsonObject.optLong(StringDecoder.decode("HxoABzoX"));
        reportInfo.feedId = jsonObject.optLong(StringDecoder.decode("EhAHGhwdJwoDFg"));
        reportInfo.sceneTag = jsonObject.optString(StringDecoder.decode("AxIKHxwSFw"));
        if (jsonObject.opt(StringDecoder.decode("AxIKHxwSFw")) == JSONObject.NULL) {
            reportInfo.sceneTag = "";
        }
        reportInfo.llsid = jsonObject.optLong(StringDecoder.decode("Hx8AGhc"));
        // optJSONObject returns null when the key is absent or holds something other than an
        // object; the found object is stored as is, not turned into a model, so later edits to it
        // affect both this record and the source tree.
        reportInfo.extraJson = jsonObject.optJSONObject(StringDecoder.decode("FgsHARI"));
        reportInfo.commonJson = jsonObject.optJSONObject(StringDecoder.decode("Gh4DMhc2CwcBEg"));
        reportInfo.posId = jsonObject.optLong(StringDecoder.decode("AxwAOhc"));
        // optInt gives 0 for a missing or non-numeric value; doubles are truncated toward zero, so
        // 2.9 becomes 2.
        reportInfo.contentType = jsonObject.optInt(StringDecoder.decode("EBwdBxYdBycKAxY"));
        reportInfo.realShowType = jsonObject.optInt(StringDecoder.decode("ARYSHyAbHAQnCgMW"));
        reportInfo.photoId = jsonObject.optLong(StringDecoder.decode("AxscBxw6Fw"));
        reportInfo.position = jsonObject.optLong(StringDecoder.decode("AxwAGgcaHB0"));
        reportInfo.feedPosition = jsonObject.optLong(StringDecoder.decode("ABYBBRYBIxwAGgcaHB0"));
        reportInfo.videoDuration = jsonObject.optLong(StringDecoder.decode("AxscBxw3BgESBxocHQ"));
        reportInfo.videoPlayedDuration = jsonObject.optLong(StringDecoder.decode("FhUVFhAHGgUWIx8SCjcGARIHGhwd"));
        reportInfo.videoId = jsonObject.optLong(StringDecoder.decode("Ax8SCjcGARIHGhwd"));
        reportInfo.blockDuration = jsonObject.optLong(StringDecoder.decode("ER8cEBg3BgESBxocHQ"));
        reportInfo.playDuration = jsonObject.optLong(StringDecoder.decode("Gh0HFgEFEh83BgESBxocHQ"));
        reportInfo.playEndDuration = jsonObject.optLong(StringDecoder.decode("Eh8fOh0HFgEFEh83BgESBxocHQ"));
        reportInfo.endTime = jsonObject.optLong(StringDecoder.decode("FR8cBCAXGA"));
        reportInfo.extraTime = jsonObject.optLong(StringDecoder.decode("ER8cEBgnGh4WAA"));
        // Default value text for the integer fields that have a fallback
        String defaultValue = StringDecoder.decode("Qw");
        // This is one of six int fields that read with a fallback: a missing key yields the
        // decoded default rather than 0. new Integer parses the decoded text on each such call and
        // would throw NumberFormatException if that text were not an integer, aborting the fill
        // partway with earlier fields already overwritten.
        reportInfo.contentSourceType = jsonObject.optInt(StringDecoder.decode("EBwdBxYdByAcBgEQFicKAxY"), new Integer(defaultValue));
        reportInfo.entryPageType = jsonObject.optInt(StringDecoder.decode("EhcyFBQjEhQWIBwGARAW"));
        reportInfo.entryPageSource = jsonObject.optString(StringDecoder.decode("Fh0HAQojEhQWIBwGARAW"));
        if (jsonObject.opt(StringDecoder.decode("Fh0HAQojEhQWIBwGARAW")) == JSONObject.NULL) {
            reportInfo.entryPageSource = "";
        }
        // A fresh URLPackage replaces any earlier instance before parsing, so state from a
        // previous fill never carries over; parseJson receives null whenever the key is absent or
        // not an object.
        reportInfo.urlPackage = new URLPackage();
        reportInfo.urlPackage.parseJson(jsonObject.optJSONObject(StringDecoder.decode("BgEfIxIQGBIUFg")));
        reportInfo.referUrlPackage = new URLPackage();
        // The referring package is handled the same way as urlPackage, under its own key, with its
        // own new instance.
        reportInfo.referUrlPackage.parseJson(jsonObject.optJSONObject(StringDecoder.decode("ARYVFgEmIT8jEhAYEhQW")));
        reportInfo.taskId = jsonObject.optLong(StringDecoder.decode("EgYHGxwBOhc"));
        reportInfo.extraMsg = jsonObject.optString(StringDecoder.decode("AxscBxwgGgkW"));
        if (jsonObject.opt(StringDecoder.decode("AxscBxwgGgkW")) == JSONObject.NULL) {
            reportInfo.extraMsg = "";
        }
        // Arrays are stored by reference, and optJSONArray yields null for a missing key or a
        // non-array value, so these fields may be null after a fill.
        reportInfo.imageInfos = jsonObject.optJSONArray(StringDecoder.decode("EgMDOh0ABxIfHxYX"));
        reportInfo.videoInfos = jsonObject.optJSONArray(StringDecoder.decode("EgMDJh0aHQAHEh8fFhc"));
        // ExtraInfo is rebuilt on every call, just like the URL packages, and parses its own
        // nested object.
        reportInfo.extraInfo = new ReportInfo.ExtraInfo();
        reportInfo.extraInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode("EB8aFh0HNgsH")));
        reportInfo.interactType = jsonObject.optInt(StringDecoder.decode("Ax8SChYBJwoDFg"));
        reportInfo.interactSubType = jsonObject.optInt(StringDecoder.decode("BhonCgMW"));
        // The fallback applies only to a missing or unreadable key; an explicit 0 in the JSON is
        // kept as 0.
        reportInfo.clickArea = jsonObject.optInt(StringDecoder.decode("GgA_FhUHIB8aAyAHEgcGAA"), new Integer(defaultValue));
        reportInfo.trackingMode = jsonObject.optInt(StringDecoder.decode("ARYVARYAGycKAxY"));
        reportInfo.subErrorCode = jsonObject.optInt(StringDecoder.decode("AxscBxwhFgADHB0AFicKAxY"), new Integer(defaultValue));
        reportInfo.failUrl = jsonObject.optString(StringDecoder.decode("FRIaHyYBHw"));
        if (jsonObject.opt(StringDecoder.decode("FRIaHyYBHw")) == JSONObject.NULL) {
            reportInfo.failUrl = "";
        }
        reportInfo.errorMsg = jsonObject.optString(StringDecoder.decode("FgEBHAE-ABQ"));
        if (jsonObject.opt(StringDecoder.decode("FgEBHAE-ABQ")) == JSONObject.NULL) {
            reportInfo.errorMsg = "";
        }
        // errorCode also uses the shared fallback text, so a report lacking this key does not read
        // as code 0.
        reportInfo.errorCode = jsonObject.optInt(StringDecoder.decode("FgEBHAEwHBcW"), new Integer(defaultValue));
        reportInfo.creativeId = jsonObject.optLong(StringDecoder.decode("EAEWEgcaBRY6Fw"));
        reportInfo.appPackageName = jsonObject.optString(StringDecoder.decode("EBIQGxY1EhofFhchFhIAHB0"));
        if (jsonObject.opt(StringDecoder.decode("EBIQGxY1EhofFhchFhIAHB0")) == JSONObject.NULL) {
            reportInfo.appPackageName = "";
        }
        // appInfo and the permission array below are raw JSON carried through unchanged, not
        // parsed into models.
        reportInfo.appInfo = jsonObject.optJSONObject(StringDecoder.decode("EgMDNgsH"));
        reportInfo.permissionInfos = jsonObject.optJSONArray(StringDecoder.decode("EgMDIQYdHRodFDodFRw_GgAH"));
        reportInfo.downloadDuration = jsonObject.optLong(StringDecoder.decode("FxwEHR8cEhc3BgESBxocHQ"));
        // pageType also falls back to the decoded default when absent.
        reportInfo.pageType = jsonObject.optInt(StringDecoder.decode("AxIUFicKAxY"), new Integer(defaultValue));
        reportInfo.pageSubType = jsonObject.optInt(StringDecoder.decode("AAMWFhc_Gh4aByAHEgcGAA"));
        reportInfo.pageVariant = jsonObject.optInt(StringDecoder.decode("AAMWFhc_Gh4aBycbARYAGxwfFw"));
        reportInfo.pageTheme = jsonObject.optInt(StringDecoder.decode("EAYBARYdByEWEh83HAQdHxwSFyADFhYX"));
        reportInfo.tagList = jsonObject.optJSONArray(StringDecoder.decode("ABcYIx8SBxUcAR4"));
        // optBoolean yields false when the key is missing and also accepts the strings "true" and
        // "false" in any letter case.
        reportInfo.hasClicked = jsonObject.optBoolean(StringDecoder.decode("GgA4ACYdGhwd"));
        reportInfo.deeplinkUrl = jsonObject.optString(StringDecoder.decode("BwESEBg-FgcbHBc9Eh4W"));
        if (jsonObject.opt(StringDecoder.decode("BwESEBg-FgcbHBc9Eh4W")) == JSONObject.NULL) {
            reportInfo.deeplinkUrl = "";
        }
        // deviceOrientation is the last fallback-defaulted field; the other int fields default to
        // 0.
        reportInfo.deviceOrientation = jsonObject.optInt(StringDecoder.decode("BRoWBD4cFxYnCgMW"), new Integer(defaultValue));
        reportInfo.clickTime = jsonObject.optLong(StringDecoder.decode("EB8aEBgnGh4W"));
        reportInfo.intervalTime = jsonObject.optLong(StringDecoder.decode("FQESHhYhFh0XFgEnGh4W"));
        reportInfo.itemCount = jsonObject.optInt(StringDecoder.decode("Ax8SChYBNh0HFgEyEAcaHB0"));
        reportInfo.shareInfo = jsonObject.optString(StringDecoder.decode("ARYCBhYAByYBHw"));
        if (jsonObject.opt(StringDecoder.decode("ARYCBhYAByYBHw")) == JSONObject.NULL) {
            reportInfo.shareInfo = "";
        }
        reportInfo.shareTime = jsonObject.optLong(StringDecoder.decode("ARYCBhYAByccBxIfJxoeFg"));
        reportInfo.downloadStartTime = jsonObject.optLong(StringDecoder.decode("ARYCBhYAByEWAAMcHQAWJxoeFg"));
        reportInfo.downloadEndTime = jsonObject.optLong(StringDecoder.decode("ARYCBhYAByMSAQAWNxIHEicaHhY"));
        reportInfo.installTime = jsonObject.optLong(StringDecoder.decode("ARYCBhYABzASHx8REhAYJxoeFg"));
        reportInfo.installPackage = jsonObject.optString(StringDecoder.decode("ARYCBhYABzUSGh8hFhIAHB0"));
        if (jsonObject.opt(StringDecoder.decode("ARYCBhYABzUSGh8hFhIAHB0")) == JSONObject.NULL) {
            reportInfo.installPackage = "";
        }
        reportInfo.sourceAppName = jsonObject.optString(StringDecoder.decode("AxIUFj0SHhY"));
        if (jsonObject.opt(StringDecoder.decode("AxIUFj0SHhY")) == JSONObject.NULL) {
            reportInfo.sourceAppName = "";
        }
        reportInfo.sourceAdId = jsonObject.optLong(StringDecoder.decode("AxIUFjABFhIHFicaHhY"));
        reportInfo.sourceItemId = jsonObject.optLong(StringDecoder.decode("AxIUFiEWAAYeFicaHhY"));
        reportInfo.lastInteractType = jsonObject.optInt(StringDecoder.decode("BwESEBgmAR8nCgMW"));
        reportInfo.logList = jsonObject.optJSONArray(StringDecoder.decode("BwESEBgmAR8_GgAH"));
        reportInfo.sourceUserId = jsonObject.optLong(StringDecoder.decode("AxIUFj8SBh0QGycaHhY"));
        reportInfo.eventList = jsonObject.optJSONArray(StringDecoder.decode("EgMDMgYHGxwBGgcKOh0VHD8aAAc"));
        // The client identifier strings each follow the same pattern of optString plus an
        // explicit-null check, so none of them is ever left as null or as the text "null" after a
        // fill.
        reportInfo.clientIp = jsonObject.optString(StringDecoder.decode("BxglFgEAGhwd"));
        if (jsonObject.opt(StringDecoder.decode("BxglFgEAGhwd")) == JSONObject.NULL) {
            reportInfo.clientIp = "";
        }
        reportInfo.clientMac = jsonObject.optString(StringDecoder.decode("GQAlFgEAGhwd"));
        if (jsonObject.opt(StringDecoder.decode("GQAlFgEAGhwd")) == JSONObject.NULL) {
            reportInfo.clientMac = "";
        }
        reportInfo.clientImei = jsonObject.optString(StringDecoder.decode("GQA1Gh8WPRIeFg"));
        if (jsonObject.opt(StringDecoder.decode("GQA1Gh8WPRIeFg")) == JSONObject.NULL) {
            reportInfo.clientImei = "";
        }
        reportInfo.clientOaid = jsonObject.optString(StringDecoder.decode("GQA2AQEcAT4AFA"));
        if (jsonObject.opt(StringDecoder.decode("GQA2AQEcAT4AFA")) == JSONObject.NULL) {
            reportInfo.clientOaid = "";
        }
        reportInfo.clientAndroidId = jsonObject.optString(StringDecoder.decode("GQAwHB0VGhQ"));
        if (jsonObject.opt(StringDecoder.decode("GQAwHB0VGhQ")) == JSONObject.NULL) {
            reportInfo.clientAndroidId = "";
        }
        // networkType defaults to 0 when absent, which toJson also treats as "not set".
        reportInfo.networkType = jsonObject.optInt(StringDecoder.decode("EhcxGgknCgMW"));
        reportInfo.adShowUrl = jsonObject.optString(StringDecoder.decode("EAYABxweOBYK"));
        if (jsonObject.opt(StringDecoder.decode("EAYABxweOBYK")) == JSONObject.NULL) {
            reportInfo.adShowUrl = "";
        }
        reportInfo.adClickUrl = jsonObject.optString(StringDecoder.decode("EAYABxweJRIfBhY"));
        if (jsonObject.opt(StringDecoder.decode("EAYABxweJRIfBhY")) == JSONObject.NULL) {
            reportInfo.adClickUrl = "";
        }
        reportInfo.trace = jsonObject.optString(StringDecoder.decode("BwESEBY"));
        if (jsonObject.opt(StringDecoder.decode("BwESEBY")) == JSONObject.NULL) {
            reportInfo.trace = "";
        }
        // The retry count and report type default to 0 and are omitted again by toJson when 0, so
        // they survive a round trip unchanged.
        reportInfo.reportRetry = jsonObject.optInt(StringDecoder.decode("FRofBxYBMBwXFg"));
        reportInfo.reportType = jsonObject.optInt(StringDecoder.decode("ABcYJRYBABocHTAcFxY"));
        reportInfo.sdkVersion = jsonObject.optString(StringDecoder.decode("ABcYJRYBABocHQ"));
        if (jsonObject.opt(StringDecoder.decode("ABcYJRYBABocHQ")) == JSONObject.NULL) {
            reportInfo.sdkVersion = "";
        }
        reportInfo.sdkPackageName = jsonObject.optString(StringDecoder.decode("ABcYMgMaJRYBABocHQ"));
        if (jsonObject.opt(StringDecoder.decode("ABcYMgMaJRYBABocHQ")) == JSONObject.NULL) {
            reportInfo.sdkPackageName = "";
        }
        reportInfo.sdkVariant = jsonObject.optInt(StringDecoder.decode("ABcYJwoDFg"));
        // The three time values are separate longs, each defaulting to 0 when absent.
        reportInfo.ntpTime = jsonObject.optLong(StringDecoder.decode("EgMDJgAWNwYBEgcaHB0"));
        reportInfo.localTime = jsonObject.optLong(StringDecoder.decode("EgMDIAcSAQcnCgMW"));
        reportInfo.serverTime = jsonObject.optLong(StringDecoder.decode("ABYCBhYdEBY9Bh4RFgE"));
        reportInfo.appVersion = jsonObject.optString(StringDecoder.decode("EgMDMBwfFyAHEgEH"));
        if (jsonObject.opt(StringDecoder.decode("EgMDMBwfFyAHEgEH")) == JSONObject.NULL) {
            reportInfo.appVersion = "";
        }
        // Last string field; after a fill every String field holds a non-null value, because
        // optString never returns null here.
        reportInfo.osVersion = jsonObject.optString(StringDecoder.decode("EgMDIAcSAQc"));
        if (jsonObject.opt(StringDecoder.decode("EgMDIAcSAQc")) == JSONObject.NULL) {
            reportInfo.osVersion = "";
        }
    }

    /**
     * Writes the fields of reportInfo into jsonObject and returns that object, adding keys without
     * clearing existing ones. Most scalars are written only when non-default, so the output stays
     * small and reading it back gives the same values through the opt defaults.
     */
    public static JSONObject toJson(ReportInfo reportInfo, JSONObject jsonObject) {
        // Passing an existing object merges into it: keys for skipped fields keep whatever value
        // that object already had, which can differ from what this record holds.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        long timestamp = reportInfo.timestamp;
        // A zero is treated as unset: timestamp 0 writes no key, and fillFromJson then reads the
        // missing key back as 0, so the value still round-trips; timestamp 5 writes 5 and reads
        // back as 5.
        if (timestamp != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("BxoeFgAHEh4D"), timestamp);
        }
        String sessionId = reportInfo.sessionId;
        // Null and "" both count as unset. A null sessionId writes nothing and reads back as "",
        // so the record is not identical after the round trip.
        if (sessionId != null && !sessionId.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("ABYAABocHToX"), reportInfo.sessionId);
        }
        long pageId = reportInfo.pageId;
        if (pageId != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("ABYC"), pageId);
        }
        long recoId = reportInfo.recoId;
        if (recoId != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("HxoABzoX"), recoId);
        }
        long feedId = reportInfo.feedId;
        if (feedId != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("EhAHGhwdJwoDFg"), feedId);
        }
        String sceneTag = reportInfo.sceneTag;
        if (sceneTag != null && !sceneTag.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("AxIKHxwSFw"), reportInfo.sceneTag);
        }
        long llsid = reportInfo.llsid;
        if (llsid != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("Hx8AGhc"), llsid);
        }
        // The raw objects are handed to JsonUtils without a null check, so any handling of a null
        // value is left to putValue.
        JsonUtils.putValue(jsonObject, StringDecoder.decode("FgsHARI"), reportInfo.extraJson);
        JsonUtils.putValue(jsonObject, StringDecoder.decode("Gh4DMhc2CwcBEg"), reportInfo.commonJson);
        long posId = reportInfo.posId;
        if (posId != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("AxwAOhc"), posId);
        }
        // Int fields that default to 0 on reading use the same skip-when-zero rule as the long
        // fields above.
        int contentType = reportInfo.contentType;
        if (contentType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("EBwdBxYdBycKAxY"), contentType);
        }
        int realShowType = reportInfo.realShowType;
        if (realShowType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("ARYSHyAbHAQnCgMW"), realShowType);
        }
        long photoId = reportInfo.photoId;
        if (photoId != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("AxscBxw6Fw"), photoId);
        }
        long position = reportInfo.position;
        if (position != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("AxwAGgcaHB0"), position);
        }
        long feedPosition = reportInfo.feedPosition;
        if (feedPosition != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("ABYBBRYBIxwAGgcaHB0"), feedPosition);
        }
        long videoDuration = reportInfo.videoDuration;
        if (videoDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("AxscBxw3BgESBxocHQ"), videoDuration);
        }
        long videoPlayedDuration = reportInfo.videoPlayedDuration;
        if (videoPlayedDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("FhUVFhAHGgUWIx8SCjcGARIHGhwd"), videoPlayedDuration);
        }
        long videoId = reportInfo.videoId;
        if (videoId != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("Ax8SCjcGARIHGhwd"), videoId);
        }
        long blockDuration = reportInfo.blockDuration;
        if (blockDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("ER8cEBg3BgESBxocHQ"), blockDuration);
        }
        long playDuration = reportInfo.playDuration;
        if (playDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("Gh0HFgEFEh83BgESBxocHQ"), playDuration);
        }
        long playEndDuration = reportInfo.playEndDuration;
        if (playEndDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("Eh8fOh0HFgEFEh83BgESBxocHQ"), playEndDuration);
        }
        long endTime = reportInfo.endTime;
        if (endTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("FR8cBCAXGA"), endTime);
        }
        long extraTime = reportInfo.extraTime;
        if (extraTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("ER8cEBgnGh4WAA"), extraTime);
        }
        // contentSourceType is written even when 0, because reading a missing key would substitute
        // the decoded fallback; always writing keeps the actual value, 0 included, across a round
        // trip.
        JsonUtils.putValue(jsonObject, StringDecoder.decode("EBwdBxYdByAcBgEQFicKAxY"), reportInfo.contentSourceType);
        int entryPageType = reportInfo.entryPageType;
        if (entryPageType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("EhcyFBQjEhQWIBwGARAW"), entryPageType);
        }
        String entryPageSource = reportInfo.entryPageSource;
        if (entryPageSource != null && !entryPageSource.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("Fh0HAQojEhQWIBwGARAW"), reportInfo.entryPageSource);
        }
        // Models go through putModel rather than putValue, so each package is serialized by its
        // own logic before being stored under the key.
        JsonUtils.putModel(jsonObject, StringDecoder.decode("BgEfIxIQGBIUFg"), reportInfo.urlPackage);
        JsonUtils.putModel(jsonObject, StringDecoder.decode("ARYVFgEmIT8jEhAYEhQW"), reportInfo.referUrlPackage);
        long taskId = reportInfo.taskId;
        if (taskId != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("EgYHGxwBOhc"), taskId);
        }
        String extraMsg = reportInfo.extraMsg;
        if (extraMsg != null && !extraMsg.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("AxscBxwgGgkW"), reportInfo.extraMsg);
        }
        JSONArray imageInfos = reportInfo.imageInfos;
        // Arrays are passed through without checking for null or empty.
        JsonUtils.putValue(jsonObject, StringDecoder.decode("EgMDOh0ABxIfHxYX"), imageInfos);
        JSONArray videoInfos = reportInfo.videoInfos;
        JsonUtils.putValue(jsonObject, StringDecoder.decode("EgMDJh0aHQAHEh8fFhc"), videoInfos);
        // extraInfo is written as a model, pairing with the parseJson call in fillFromJson.
        JsonUtils.putModel(jsonObject, StringDecoder.decode("EB8aFh0HNgsH"), reportInfo.extraInfo);
        int interactType = reportInfo.interactType;
        if (interactType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("Ax8SChYBJwoDFg"), interactType);
        }
        int interactSubType = reportInfo.interactSubType;
        if (interactSubType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("BhonCgMW"), interactSubType);
        }
        // clickArea is always written for the same reason as contentSourceType: its read side has
        // a non-zero fallback path.
        JsonUtils.putValue(jsonObject, StringDecoder.decode("GgA_FhUHIB8aAyAHEgcGAA"), reportInfo.clickArea);
        int trackingMode = reportInfo.trackingMode;
        if (trackingMode != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("ARYVARYAGycKAxY"), trackingMode);
        }
        // subErrorCode joins the unconditionally written fallback fields.
        JsonUtils.putValue(jsonObject, StringDecoder.decode("AxscBxwhFgADHB0AFicKAxY"), reportInfo.subErrorCode);
        String failUrl = reportInfo.failUrl;
        if (failUrl != null && !failUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("FRIaHyYBHw"), reportInfo.failUrl);
        }
        String errorMsg = reportInfo.errorMsg;
        if (errorMsg != null && !errorMsg.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("FgEBHAE-ABQ"), reportInfo.errorMsg);
        }
        // errorCode is written unconditionally, so an explicit 0 is preserved rather than replaced
        // by the fallback on reading.
        JsonUtils.putValue(jsonObject, StringDecoder.decode("FgEBHAEwHBcW"), reportInfo.errorCode);
        long creativeId = reportInfo.creativeId;
        if (creativeId != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("EAEWEgcaBRY6Fw"), creativeId);
        }
        String appPackageName = reportInfo.appPackageName;
        if (appPackageName != null && !appPackageName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("EBIQGxY1EhofFhchFhIAHB0"), reportInfo.appPackageName);
        }
        // appInfo is a raw object, written without a null check like extraJson.
        JsonUtils.putValue(jsonObject, StringDecoder.decode("EgMDNgsH"), reportInfo.appInfo);
        JSONArray permissionInfos = reportInfo.permissionInfos;
        JsonUtils.putValue(jsonObject, StringDecoder.decode("EgMDIQYdHRodFDodFRw_GgAH"), permissionInfos);
        long downloadDuration = reportInfo.downloadDuration;
        if (downloadDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("FxwEHR8cEhc3BgESBxocHQ"), downloadDuration);
        }
        // pageType is always written, matching its fallback-defaulted read.
        JsonUtils.putValue(jsonObject, StringDecoder.decode("AxIUFicKAxY"), reportInfo.pageType);
        int pageSubType = reportInfo.pageSubType;
        if (pageSubType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("AAMWFhc_Gh4aByAHEgcGAA"), pageSubType);
        }
        int pageVariant = reportInfo.pageVariant;
        if (pageVariant != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("AAMWFhc_Gh4aBycbARYAGxwfFw"), pageVariant);
        }
        int pageTheme = reportInfo.pageTheme;
        if (pageTheme != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("EAYBARYdByEWEh83HAQdHxwSFyADFhYX"), pageTheme);
        }
        JSONArray tagList = reportInfo.tagList;
        JsonUtils.putValue(jsonObject, StringDecoder.decode("ABcYIx8SBxUcAR4"), tagList);
        boolean hasClicked = reportInfo.hasClicked;
        // Only true is written; false leaves the key out, and optBoolean reads the missing key
        // back as false.
        if (hasClicked) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("GgA4ACYdGhwd"), hasClicked);
        }
        String deeplinkUrl = reportInfo.deeplinkUrl;
        if (deeplinkUrl != null && !deeplinkUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("BwESEBg-FgcbHBc9Eh4W"), reportInfo.deeplinkUrl);
        }
        // deviceOrientation is the last of the six fields that are always written because their
        // reads use a fallback.
        JsonUtils.putValue(jsonObject, StringDecoder.decode("BRoWBD4cFxYnCgMW"), reportInfo.deviceOrientation);
        long clickTime = reportInfo.clickTime;
        if (clickTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("EB8aEBgnGh4W"), clickTime);
        }
        long intervalTime = reportInfo.intervalTime;
        if (intervalTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("FQESHhYhFh0XFgEnGh4W"), intervalTime);
        }
        int itemCount = reportInfo.itemCount;
        if (itemCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("Ax8SChYBNh0HFgEyEAcaHB0"), itemCount);
        }
        // shareInfo follows the string rule: written only when non-null and non-empty.
        String shareInfo = reportInfo.shareInfo;
        if (shareInfo != null && !shareInfo.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("ARYCBhYAByYBHw"), reportInfo.shareInfo);
        }
        long shareTime = reportInfo.shareTime;
        if (shareTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("ARYCBhYAByccBxIfJxoeFg"), shareTime);
        }
        long downloadStartTime = reportInfo.downloadStartTime;
        if (downloadStartTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("ARYCBhYAByEWAAMcHQAWJxoeFg"), downloadStartTime);
        }
        long downloadEndTime = reportInfo.downloadEndTime;
        if (downloadEndTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("ARYCBhYAByMSAQAWNxIHEicaHhY"), downloadEndTime);
        }
        long installTime = reportInfo.installTime;
        if (installTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("ARYCBhYABzASHx8REhAYJxoeFg"), installTime);
        }
        String installPackage = reportInfo.installPackage;
        if (installPackage != null && !installPackage.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("ARYCBhYABzUSGh8hFhIAHB0"), reportInfo.installPackage);
        }
        String sourceAppName = reportInfo.sourceAppName;
        if (sourceAppName != null && !sourceAppName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("AxIUFj0SHhY"), reportInfo.sourceAppName);
        }
        long sourceAdId = reportInfo.sourceAdId;
        if (sourceAdId != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("AxIUFjABFhIHFicaHhY"), sourceAdId);
        }
        long sourceItemId = reportInfo.sourceItemId;
        if (sourceItemId != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("AxIUFiEWAAYeFicaHhY"), sourceItemId);
        }
        int lastInteractType = reportInfo.lastInteractType;
        if (lastInteractType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("BwESEBgmAR8nCgMW"), lastInteractType);
        }
        JSONArray logList = reportInfo.logList;
        // logList and eventList are written as arrays, whatever their content.
        JsonUtils.putValue(jsonObject, StringDecoder.decode("BwESEBgmAR8_GgAH"), logList);
        long sourceUserId = reportInfo.sourceUserId;
        if (sourceUserId != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("AxIUFj8SBh0QGycaHhY"), sourceUserId);
        }
        JSONArray eventList = reportInfo.eventList;
        JsonUtils.putValue(jsonObject, StringDecoder.decode("EgMDMgYHGxwBGgcKOh0VHD8aAAc"), eventList);
        // Each client identifier is written only when it holds text, so an identifier left empty
        // by fillFromJson adds no key.
        String clientIp = reportInfo.clientIp;
        if (clientIp != null && !clientIp.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("BxglFgEAGhwd"), reportInfo.clientIp);
        }
        String clientMac = reportInfo.clientMac;
        if (clientMac != null && !clientMac.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("GQAlFgEAGhwd"), reportInfo.clientMac);
        }
        String clientImei = reportInfo.clientImei;
        if (clientImei != null && !clientImei.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("GQA1Gh8WPRIeFg"), reportInfo.clientImei);
        }
        String clientOaid = reportInfo.clientOaid;
        if (clientOaid != null && !clientOaid.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("GQA2AQEcAT4AFA"), reportInfo.clientOaid);
        }
        String clientAndroidId = reportInfo.clientAndroidId;
        if (clientAndroidId != null && !clientAndroidId.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("GQAwHB0VGhQ"), reportInfo.clientAndroidId);
        }
        // networkType 0 is omitted and reads back as 0.
        int networkType = reportInfo.networkType;
        if (networkType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("EhcxGgknCgMW"), networkType);
        }
        String adShowUrl = reportInfo.adShowUrl;
        if (adShowUrl != null && !adShowUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("EAYABxweOBYK"), reportInfo.adShowUrl);
        }
        String adClickUrl = reportInfo.adClickUrl;
        if (adClickUrl != null && !adClickUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("EAYABxweJRIfBhY"), reportInfo.adClickUrl);
        }
        String trace = reportInfo.trace;
        if (trace != null && !trace.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("BwESEBY"), reportInfo.trace);
        }
        // A retry count of 0 adds no key, so a first attempt leaves the field out of the output.
        int reportRetry = reportInfo.reportRetry;
        if (reportRetry != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("FRofBxYBMBwXFg"), reportRetry);
        }
        int reportType = reportInfo.reportType;
        if (reportType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("ABcYJRYBABocHTAcFxY"), reportType);
        }
        String sdkVersion = reportInfo.sdkVersion;
        if (sdkVersion != null && !sdkVersion.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("ABcYJRYBABocHQ"), reportInfo.sdkVersion);
        }
        String sdkPackageName = reportInfo.sdkPackageName;
        if (sdkPackageName != null && !sdkPackageName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("ABcYMgMaJRYBABocHQ"), reportInfo.sdkPackageName);
        }
        int sdkVariant = reportInfo.sdkVariant;
        if (sdkVariant != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("ABcYJwoDFg"), sdkVariant);
        }
        // Each time value is skipped independently when 0, so any subset of the three may appear.
        long ntpTime = reportInfo.ntpTime;
        if (ntpTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("EgMDJgAWNwYBEgcaHB0"), ntpTime);
        }
        long localTime = reportInfo.localTime;
        if (localTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("EgMDIAcSAQcnCgMW"), localTime);
        }
        long serverTime = reportInfo.serverTime;
        if (serverTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("ABYCBhYdEBY9Bh4RFgE"), serverTime);
        }
        String appVersion = reportInfo.appVersion;
        if (appVersion != null && !appVersion.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("EgMDMBwfFyAHEgEH"), reportInfo.appVersion);
        }
        // osVersion is the last field written, under the same key that fillFromJson reads.
        String osVersion = reportInfo.osVersion;
        if (osVersion != null && !osVersion.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("EgMDIAcSAQc"), reportInfo.osVersion);
        }
        // Returns the caller's object when one was passed in, otherwise the one created at the
        // start, so chained calls can keep filling one object.
        return jsonObject;
    }

    /**
     * Adapter for the JsonParser interface: the cast throws ClassCastException if the entity is
     * not a ReportInfo, before any field is read.
     */
    @Override
    public final void parseJson(JsonModel entity, JSONObject jsonObject) {
        fillFromJson((ReportInfo) entity, jsonObject);
    }

    /**
     * The cast selects the static ReportInfo overload instead of recursing into this method,
     * because overloads are resolved from the static argument type.
     */
    @Override
    public final JSONObject toJson(JsonModel entity, JSONObject jsonObject) {
        return toJson((ReportInfo) entity, jsonObject);
    }
}
