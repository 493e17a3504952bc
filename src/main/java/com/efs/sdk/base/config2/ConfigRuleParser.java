/*
 * Turns a JSON config string into a flat string map and an integer level, then hands both to a
 * RefreshConfig. Entries of a base object are copied first. Each rule's conditions are then
 * checked against runtime values: the app version name, a formatted time, the package name, or
 * global header values. When every condition holds, the rule's actions are written into the map.
 * Numeric segment comparators or plain string comparison are chosen per condition key. All runtime
 * values come from ReportDispatcher's global environment, so that must be set before rules are
 * evaluated.
 */
package com.efs.sdk.base.config2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.efs.sdk.base.config.ReporterConfig;
import com.efs.sdk.base.dispatch.ReportDispatcher;
import com.efs.sdk.base.a.a.a_2;
import com.efs.sdk.base.file.AppInfo;
import com.efs.sdk.base.file.EfsLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import strings.codec.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConfigRuleParser {

    /**
     * Built once with a fixed pattern and Locale.CHINA and shared by all calls; applyRules renders
     * the time value with it, so time conditions compare against that formatted text.
     */
    public static final SimpleDateFormat dateFormat;

    static {
        dateFormat = new SimpleDateFormat(StringDecoder.decode("CgoKClw-PlwXF1M7O0keHkkAAA"), Locale.CHINA);
    }

    /**
     * Returns false only when something throws, and then refreshConfig is left unchanged. A
     * missing or empty config object still succeeds, handing applyConfig an empty map.
     */
    public static boolean parseConfig(@NonNull String json, @NonNull RefreshConfig refreshConfig) {
        int i;
        try {
            Map<String, String> values = new HashMap<>();
            JSONObject jSONObject = new JSONObject(json);
            JSONObject config = jSONObject.optJSONObject(StringDecoder.decode("EBwdFRoU"));
            // getInt throws when the field is missing or not an integer, so the whole parse aborts
            // before any rule is evaluated.
            int level = jSONObject.getInt(StringDecoder.decode("EAUWAQ"));
            if (!(config == null || config.length() <= 0)) {
                JSONArray rules;
                JSONObject base = config.optJSONObject(StringDecoder.decode("EBweHhwd"));
                // Base entries go in first so that rule actions writing the same key override
                // them; non-string values are stored through optString as text.
                if (!(base == null || base.length() <= 0)) {
                    Iterator<String> keys = base.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        values.put(key, base.optString(key, ""));
                    }
                }
                // Rules run in array order, so when two matching rules write the same key the
                // later one wins.
                rules = config.optJSONArray(StringDecoder.decode("EgMDLBAcHRUaFAA"));
                if (!(rules == null || rules.length() <= 0)) {
                    i = 0;
                    while (i < rules.length()) {
                        // A non-object element throws ClassCastException, which aborts the whole
                        // parse and returns false.
                        JSONObject rule = (JSONObject) rules.get(i);
                        // Only rules with exactly two fields are considered; any other shape is
                        // skipped without logging.
                        if (!(rule == null || rule.length() != 2)) {
                            JSONArray conditions = rule.optJSONArray(StringDecoder.decode("EBwdFxoHGhwdAA"));
                            JSONArray actions = rule.optJSONArray(StringDecoder.decode("EhAHGhwdAA"));
                            // An empty conditions array is allowed and makes the actions apply
                            // unconditionally, but actions must be non-empty.
                            if (!(conditions == null || actions == null || actions.length() <= 0)) {
                                applyRules(values, conditions, actions);
                            }
                        }
                        i++;
                    }
                }
            }
            // The map is applied before the level is set, so applyConfig runs while refreshConfig
            // still holds the previous level.
            refreshConfig.applyConfig(values);
            refreshConfig.level = level;
            return true;
        } catch (Throwable th) {
            // The full input JSON is appended to the logged message.
            EfsLog.logError(StringDecoder.decode("FhUAXRAcHRUaFA"), StringDecoder.decode("AxIBABYwHB0VGhRTFgEBHAFfUxcSBxJTGgBT") + String.valueOf(json), th);
            return false;
        }
    }

    /**
     * Compares segment by segment as integers, treating a missing segment as 0. For example,
     * segments [1, 2] and [1, 2, 0] give 0, and [1, 10] against [1, 9] gives 1 rather than the
     * lexicographic result. A null side is replaced by the default constant. A non-numeric segment
     * throws NumberFormatException, which applyRules catches, dropping the rule.
     */
    public static int compareVersions(String first, String second) {
        String defaultVersion = StringDecoder.decode("QkpEQ1xDQlxDQlNDQ0lDQ0lDQw");
        if (first == null) {
            first = defaultVersion;
        }
        if (second == null) {
            second = defaultVersion;
        }
        String[] firstParts = first.split(StringDecoder.decode("KElcLwAu"));
        String[] secondParts = second.split(StringDecoder.decode("KElcLwAu"));
        int max = Math.max(firstParts.length, secondParts.length);
        int firstSegment = 0;
        for (int index = 0; index < max; index++) {
            firstSegment = index < firstParts.length ? Integer.parseInt(firstParts[index]) : 0;
            int secondSegment = index < secondParts.length ? Integer.parseInt(secondParts[index]) : 0;
            if (firstSegment < secondSegment) {
                return -1;
            }
            if (firstSegment > secondSegment) {
                return 1;
            }
        }
        return 0;
    }

    // The actions are written into the map only when every condition matches.
    public static void applyRules(Map<String, String> map, JSONArray conditions, JSONArray actions) {
        try {
            // Starts true, so a rule passes unless some condition sets it to false or hits the
            // failure path at the end of the loop.
            boolean matched = true;
            int conditionIndex = 0;
            while (conditionIndex < conditions.length()) {
                JSONObject condition = (JSONObject) conditions.get(conditionIndex);
                // Conditions with fewer than two fields skip this block and reach the failure
                // below, which rejects the whole rule.
                if (condition == null || condition.length() >= 2) {
                    String key = condition.optString(StringDecoder.decode("FR8X"));
                    String expected = condition.optString(StringDecoder.decode("BRIf"));
                    String operator = condition.optString(StringDecoder.decode("HAMQ"));
                    // optString returns an empty string for a missing field, so absent fields are
                    // compared as empty text.
                    if (key != null && expected != null && operator != null) {
                        String actual;
                        // The key selects where the actual value comes from. Three constant keys
                        // map to fixed sources; any other key is looked up in the global headers.
                        // An unknown key yields null.
                        ReporterConfig globalEnv = ReportDispatcher.getGlobalEnv();
                        Context context = globalEnv.context;
                        Map<String, String> headers = globalEnv.getHeaders();
                        if (StringDecoder.decode("BRYB").equals(key)) {
                            actual = AppInfo.getVersionName(context);
                        } else if (StringDecoder.decode("FxIHFgcaHhY").equals(key)) {
                            a_2.a();
                            // The returned long is used as epoch milliseconds by Date and rendered
                            // with dateFormat.
                            long serverTime = a_2.b();
                            actual = dateFormat.format(new Date(serverTime));
                        } else if (StringDecoder.decode("AxgU").equals(key)) {
                            actual = context.getPackageName();
                        } else if (!headers.isEmpty() && headers.containsKey(key)) {
                            actual = headers.get(key);
                        } else {
                            actual = null;
                        }
                        if (actual != null) {
                            int op = -1;
                            // Maps the operator text to an op code by hashCode first, then equals,
                            // to rule out hash collisions. An unrecognised operator leaves op at
                            // -1, the default branch does nothing, and matched keeps its current
                            // value of true.
                            switch (operator.hashCode()) {
                                case -1555538761:
                                    if (operator.equals(StringDecoder.decode("AAcSAQcAJBoHGw"))) {
                                        op = 8;
                                    }
                                    break;
                                case -1295482945:
                                    if (operator.equals(StringDecoder.decode("FgIGEh8A"))) {
                                        op = 11;
                                    }
                                    break;
                                case -567445985:
                                    if (operator.equals(StringDecoder.decode("EBwdBxIaHQA"))) {
                                        op = 10;
                                    }
                                    break;
                                case 33:
                                    if (operator.equals(StringDecoder.decode("Ug"))) {
                                        op = 5;
                                    }
                                    break;
                                case 60:
                                    if (operator.equals(StringDecoder.decode("Tw"))) {
                                        op = 2;
                                    }
                                    break;
                                case 62:
                                    if (operator.equals(StringDecoder.decode("TQ"))) {
                                        op = 1;
                                    }
                                    break;
                                case 1084:
                                    if (operator.equals(StringDecoder.decode("Uk4"))) {
                                        op = 6;
                                    }
                                    break;
                                case 1921:
                                    if (operator.equals(StringDecoder.decode("T04"))) {
                                        op = 4;
                                    }
                                    break;
                                case 1922:
                                    if (operator.equals(StringDecoder.decode("T00"))) {
                                        op = 7;
                                    }
                                    break;
                                case 1952:
                                    if (operator.equals(StringDecoder.decode("Tk4"))) {
                                        op = 0;
                                    }
                                    break;
                                case 1983:
                                    if (operator.equals(StringDecoder.decode("TU4"))) {
                                        op = 3;
                                    }
                                    break;
                                case 257797441:
                                    if (operator.equals(StringDecoder.decode("FgIGEh8AOhQdHAEWMBIAFg"))) {
                                        op = 12;
                                    }
                                    break;
                                case 840862003:
                                    if (operator.equals(StringDecoder.decode("HhIHEBsWAA"))) {
                                        op = 14;
                                    }
                                    break;
                                case 1743158238:
                                    if (operator.equals(StringDecoder.decode("Fh0XACQaBxs"))) {
                                        op = 9;
                                    }
                                    break;
                                case 2058039875:
                                    if (operator.equals(StringDecoder.decode("GgA2HgMHCg"))) {
                                        op = 13;
                                    }
                                    break;
                                default:
                                    break;
                            }
                            int cmp;
                            // Ops 0 to 7 are ordering comparisons. compareByOperator supplies a
                            // numeric result for the two dedicated keys. Its -100 sentinel falls
                            // back to String.compareTo, which is lexicographic, so "10" sorts
                            // before "9". Ops 5, 6 and 7 all test inequality.
                            switch (op) {
                                case 0:
                                    cmp = compareByOperator(key, actual, expected);
                                    matched = cmp == -100 ? actual.compareTo(expected) == 0 : cmp == 0;
                                    break;
                                case 1:
                                    cmp = compareByOperator(key, actual, expected);
                                    matched = cmp == -100 ? actual.compareTo(expected) > 0 : cmp > 0;
                                    break;
                                case 2:
                                    cmp = compareByOperator(key, actual, expected);
                                    matched = cmp == -100 ? actual.compareTo(expected) < 0 : cmp < 0;
                                    break;
                                case 3:
                                    cmp = compareByOperator(key, actual, expected);
                                    matched = cmp == -100 ? actual.compareTo(expected) >= 0 : cmp >= 0;
                                    break;
                                case 4:
                                    cmp = compareByOperator(key, actual, expected);
                                    matched = cmp == -100 ? actual.compareTo(expected) <= 0 : cmp <= 0;
                                    break;
                                case 5:
                                case 6:
                                case 7:
                                    cmp = compareByOperator(key, actual, expected);
                                    matched = cmp == -100 ? actual.compareTo(expected) != 0 : cmp != 0;
                                    break;
                                case 8:
                                    matched = actual.startsWith(expected);
                                    break;
                                case 9:
                                    matched = actual.endsWith(expected);
                                    break;
                                case 10:
                                    matched = actual.contains(expected);
                                    break;
                                case 11:
                                    matched = actual.equals(expected);
                                    break;
                                case 12:
                                    matched = actual.equalsIgnoreCase(expected);
                                    break;
                                case 13:
                                    matched = actual.isEmpty();
                                    break;
                                case 14:
                                    matched = actual.matches(expected);
                                    break;
                                default:
                                    break;
                            }
                            // The first failing condition stops the loop with matched false, so no
                            // actions are written.
                            if (!matched) {
                                break;
                            }
                            conditionIndex++;
                            continue;
                        }
                        // When no actual value could be found, only this one operator lets the
                        // condition pass; any other operator falls through to the failure below.
                        if (StringDecoder.decode("GgA9Bh8f").equals(operator)) {
                            conditionIndex++;
                            continue;
                        }
                    }
                }
                // Reached for a short condition, or a missing value with any other operator;
                // either rejects the whole rule.
                matched = false;
                break;
            }
            if (!matched) {
                return;
            }
            // Each action needs at least two fields. Its map key is the base key followed by the
            // two optional parts, each prefixed with the separator constant. For example, base k
            // with both parts a and b becomes k, sep, a, sep, b. The value is stored through
            // String.valueOf, so numbers and booleans become text.
            int actionIndex = 0;
            while (actionIndex < actions.length()) {
                JSONObject action = (JSONObject) actions.get(actionIndex);
                if (action != null) {
                    if (!(action.length() < 2)) {
                        String actionKey = action.optString(StringDecoder.decode("HAMH"));
                        Object value = action.opt(StringDecoder.decode("ABYH"));
                        // opt returns null when the value field is absent, which skips that
                        // action.
                        if (!(actionKey == null || value == null)) {
                            String firstPart = action.optString(StringDecoder.decode("Hwc"), null);
                            String secondPart = action.optString(StringDecoder.decode("HRYH"), null);
                            String separator = StringDecoder.decode("LA");
                            if (firstPart != null) {
                                actionKey = actionKey + separator + firstPart;
                            }
                            if (secondPart != null) {
                                actionKey = actionKey + separator + secondPart;
                            }
                            map.put(actionKey, String.valueOf(value));
                        }
                    }
                }
                actionIndex++;
            }
        } catch (Throwable th) {
            // Any exception abandons the rest of the rule, but actions already written to the map
            // before it stay there.
            EfsLog.logError(StringDecoder.decode("FhUAXRAcHRUaFA"), StringDecoder.decode("BgMXEgcWMBwdFRoUMBwdF1MWAQEcAQ"), th);
        }
    }

    // Returns -100 when the key has no dedicated comparison.
    public static int compareByOperator(String key, String actual, String expected) {
        // The first key routes to compareVersionNumbers; the time key routes to compareVersions,
        // splitting the text that dateFormat produced.
        if (StringDecoder.decode("BRYB").equals(key)) {
            return compareVersionNumbers(actual, expected);
        }
        if (StringDecoder.decode("FxIHFgcaHhY").equals(key)) {
            return compareVersions(actual, expected);
        }
        return -100;
    }

    /**
     * Uses the same segment-by-segment integer algorithm as compareVersions, with its own default
     * for null and its own split pattern. For example, segments [2, 0] against [2] give 0, while
     * [2, 1] against [3] give -1 on the first segment.
     */
    public static int compareVersionNumbers(String first, String second) {
        String defaultVersion = StringDecoder.decode("Qw");
        if (first == null) {
            first = defaultVersion;
        }
        if (second == null) {
            second = defaultVersion;
        }
        String[] firstParts = first.split(StringDecoder.decode("L10"));
        String[] secondParts = second.split(StringDecoder.decode("L10"));
        int max = Math.max(firstParts.length, secondParts.length);
        int firstSegment = 0;
        for (int index = 0; index < max; index++) {
            firstSegment = index < firstParts.length ? Integer.parseInt(firstParts[index]) : 0;
            int secondSegment = index < secondParts.length ? Integer.parseInt(secondParts[index]) : 0;
            if (firstSegment < secondSegment) {
                return -1;
            }
            if (firstSegment > secondSegment) {
                return 1;
            }
        }
        return 0;
    }
}
