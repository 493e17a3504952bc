/*
 * Converts an AdRequestModel to and from an org.json JSONObject, with one key per model field.
 * readFromJson copies each string, int, long and array field out of the JSON, and writeToJson puts
 * them back under the same keys, leaving out empty strings and zero numbers. parseJson and toJson
 * only cast the generic JsonModel and hand it to these two static methods. Each key comes from
 * StringDecoder.decode where it is used, and reading and writing pass the same argument for a
 * given field. So a model written and then read back returns the same string, int and long values,
 * except that a null string comes back as an empty one.
 */
package com.kwad.sdk.core.json.kwai;

import strings.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.AdRequestModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The generic JsonParser entry points delegate to the static methods, which other code can also
 * call directly when it already holds an AdRequestModel.
 */
public final class AdRequestConverter implements JsonParser {
    /**
     * Assigns every field listed below on each call, even when its key is absent, so any values
     * the model held before are replaced. A missing string key gives "", a missing int or long key
     * gives 0, and a missing array key gives null. A null json returns at once and leaves the
     * model untouched.
     */
    public static void readFromJson(AdRequestModel adRequestModel, JSONObject json) {
        // The check comes first because every opt call below would throw a NullPointerException on
        // a null object.
        if (json == null) {
            return;
        }
        // The key is decoded twice, once for optString and once for the NULL check. Both calls
        // must pass the same argument so that the lookup and the check refer to the same entry.
        adRequestModel.stringValue1 = json.optString(StringDecoder.decode("Gh4WGg"));
        // An explicit JSON null is stored as an empty string no matter how optString renders it.
        // This keeps "absent" and "null" identical to "" for the writer, which leaves all three
        // out.
        if (json.opt(StringDecoder.decode("Gh4WGg")) == JSONObject.NULL) {
            adRequestModel.stringValue1 = "";
        }
        adRequestModel.stringValue2 = json.optString(StringDecoder.decode("Gh4WGkI"));
        if (json.opt(StringDecoder.decode("Gh4WGkI")) == JSONObject.NULL) {
            adRequestModel.stringValue2 = "";
        }
        adRequestModel.stringValue3 = json.optString(StringDecoder.decode("Gh4WGkE"));
        if (json.opt(StringDecoder.decode("Gh4WGkE")) == JSONObject.NULL) {
            adRequestModel.stringValue3 = "";
        }
        adRequestModel.stringValue4 = json.optString(StringDecoder.decode("HhYaFw"));
        if (json.opt(StringDecoder.decode("HhYaFw")) == JSONObject.NULL) {
            adRequestModel.stringValue4 = "";
        }
        adRequestModel.stringValue5 = json.optString(StringDecoder.decode("HBIaFw"));
        if (json.opt(StringDecoder.decode("HBIaFw")) == JSONObject.NULL) {
            adRequestModel.stringValue5 = "";
        }
        adRequestModel.stringValue6 = json.optString(StringDecoder.decode("EgMDPhgH"));
        if (json.opt(StringDecoder.decode("EgMDPhgH")) == JSONObject.NULL) {
            adRequestModel.stringValue6 = "";
        }
        adRequestModel.stringValue7 = json.optString(StringDecoder.decode("EgMDPhgHIxIBEh4"));
        if (json.opt(StringDecoder.decode("EgMDPhgHIxIBEh4")) == JSONObject.NULL) {
            adRequestModel.stringValue7 = "";
        }
        adRequestModel.stringValue8 = json.optString(StringDecoder.decode("ARwePRIeFg"));
        if (json.opt(StringDecoder.decode("ARwePRIeFg")) == JSONObject.NULL) {
            adRequestModel.stringValue8 = "";
        }
        // optInt returns 0 for a missing key or a value it cannot convert. For example, a numeric
        // string "12" becomes 12, while "abc" becomes 0, so bad input silently looks the same as
        // an unset field.
        adRequestModel.intValue1 = json.optInt(StringDecoder.decode("HAAnCgMW"));
        adRequestModel.intValue2 = json.optInt(StringDecoder.decode("HAAyAxo"));
        adRequestModel.stringValue9 = json.optString(StringDecoder.decode("HAAlFgEAGhwd"));
        if (json.opt(StringDecoder.decode("HAAlFgEAGhwd")) == JSONObject.NULL) {
            adRequestModel.stringValue9 = "";
        }
        adRequestModel.stringValue10 = json.optString(StringDecoder.decode("HxIdFAYSFBY"));
        if (json.opt(StringDecoder.decode("HxIdFAYSFBY")) == JSONObject.NULL) {
            adRequestModel.stringValue10 = "";
        }
        // These four ints, like the other numeric fields, have no NULL check: a JSON null is not a
        // number, so optInt already yields 0.
        adRequestModel.intValue3 = json.optInt(StringDecoder.decode("ABABFhYdJBoXBxs"));
        adRequestModel.intValue4 = json.optInt(StringDecoder.decode("ABABFhYdOxYaFBsH"));
        adRequestModel.intValue5 = json.optInt(StringDecoder.decode("FxYFGhAWJBoXBxs"));
        adRequestModel.intValue6 = json.optInt(StringDecoder.decode("FxYFGhAWOxYaFBsH"));
        adRequestModel.stringValue11 = json.optString(StringDecoder.decode("Eh0XARwaFzoX"));
        if (json.opt(StringDecoder.decode("Eh0XARwaFzoX")) == JSONObject.NULL) {
            adRequestModel.stringValue11 = "";
        }
        adRequestModel.stringValue12 = json.optString(StringDecoder.decode("FxYFGhAWOhc"));
        if (json.opt(StringDecoder.decode("FxYFGhAWOhc")) == JSONObject.NULL) {
            adRequestModel.stringValue12 = "";
        }
        adRequestModel.stringValue13 = json.optString(StringDecoder.decode("FxYFGhAWJRYdFxwB"));
        if (json.opt(StringDecoder.decode("FxYFGhAWJRYdFxwB")) == JSONObject.NULL) {
            adRequestModel.stringValue13 = "";
        }
        adRequestModel.intValue7 = json.optInt(StringDecoder.decode("Ax8SBxUcAR4"));
        adRequestModel.stringValue14 = json.optString(StringDecoder.decode("FxYFGhAWPhwXFh8"));
        if (json.opt(StringDecoder.decode("FxYFGhAWPhwXFh8")) == JSONObject.NULL) {
            adRequestModel.stringValue14 = "";
        }
        adRequestModel.stringValue15 = json.optString(StringDecoder.decode("FxYFGhAWMQESHRc"));
        if (json.opt(StringDecoder.decode("FxYFGhAWMQESHRc")) == JSONObject.NULL) {
            adRequestModel.stringValue15 = "";
        }
        adRequestModel.stringValue16 = json.optString(StringDecoder.decode("FxYFGhAWIBoU"));
        if (json.opt(StringDecoder.decode("FxYFGhAWIBoU")) == JSONObject.NULL) {
            adRequestModel.stringValue16 = "";
        }
        adRequestModel.stringValue17 = json.optString(StringDecoder.decode("FjQaFw"));
        if (json.opt(StringDecoder.decode("FjQaFw")) == JSONObject.NULL) {
            adRequestModel.stringValue17 = "";
        }
        // optJSONArray gives null when the key is missing or holds something other than an array,
        // such as a string or object. arrayValue must therefore be null-checked by its users.
        adRequestModel.arrayValue = json.optJSONArray(StringDecoder.decode("EgMDIxIQGBIUFj0SHhY"));
        adRequestModel.stringValue18 = json.optString(StringDecoder.decode("EgEQGw"));
        if (json.opt(StringDecoder.decode("EgEQGw")) == JSONObject.NULL) {
            adRequestModel.stringValue18 = "";
        }
        // intValue8 follows the same rule as the other ints: 0 marks it as unset and the writer
        // leaves it out.
        adRequestModel.intValue8 = json.optInt(StringDecoder.decode("ABABFhYdNxoBFhAHGhwd"));
        adRequestModel.stringValue19 = json.optString(StringDecoder.decode("GAQSGiUWAQAaHB09Eh4W"));
        if (json.opt(StringDecoder.decode("GAQSGiUWAQAaHB09Eh4W")) == JSONObject.NULL) {
            adRequestModel.stringValue19 = "";
        }
        adRequestModel.stringValue20 = json.optString(StringDecoder.decode("GAQSGj0WEQYfEiUWAQAaHB09Eh4W"));
        if (json.opt(StringDecoder.decode("GAQSGj0WEQYfEiUWAQAaHB09Eh4W")) == JSONObject.NULL) {
            adRequestModel.stringValue20 = "";
        }
        adRequestModel.stringValue21 = json.optString(StringDecoder.decode("BBYQGxIHJRYBABocHT0SHhY"));
        if (json.opt(StringDecoder.decode("BBYQGxIHJRYBABocHT0SHhY")) == JSONObject.NULL) {
            adRequestModel.stringValue21 = "";
        }
        // The only long field. optLong returns 0 for a missing or non-numeric value, which matches
        // the writer's skip-on-zero test.
        adRequestModel.longValue = json.optLong(StringDecoder.decode("ABwGARAWNR8SFA"));
        adRequestModel.stringValue22 = json.optString(StringDecoder.decode("AAoABxYeMRwcBycaHhY"));
        if (json.opt(StringDecoder.decode("AAoABxYeMRwcBycaHhY")) == JSONObject.NULL) {
            adRequestModel.stringValue22 = "";
        }
        adRequestModel.stringValue23 = json.optString(StringDecoder.decode("AAoABxYeJgMXEgcWJxoeFg"));
        if (json.opt(StringDecoder.decode("AAoABxYeJgMXEgcWJxoeFg")) == JSONObject.NULL) {
            adRequestModel.stringValue23 = "";
        }
    }

    /**
     * Fills the given object, or a new one when json is null, and returns that same object so
     * callers can chain calls or read the result. When an existing object is passed in, the fields
     * skipped here make no call at all, so whatever that object already holds under their keys
     * stays as it was.
     */
    public static JSONObject writeToJson(AdRequestModel adRequestModel, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Each string is read into a local for the test, but the put call reads the model field
        // again. Both refer to the same value as long as no other thread changes the model in
        // between.
        String stringValue1 = adRequestModel.stringValue1;
        // Null and "" are both left out. Reading back therefore yields "" for either, so the empty
        // and unset cases cannot be told apart after a round trip.
        if (stringValue1 != null && !stringValue1.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("Gh4WGg"), adRequestModel.stringValue1);
        }
        String stringValue2 = adRequestModel.stringValue2;
        if (stringValue2 != null && !stringValue2.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("Gh4WGkI"), adRequestModel.stringValue2);
        }
        String stringValue3 = adRequestModel.stringValue3;
        if (stringValue3 != null && !stringValue3.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("Gh4WGkE"), adRequestModel.stringValue3);
        }
        String stringValue4 = adRequestModel.stringValue4;
        if (stringValue4 != null && !stringValue4.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("HhYaFw"), adRequestModel.stringValue4);
        }
        String stringValue5 = adRequestModel.stringValue5;
        if (stringValue5 != null && !stringValue5.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("HBIaFw"), adRequestModel.stringValue5);
        }
        String stringValue6 = adRequestModel.stringValue6;
        if (stringValue6 != null && !stringValue6.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("EgMDPhgH"), adRequestModel.stringValue6);
        }
        String stringValue7 = adRequestModel.stringValue7;
        if (stringValue7 != null && !stringValue7.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("EgMDPhgHIxIBEh4"), adRequestModel.stringValue7);
        }
        String stringValue8 = adRequestModel.stringValue8;
        if (stringValue8 != null && !stringValue8.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("ARwePRIeFg"), adRequestModel.stringValue8);
        }
        // Numeric fields use 0 as "unset". An intValue1 of 0 writes nothing, and the reader
        // restores 0 from the missing key, so the round trip still matches.
        int intValue1 = adRequestModel.intValue1;
        // A real value of 0 can never appear in the output. Any reader that needs an explicit 0
        // under this key would not see one.
        if (intValue1 != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("HAAnCgMW"), intValue1);
        }
        int intValue2 = adRequestModel.intValue2;
        if (intValue2 != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("HAAyAxo"), intValue2);
        }
        String stringValue9 = adRequestModel.stringValue9;
        if (stringValue9 != null && !stringValue9.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("HAAlFgEAGhwd"), adRequestModel.stringValue9);
        }
        String stringValue10 = adRequestModel.stringValue10;
        if (stringValue10 != null && !stringValue10.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("HxIdFAYSFBY"), adRequestModel.stringValue10);
        }
        int intValue3 = adRequestModel.intValue3;
        if (intValue3 != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("ABABFhYdJBoXBxs"), intValue3);
        }
        int intValue4 = adRequestModel.intValue4;
        if (intValue4 != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("ABABFhYdOxYaFBsH"), intValue4);
        }
        int intValue5 = adRequestModel.intValue5;
        if (intValue5 != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("FxYFGhAWJBoXBxs"), intValue5);
        }
        int intValue6 = adRequestModel.intValue6;
        if (intValue6 != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("FxYFGhAWOxYaFBsH"), intValue6);
        }
        String stringValue11 = adRequestModel.stringValue11;
        if (stringValue11 != null && !stringValue11.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("Eh0XARwaFzoX"), adRequestModel.stringValue11);
        }
        String stringValue12 = adRequestModel.stringValue12;
        if (stringValue12 != null && !stringValue12.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("FxYFGhAWOhc"), adRequestModel.stringValue12);
        }
        String stringValue13 = adRequestModel.stringValue13;
        if (stringValue13 != null && !stringValue13.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("FxYFGhAWJRYdFxwB"), adRequestModel.stringValue13);
        }
        int intValue7 = adRequestModel.intValue7;
        if (intValue7 != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("Ax8SBxUcAR4"), intValue7);
        }
        String stringValue14 = adRequestModel.stringValue14;
        if (stringValue14 != null && !stringValue14.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("FxYFGhAWPhwXFh8"), adRequestModel.stringValue14);
        }
        String stringValue15 = adRequestModel.stringValue15;
        if (stringValue15 != null && !stringValue15.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("FxYFGhAWMQESHRc"), adRequestModel.stringValue15);
        }
        String stringValue16 = adRequestModel.stringValue16;
        if (stringValue16 != null && !stringValue16.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("FxYFGhAWIBoU"), adRequestModel.stringValue16);
        }
        String stringValue17 = adRequestModel.stringValue17;
        if (stringValue17 != null && !stringValue17.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("FjQaFw"), adRequestModel.stringValue17);
        }
        // Unlike every other field, the array has no guard and is always passed to putValue,
        // including when it is null. What ends up under the key in that case depends on
        // JsonUtils.putValue.
        JsonUtils.putValue(json, StringDecoder.decode("EgMDIxIQGBIUFj0SHhY"), adRequestModel.arrayValue);
        String stringValue18 = adRequestModel.stringValue18;
        if (stringValue18 != null && !stringValue18.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("EgEQGw"), adRequestModel.stringValue18);
        }
        int intValue8 = adRequestModel.intValue8;
        if (intValue8 != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("ABABFhYdNxoBFhAHGhwd"), intValue8);
        }
        String stringValue19 = adRequestModel.stringValue19;
        if (stringValue19 != null && !stringValue19.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("GAQSGiUWAQAaHB09Eh4W"), adRequestModel.stringValue19);
        }
        String stringValue20 = adRequestModel.stringValue20;
        if (stringValue20 != null && !stringValue20.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("GAQSGj0WEQYfEiUWAQAaHB09Eh4W"), adRequestModel.stringValue20);
        }
        String stringValue21 = adRequestModel.stringValue21;
        if (stringValue21 != null && !stringValue21.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("BBYQGxIHJRYBABocHT0SHhY"), adRequestModel.stringValue21);
        }
        // The long uses the same zero test as the ints. For example, a value of 0L is left out and
        // read back as 0 by optLong.
        long longValue = adRequestModel.longValue;
        if (longValue != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("ABwGARAWNR8SFA"), longValue);
        }
        String stringValue22 = adRequestModel.stringValue22;
        if (stringValue22 != null && !stringValue22.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("AAoABxYeMRwcBycaHhY"), adRequestModel.stringValue22);
        }
        String stringValue23 = adRequestModel.stringValue23;
        if (stringValue23 != null && !stringValue23.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("AAoABxYeJgMXEgcWJxoeFg"), adRequestModel.stringValue23);
        }
        // The same instance that was passed in, or the one created above, is returned. A caller
        // that passed its own object can ignore the return value.
        return json;
    }

    /**
     * The cast throws ClassCastException if any JsonModel other than an AdRequestModel reaches
     * this parser.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((AdRequestModel) jsonModel, json);
    }

    /**
     * Same cast rule as parseJson. The result is whatever writeToJson returns, so a null json
     * yields a freshly built object.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((AdRequestModel) jsonModel, json);
    }
}
