/*
 * Maps the seven string fields of CrashMonitorInfo to seven keys of a flat JSONObject and back.
 * Every field goes through the same steps. Parse reads it with optString and turns an explicit
 * JSON null into an empty string, and build writes it only when it is neither null nor empty.
 * Because parse assigns all seven fields unconditionally, calling it on an existing object with a
 * sparse JSONObject clears every field whose key is missing. parseJson and toJson cast the bean to
 * CrashMonitorInfo and delegate to the static pair.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.online.monitor.kwai.CrashMonitorInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class MonitorInfoParser implements JsonParser {
    /**
     * Returns without touching the object when the JSONObject is null; this is the only case in
     * which the previous field values survive.
     */
    public static void parseAppInfo(CrashMonitorInfo crashMonitorInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optString yields an empty string for a missing key. The check that follows covers the
        // explicit-null case, which optString alone would not map to empty.
        crashMonitorInfo.appId = jsonObject.optString(StringDecoder.decode("EgMDOhc"));
        if (jsonObject.opt(StringDecoder.decode("EgMDOhc")) == JSONObject.NULL) {
            crashMonitorInfo.appId = "";
        }
        crashMonitorInfo.monitorName = jsonObject.optString(StringDecoder.decode("Ax8GFBodPxoABxYdFgE9Eh4W"));
        if (jsonObject.opt(StringDecoder.decode("Ax8GFBodPxoABxYdFgE9Eh4W")) == JSONObject.NULL) {
            crashMonitorInfo.monitorName = "";
        }
        crashMonitorInfo.reportName = jsonObject.optString(StringDecoder.decode("ARYDHAEHPhYHGxwXPRIeFg"));
        if (jsonObject.opt(StringDecoder.decode("ARYDHAEHPhYHGxwXPRIeFg")) == JSONObject.NULL) {
            crashMonitorInfo.reportName = "";
        }
        crashMonitorInfo.sourceName = jsonObject.optString(StringDecoder.decode("HAcbFgEjARwLCjAfEgAAPRIeFg"));
        if (jsonObject.opt(StringDecoder.decode("HAcbFgEjARwLCjAfEgAAPRIeFg")) == JSONObject.NULL) {
            crashMonitorInfo.sourceName = "";
        }
        crashMonitorInfo.targetName = jsonObject.optString(StringDecoder.decode("HAcbFgE1GhYfFz0SHhY"));
        if (jsonObject.opt(StringDecoder.decode("HAcbFgE1GhYfFz0SHhY")) == JSONObject.NULL) {
            crashMonitorInfo.targetName = "";
        }
        crashMonitorInfo.filterName = jsonObject.optString(StringDecoder.decode("HAcbFgE_FgUWHzUaFh8XPRIeFg"));
        if (jsonObject.opt(StringDecoder.decode("HAcbFgE_FgUWHzUaFh8XPRIeFg")) == JSONObject.NULL) {
            crashMonitorInfo.filterName = "";
        }
        crashMonitorInfo.tagName = jsonObject.optString(StringDecoder.decode("ER8cEBgnEhQ"));
        if (jsonObject.opt(StringDecoder.decode("ER8cEBgnEhQ")) == JSONObject.NULL) {
            crashMonitorInfo.tagName = "";
        }
    }

    /**
     * Passing null for the target creates a new JSONObject. Otherwise keys are added to the
     * caller's object, so its existing keys are kept and the same instance comes back.
     */
    public static JSONObject buildAppInfo(CrashMonitorInfo crashMonitorInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // For example, appId "" and tagName null are both left out, while monitorName "x" is
        // written.
        if (crashMonitorInfo.appId != null && !crashMonitorInfo.appId.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("EgMDOhc"), crashMonitorInfo.appId);
        }
        if (crashMonitorInfo.monitorName != null && !crashMonitorInfo.monitorName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("Ax8GFBodPxoABxYdFgE9Eh4W"), crashMonitorInfo.monitorName);
        }
        if (crashMonitorInfo.reportName != null && !crashMonitorInfo.reportName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("ARYDHAEHPhYHGxwXPRIeFg"), crashMonitorInfo.reportName);
        }
        if (crashMonitorInfo.sourceName != null && !crashMonitorInfo.sourceName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("HAcbFgEjARwLCjAfEgAAPRIeFg"), crashMonitorInfo.sourceName);
        }
        if (crashMonitorInfo.targetName != null && !crashMonitorInfo.targetName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("HAcbFgE1GhYfFz0SHhY"), crashMonitorInfo.targetName);
        }
        if (crashMonitorInfo.filterName != null && !crashMonitorInfo.filterName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("HAcbFgE_FgUWHzUaFh8XPRIeFg"), crashMonitorInfo.filterName);
        }
        if (crashMonitorInfo.tagName != null && !crashMonitorInfo.tagName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("ER8cEBgnEhQ"), crashMonitorInfo.tagName);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel bean, JSONObject jsonObject) {
        parseAppInfo((CrashMonitorInfo) bean, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel bean, JSONObject jsonObject) {
        return buildAppInfo((CrashMonitorInfo) bean, jsonObject);
    }
}
