/*
 * Maps an ApkAdInfo to and from a JSONObject: six string fields, two ints and one boolean, each
 * under a key produced by StringDecoder.decode. parseFields reads every key with opt* defaults, so
 * a missing key yields "", 0 or false. toJson writes a key only when the value differs from those
 * defaults. Because of that pairing, toJson followed by parseFields restores the same values, and
 * a null string comes back as "". The JsonParser overrides cast the generic model and delegate to
 * the static methods.
 */
package com.kwad.sdk.core.json.kwai;

import strings.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.packages.kwai.ApkAdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PackageInfoParser implements JsonParser {
    public static void parseFields(ApkAdInfo apkAdInfo, JSONObject json) {
        // A null object leaves every field as it was rather than resetting it.
        if (json == null) {
            return;
        }
        apkAdInfo.firstText = json.optString(StringDecoder.decode("AxIQGBIUFjoX"));
        // Through optString a JSON null would read as the text "null"; each string field below
        // gets the same reset to "".
        if (json.opt(StringDecoder.decode("AxIQGBIUFjoX")) == JSONObject.NULL) {
            apkAdInfo.firstText = "";
        }
        apkAdInfo.secondText = json.optString(StringDecoder.decode("CRoDNRofFj0SHhY"));
        if (json.opt(StringDecoder.decode("CRoDNRofFj0SHhY")) == JSONObject.NULL) {
            apkAdInfo.secondText = "";
        }
        apkAdInfo.thirdText = json.optString(StringDecoder.decode("CRoDIxIHGw"));
        if (json.opt(StringDecoder.decode("CRoDIxIHGw")) == JSONObject.NULL) {
            apkAdInfo.thirdText = "";
        }
        apkAdInfo.packageUrl = json.optString(StringDecoder.decode("AxIQGBIUFiYBHw"));
        if (json.opt(StringDecoder.decode("AxIQGBIUFiYBHw")) == JSONObject.NULL) {
            apkAdInfo.packageUrl = "";
        }
        apkAdInfo.version = json.optString(StringDecoder.decode("BRYBABocHQ"));
        if (json.opt(StringDecoder.decode("BRYBABocHQ")) == JSONObject.NULL) {
            apkAdInfo.version = "";
        }
        apkAdInfo.fourthText = json.optString(StringDecoder.decode("EBsWEBgABh4"));
        if (json.opt(StringDecoder.decode("EBsWEBgABh4")) == JSONObject.NULL) {
            apkAdInfo.fourthText = "";
        }
        // optInt gives 0 when the key is missing or its value cannot be read as a number, for
        // example a value of "abc".
        apkAdInfo.loadType = json.optInt(StringDecoder.decode("HxwSFycKAxY"));
        apkAdInfo.packageType = json.optInt(StringDecoder.decode("AxIQGBIUFicKAxY"));
        // optBoolean gives false when the key is absent.
        apkAdInfo.flag = json.optBoolean(StringDecoder.decode("AwYRHxoQ"));
    }

    public static JSONObject toJson(ApkAdInfo apkAdInfo, JSONObject json) {
        // A null target makes toJson allocate a new object; otherwise the keys are added to the
        // caller's object, which is then returned.
        if (json == null) {
            json = new JSONObject();
        }
        String firstText = apkAdInfo.firstText;
        // Empty and null strings are both skipped, so neither appears as a key in the output.
        if (firstText != null && !firstText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("AxIQGBIUFjoX"), firstText);
        }
        String secondText = apkAdInfo.secondText;
        if (secondText != null && !secondText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("CRoDNRofFj0SHhY"), secondText);
        }
        String thirdText = apkAdInfo.thirdText;
        if (thirdText != null && !thirdText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("CRoDIxIHGw"), thirdText);
        }
        String packageUrl = apkAdInfo.packageUrl;
        if (packageUrl != null && !packageUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("AxIQGBIUFiYBHw"), packageUrl);
        }
        String version = apkAdInfo.version;
        if (version != null && !version.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("BRYBABocHQ"), version);
        }
        String fourthText = apkAdInfo.fourthText;
        if (fourthText != null && !fourthText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("EBsWEBgABh4"), fourthText);
        }
        int loadType = apkAdInfo.loadType;
        // Zero ints and a false flag are left out, and parseFields reads their absence back as 0
        // and false.
        if (loadType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("HxwSFycKAxY"), loadType);
        }
        int packageType = apkAdInfo.packageType;
        if (packageType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("AxIQGBIUFicKAxY"), packageType);
        }
        boolean flag = apkAdInfo.flag;
        if (flag) {
            JsonUtils.putValue(json, StringDecoder.decode("AwYRHxoQ"), flag);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((ApkAdInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((ApkAdInfo) jsonModel, json);
    }
}
