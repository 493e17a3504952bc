/*
 * Converts a CrashMonitorConfig to and from a JSONObject: four string lists, a list of
 * CrashMonitorInfo entries and four numeric settings, all under keys decoded where they are used.
 * parseJson and toJson cast the model and hand off to readFields and writeFields. Reading rebuilds
 * every list from scratch and falls back to decoded defaults for three of the numbers. Writing
 * always puts out the lists and those three numbers, and puts out the mode only when it is
 * non-zero; an absent mode reads back as 0.
 */
package com.kwad.sdk.core.json.kwai;

import java.util.ArrayList;

import strings.codec.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.online.monitor.kwai.CrashMonitorConfig;
import com.kwad.sdk.crash.online.monitor.kwai.CrashMonitorInfo;
import com.kwad.sdk.utils.JsonUtils;

public final class MonitorInfoConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((CrashMonitorConfig) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((CrashMonitorConfig) model, json);
    }

    /**
     * A null json returns at once and leaves the existing lists and numbers in place.
     */
    public static void readFields(CrashMonitorConfig object, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each list is replaced before its array is read, so an absent key leaves an empty list
        // rather than a stale or null one. The three string lists below follow the same pattern.
        object.keywords = new ArrayList<String>();
        JSONArray keywordArray = json.optJSONArray(StringDecoder.decode("AAoABxYeNRofBxYBPxoABw"));
        if (keywordArray != null) {
            for (int i = 0; i < keywordArray.length(); i++) {
                // Elements must be strings, because each one is cast directly from opt; every
                // string list here uses the same cast.
                object.keywords.add((String)keywordArray.opt(i));
            }
        }

        object.activities = new ArrayList<String>();
        JSONArray activityArray = json.optJSONArray(StringDecoder.decode("ABcYNRofBxYBPxoABw"));
        if (activityArray != null) {
            for (int i = 0; i < activityArray.length(); i++) {
                object.activities.add((String)activityArray.opt(i));
            }
        }

        object.threads = new ArrayList<String>();
        JSONArray threadArray = json.optJSONArray(StringDecoder.decode("HhIHARoLIwEaHQcWAT0SHhY_GgAH"));
        if (threadArray != null) {
            for (int i = 0; i < threadArray.length(); i++) {
                object.threads.add((String)threadArray.opt(i));
            }
        }

        object.classes = new ArrayList<String>();
        JSONArray classArray = json.optJSONArray(StringDecoder.decode("EBweHhwdIwEaHQcWAT0SHhY_GgAH"));
        if (classArray != null) {
            for (int i = 0; i < classArray.length(); i++) {
                object.classes.add((String)classArray.opt(i));
            }
        }

        object.monitorInfos = new ArrayList<CrashMonitorInfo>();
        JSONArray infoArray = json.optJSONArray(StringDecoder.decode("FRYSBwYBFjAcHRUaFD8aAAc"));
        if (infoArray != null) {
            for (int i = 0; i < infoArray.length(); i++) {
                CrashMonitorInfo crashMonitorInfo = new CrashMonitorInfo();
                // Each monitor entry parses its own JSON object, and entries keep array order.
                crashMonitorInfo.parseJson(infoArray.optJSONObject(i));
                object.monitorInfos.add(crashMonitorInfo);
            }
        }

        // These three reads fall back to non-zero defaults when the key is missing. That is why
        // writeFields writes them every time: leaving out a stored 0 would turn it into the
        // default on the next read.
        object.maxCount = json.optInt(StringDecoder.decode("EhUHFgE1Gh8HFgEgCgAHFh4wGxYQGD0GHg"), new Integer(StringDecoder.decode("Rg")));
        object.minCount = json.optInt(StringDecoder.decode("ERIHEBs9Bh4"), new Integer(StringDecoder.decode("QkM")));
        object.rate = json.optDouble(StringDecoder.decode("ARIHGhw"), new Double( StringDecoder.decode("Q11DQg")));
        object.mode = json.optInt(StringDecoder.decode("HhwdGgccASAEGgcQGw"));
    }

    public static JSONObject writeFields(CrashMonitorConfig object, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        JsonUtils.putValue(json, StringDecoder.decode("AAoABxYeNRofBxYBPxoABw"), object.keywords);
        JsonUtils.putValue(json,StringDecoder.decode("ABcYNRofBxYBPxoABw"), object.activities);
        JsonUtils.putValue(json, StringDecoder.decode("HhIHARoLIwEaHQcWAT0SHhY_GgAH"), object.threads);
        JsonUtils.putValue(json, StringDecoder.decode("EBweHhwdIwEaHQcWAT0SHhY_GgAH"), object.classes);
        JsonUtils.putValue(json, StringDecoder.decode("FRYSBwYBFjAcHRUaFD8aAAc"), object.monitorInfos);

        JsonUtils.putValue(json, StringDecoder.decode("EhUHFgE1Gh8HFgEgCgAHFh4wGxYQGD0GHg"), object.maxCount);
        JsonUtils.putValue(json, StringDecoder.decode("ERIHEBs9Bh4"), object.minCount);
        JsonUtils.putValue(json, StringDecoder.decode("ARIHGhw"), object.rate);

        // Mode is the only number left out when it is zero; optInt reads the missing key back as
        // 0.
        if (object.mode != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("HhwdGgccASAEGgcQGw"), object.mode);
        }

        return json;
    }
}
