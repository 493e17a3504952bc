/*
 * Copies an AdStatsInfo to and from a JSONObject, one field per encoded key, with each key decoded
 * through StringDecoder at the moment of use. fromJson fills every listed field of the model from
 * the JSON, and toJson writes back only the fields that hold a non-default value. Because zero
 * numbers and empty text are left out on write and come back as zero or empty on read, a written
 * object parses back to the same field values. The two instance methods let a caller reach this
 * class through the generic JsonParser interface.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.network.AdStatsInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

/**
 * Holds no state; both static methods work only on the model and JSON object passed in.
 */
public final class AdStatsJsonParser
        implements JsonParser {
    /**
     * Assigns every field listed below on each call, so any earlier value in the model is replaced
     * even when its key is missing from the JSON.
     */
    public static void fromJson(AdStatsInfo adStatsInfo, JSONObject jSONObject) {
        // With no JSON object the model is left exactly as it was, not reset to defaults.
        if (jSONObject == null) {
            return;
        }
        // optLong gives 0 when the key is absent or its value cannot be read as a number, so a
        // missing counter ends up as 0.
        adStatsInfo.firstStat = jSONObject.optLong(StringDecoder.decode("ARYCBhYABywDARYDEgEWLBAcAAc"));
        adStatsInfo.secondStat = jSONObject.optLong(StringDecoder.decode("ARYCBhYABywSFxcsAxIBEh4ALBAcAAc"));
        adStatsInfo.thirdStat = jSONObject.optLong(StringDecoder.decode("ARYCBhYABywQARYSBxYsEBwABw"));
        // The code fields are read with optInt, which likewise falls back to 0, while the stat
        // fields are longs.
        adStatsInfo.firstCode = jSONObject.optInt(StringDecoder.decode("GBYWAywSHxoFFg"));
        adStatsInfo.fourthStat = jSONObject.optLong(StringDecoder.decode("Fx0ALAAHEgEH"));
        adStatsInfo.fifthStat = jSONObject.optLong(StringDecoder.decode("Fx0ALBAcAAc"));
        adStatsInfo.sixthStat =
                jSONObject.optLong(StringDecoder.decode("EBwdHRYQBywWAAcSER8aABssAAcSAQc"));
        adStatsInfo.seventhStat =
                jSONObject.optLong(StringDecoder.decode("EBwdHRYQBywWAAcSER8aABssEBwABw"));
        adStatsInfo.eighthStat = jSONObject.optLong(StringDecoder.decode("ARYCBhYABywABxIBBw"));
        adStatsInfo.ninthStat = jSONObject.optLong(StringDecoder.decode("ARYCBhYABywQHAAH"));
        adStatsInfo.tenthStat = jSONObject.optLong(StringDecoder.decode("ARYCBhYABywAGgkW"));
        adStatsInfo.eleventhStat = jSONObject.optLong(StringDecoder.decode("ARYAAxwdABYsAAcSAQc"));
        adStatsInfo.twelfthStat = jSONObject.optLong(StringDecoder.decode("ARYAAxwdABYsEBwABw"));
        adStatsInfo.thirteenthStat =
                jSONObject.optLong(StringDecoder.decode("ARYAAxwdABYsAxIBABYsEBwABw"));
        adStatsInfo.fourteenthStat = jSONObject.optLong(StringDecoder.decode("ARYAAxwdABYsABoJFg"));
        adStatsInfo.fifteenthStat =
                jSONObject.optLong(StringDecoder.decode("BBIaBxodFCwBFgADHB0AFiwQHAAH"));
        adStatsInfo.sixteenthStat = jSONObject.optLong(StringDecoder.decode("BxwHEh8sEBwABw"));
        adStatsInfo.secondCode = jSONObject.optInt(StringDecoder.decode("AwEcCwosBgAWFw"));
        // optString turns a JSON null into the text "null", so the check below replaces that case
        // with an empty string.
        adStatsInfo.firstText = jSONObject.optString(StringDecoder.decode("ARYCBhYABywaFw"));
        // Example: for a key mapped to JSON null, optString gives "null" and this branch sets
        // firstText to "", the same as a missing key.
        if (jSONObject.opt(StringDecoder.decode("ARYCBhYABywaFw")) == JSONObject.NULL) {
            adStatsInfo.firstText = "";
        }
        adStatsInfo.thirdCode = jSONObject.optInt(StringDecoder.decode("GxIALBcSBxIsBUE"));
        // result follows the same rule, so a response without this key reads as 0.
        adStatsInfo.result = jSONObject.optInt(StringDecoder.decode("ARYABh8H"));
        adStatsInfo.seventeenthStat = jSONObject.optLong(StringDecoder.decode("ARYAAxwdABYsFxwdFiwQHAAH"));
        adStatsInfo.secondText = jSONObject.optString(StringDecoder.decode("GxwABywaAw"));
        if (jSONObject.opt(StringDecoder.decode("GxwABywaAw")) == JSONObject.NULL) {
            adStatsInfo.secondText = "";
        }
        adStatsInfo.fourthCode = jSONObject.optInt(StringDecoder.decode("GgMsBwoDFg"));
        adStatsInfo.fifthCode =
                jSONObject.optInt(StringDecoder.decode("ARYQHB4eFh0XLAMaHRQsBxoeFg"));
        adStatsInfo.sixthCode =
                jSONObject.optInt(StringDecoder.decode("ERIQGAYDLAMaHRQsBxoeFg"));
        adStatsInfo.seventhCode =
                jSONObject.optInt(StringDecoder.decode("HAcbFgEsAxodFCwHGh4W"));
    }

    /**
     * Writes each non-default field of the model under its key and returns the JSON object it
     * wrote into.
     */
    public static JSONObject toJson(AdStatsInfo adStatsInfo, JSONObject jSONObject) {
        // When the caller passes an object, the fields are added to that object and the same
        // instance is returned; only a null argument creates a new one.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A zero value is skipped rather than written; for example, firstStat of 0 leaves the key
        // out, and fromJson reads the missing key back as 0.
        if (adStatsInfo.firstStat != 0) {
            JsonUtils.putValue(
                    jSONObject, StringDecoder.decode("ARYCBhYABywDARYDEgEWLBAcAAc"), adStatsInfo.firstStat);
        }
        if (adStatsInfo.secondStat != 0) {
            JsonUtils.putValue(
                    jSONObject, StringDecoder.decode("ARYCBhYABywSFxcsAxIBEh4ALBAcAAc"), adStatsInfo.secondStat);
        }
        if (adStatsInfo.thirdStat != 0) {
            JsonUtils.putValue(
                    jSONObject, StringDecoder.decode("ARYCBhYABywQARYSBxYsEBwABw"), adStatsInfo.thirdStat);
        }
        // The int codes use the same zero test, so a code of 0 never appears in the output.
        if (adStatsInfo.firstCode != 0) {
            JsonUtils.putValue(
                    jSONObject, StringDecoder.decode("GBYWAywSHxoFFg"), adStatsInfo.firstCode);
        }
        if (adStatsInfo.fourthStat != 0) {
            JsonUtils.putValue(
                    jSONObject, StringDecoder.decode("Fx0ALAAHEgEH"), adStatsInfo.fourthStat);
        }
        if (adStatsInfo.fifthStat != 0) {
            JsonUtils.putValue(
                    jSONObject, StringDecoder.decode("Fx0ALBAcAAc"), adStatsInfo.fifthStat);
        }
        if (adStatsInfo.sixthStat != 0) {
            JsonUtils.putValue(
                    jSONObject, StringDecoder.decode("EBwdHRYQBywWAAcSER8aABssAAcSAQc"), adStatsInfo.sixthStat);
        }
        if (adStatsInfo.seventhStat != 0) {
            JsonUtils.putValue(
                    jSONObject, StringDecoder.decode("EBwdHRYQBywWAAcSER8aABssEBwABw"), adStatsInfo.seventhStat);
        }
        if (adStatsInfo.eighthStat != 0) {
            JsonUtils.putValue(
                    jSONObject, StringDecoder.decode("ARYCBhYABywABxIBBw"), adStatsInfo.eighthStat);
        }
        if (adStatsInfo.ninthStat != 0) {
            JsonUtils.putValue(
                    jSONObject, StringDecoder.decode("ARYCBhYABywQHAAH"), adStatsInfo.ninthStat);
        }
        if (adStatsInfo.tenthStat != 0) {
            JsonUtils.putValue(
                    jSONObject, StringDecoder.decode("ARYCBhYABywAGgkW"), adStatsInfo.tenthStat);
        }
        if (adStatsInfo.eleventhStat != 0) {
            JsonUtils.putValue(
                    jSONObject, StringDecoder.decode("ARYAAxwdABYsAAcSAQc"), adStatsInfo.eleventhStat);
        }
        if (adStatsInfo.twelfthStat != 0) {
            JsonUtils.putValue(
                    jSONObject, StringDecoder.decode("ARYAAxwdABYsEBwABw"), adStatsInfo.twelfthStat);
        }
        if (adStatsInfo.thirteenthStat != 0) {
            JsonUtils.putValue(
                    jSONObject, StringDecoder.decode("ARYAAxwdABYsAxIBABYsEBwABw"), adStatsInfo.thirteenthStat);
        }
        if (adStatsInfo.fourteenthStat != 0) {
            JsonUtils.putValue(
                    jSONObject, StringDecoder.decode("ARYAAxwdABYsABoJFg"), adStatsInfo.fourteenthStat);
        }
        if (adStatsInfo.fifteenthStat != 0) {
            JsonUtils.putValue(
                    jSONObject, StringDecoder.decode("BBIaBxodFCwBFgADHB0AFiwQHAAH"), adStatsInfo.fifteenthStat);
        }
        if (adStatsInfo.sixteenthStat != 0) {
            JsonUtils.putValue(
                    jSONObject, StringDecoder.decode("BxwHEh8sEBwABw"), adStatsInfo.sixteenthStat);
        }
        if (adStatsInfo.secondCode != 0) {
            JsonUtils.putValue(
                    jSONObject, StringDecoder.decode("AwEcCwosBgAWFw"), adStatsInfo.secondCode);
        }
        // Both null and empty text are skipped, so neither is written under this key, and both
        // read back as "".
        if (adStatsInfo.firstText != null && !adStatsInfo.firstText.equals("")) {
            JsonUtils.putValue(
                    jSONObject, StringDecoder.decode("ARYCBhYABywaFw"), adStatsInfo.firstText);
        }
        if (adStatsInfo.thirdCode != 0) {
            JsonUtils.putValue(
                    jSONObject, StringDecoder.decode("GxIALBcSBxIsBUE"), adStatsInfo.thirdCode);
        }
        // A result of 0 cannot be told apart from a missing one in the output.
        if (adStatsInfo.result != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("ARYABh8H"), adStatsInfo.result);
        }
        if (adStatsInfo.seventeenthStat != 0) {
            JsonUtils.putValue(
                    jSONObject,
                    StringDecoder.decode("ARYAAxwdABYsFxwdFiwQHAAH"),
                    adStatsInfo.seventeenthStat);
        }
        if (adStatsInfo.secondText != null && !adStatsInfo.secondText.equals("")) {
            JsonUtils.putValue(
                    jSONObject, StringDecoder.decode("GxwABywaAw"), adStatsInfo.secondText);
        }
        if (adStatsInfo.fourthCode != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("GgMsBwoDFg"), adStatsInfo.fourthCode);
        }
        if (adStatsInfo.fifthCode != 0) {
            JsonUtils.putValue(
                    jSONObject, StringDecoder.decode("ARYQHB4eFh0XLAMaHRQsBxoeFg"), adStatsInfo.fifthCode);
        }
        if (adStatsInfo.sixthCode != 0) {
            JsonUtils.putValue(
                    jSONObject, StringDecoder.decode("ERIQGAYDLAMaHRQsBxoeFg"), adStatsInfo.sixthCode);
        }
        if (adStatsInfo.seventhCode != 0) {
            JsonUtils.putValue(
                    jSONObject, StringDecoder.decode("HAcbFgEsAxodFCwHGh4W"), adStatsInfo.seventhCode);
        }
        return jSONObject;
    }

    /**
     * Throws ClassCastException if the model is not an AdStatsInfo.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((AdStatsInfo) jsonModel, jSONObject);
    }

    /**
     * Uses the same cast as parseJson and then calls the static toJson above.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdStatsInfo) jsonModel, jSONObject);
    }
}
