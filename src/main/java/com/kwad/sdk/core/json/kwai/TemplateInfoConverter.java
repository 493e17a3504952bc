/*
 * Converts TemplateReport.AdReportExtra to and from JSON, covering two string fields and three int
 * fields under keys from StringDecoder.decode. fromJson defaults absent numbers to 0, and absent
 * or null strings to "". toJson writes numbers only when they are non-zero, and strings only when
 * they are non-null and non-empty.
 */
package com.kwad.sdk.core.json.kwai;

import strings.codec.StringDecoder;

import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.report.TemplateReport.AdReportExtra;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TemplateInfoConverter implements JsonParser {
    public static void fromJson(AdReportExtra adReportExtra, JSONObject json) {
        if (json == null) {
            return;
        }
        adReportExtra.templateId = json.optString(StringDecoder.decode("BxYeAx8SBxYsGhc"));
        // isNull is true both for a missing key and for JSONObject.NULL, so either case leaves
        // templateId as "" regardless of what optString returned.
        if (json.isNull(StringDecoder.decode("BxYeAx8SBxYsGhc"))) {
            adReportExtra.templateId = "";
        }
        adReportExtra.templateName = json.optString(StringDecoder.decode("BxYeAx8SBxYsABscBCwHCgMW"));
        if (json.isNull(StringDecoder.decode("BxYeAx8SBxYsABscBCwHCgMW"))) {
            adReportExtra.templateName = "";
        }
        // The three int keys are read independently, so one unreadable value becomes 0 without
        // affecting the others.
        adReportExtra.templateVersion = json.optInt(StringDecoder.decode("EgQSARcsBxIAGCwdEh4W"));
        adReportExtra.templateLevel = json.optInt(StringDecoder.decode("GQYeAwAsHxoFFgEcHB4sBwoDFg"));
        adReportExtra.templateStyle = json.optInt(StringDecoder.decode("Bh0aBRYBABYsFRYSBwYBFiwVARYU"));
    }

    public static JSONObject toJson(AdReportExtra adReportExtra, JSONObject json) {
        // A passed object is extended in place, and a zero or empty field adds nothing and does
        // not clear a key already present.
        JSONObject target = json == null ? new JSONObject() : json;
        if (adReportExtra.templateId != null && !adReportExtra.templateId.equals("")) {
            String key = StringDecoder.decode("BxYeAx8SBxYsGhc");
            String value = adReportExtra.templateId;
            JsonUtils.putValue(target, key, value);
        }
        if (adReportExtra.templateName != null && !adReportExtra.templateName.equals("")) {
            String key = StringDecoder.decode("BxYeAx8SBxYsABscBCwHCgMW");
            String value = adReportExtra.templateName;
            JsonUtils.putValue(target, key, value);
        }
        int templateVersion = adReportExtra.templateVersion;
        // For example, templateVersion 2, templateLevel 0 and templateStyle 5 write two of the
        // three int keys, and fromJson restores 0 for the missing one.
        if (templateVersion != 0) {
            JsonUtils.putValue(target, StringDecoder.decode("EgQSARcsBxIAGCwdEh4W"), templateVersion);
        }
        int templateLevel = adReportExtra.templateLevel;
        if (templateLevel != 0) {
            JsonUtils.putValue(target, StringDecoder.decode("GQYeAwAsHxoFFgEcHB4sBwoDFg"), templateLevel);
        }
        int templateStyle = adReportExtra.templateStyle;
        if (templateStyle != 0) {
            JsonUtils.putValue(target, StringDecoder.decode("Bh0aBRYBABYsFRYSBwYBFiwVARYU"), templateStyle);
        }
        return target;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fromJson((AdReportExtra) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdReportExtra) jsonModel, json);
    }
}
