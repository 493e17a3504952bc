/*
 * Copies a DownloadParams between its public fields and a JSONObject whose keys are encoded
 * literals, each turned into text by StringDecoder.decode at every use. fromJson reads every
 * field, and toJson writes only the fields holding a non-default value. The two instance methods
 * adapt both of these to the generic JsonParser interface by casting the JsonModel. toJson leaves
 * out empty strings, zero numbers and false flags, and fromJson reads an absent key back as that
 * same empty, zero or false value, so a write followed by a read restores the fields.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class DownloadParamsJson implements JsonParser {
    /**
     * Every field is read with an opt* accessor, so a missing key never throws: an absent string
     * becomes "", an absent number 0 and an absent flag false. A null object returns at once and
     * leaves downloadParams untouched, so its earlier values survive.
     */
    public static void fromJson(DownloadParams downloadParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        downloadParams.mDownloadid = jSONObject.optString(StringDecoder.decode("HjccBB0fHBIXGhc"));
        // optString turns an explicit JSON null into the text "null", so a second lookup of the
        // same key swaps that for "" and makes an explicit null read the same as a missing key.
        if (jSONObject.opt(StringDecoder.decode("HjccBB0fHBIXGhc")) == JSONObject.NULL) {
            downloadParams.mDownloadid = "";
        }
        downloadParams.mAppName = jSONObject.optString(StringDecoder.decode("HjIDAz0SHhY"));
        if (jSONObject.opt(StringDecoder.decode("HjIDAz0SHhY")) == JSONObject.NULL) {
            downloadParams.mAppName = "";
        }
        downloadParams.mPkgname = jSONObject.optString(StringDecoder.decode("HiMYFB0SHhY"));
        if (jSONObject.opt(StringDecoder.decode("HiMYFB0SHhY")) == JSONObject.NULL) {
            downloadParams.mPkgname = "";
        }
        downloadParams.mVersion = jSONObject.optString(StringDecoder.decode("HiUWAQAaHB0"));
        if (jSONObject.opt(StringDecoder.decode("HiUWAQAaHB0")) == JSONObject.NULL) {
            downloadParams.mVersion = "";
        }
        downloadParams.mVersionCode = jSONObject.optString(StringDecoder.decode("HiUWAQAaHB0wHBcW"));
        if (jSONObject.opt(StringDecoder.decode("HiUWAQAaHB0wHBcW")) == JSONObject.NULL) {
            downloadParams.mVersionCode = "";
        }
        // Numeric fields need no null check because optLong falls back to 0 for a missing, null or
        // non-numeric value.
        downloadParams.mAppSize = jSONObject.optLong(StringDecoder.decode("HjIDAyAaCRY"));
        downloadParams.mFileMd5 = jSONObject.optString(StringDecoder.decode("HjUaHxY-F0Y"));
        if (jSONObject.opt(StringDecoder.decode("HjUaHxY-F0Y")) == JSONObject.NULL) {
            downloadParams.mFileMd5 = "";
        }
        downloadParams.mFileUrl = jSONObject.optString(StringDecoder.decode("HjUaHxYmAR8"));
        if (jSONObject.opt(StringDecoder.decode("HjUaHxYmAR8")) == JSONObject.NULL) {
            downloadParams.mFileUrl = "";
        }
        downloadParams.mAppIcon = jSONObject.optString(StringDecoder.decode("HjIDAzoQHB0"));
        if (jSONObject.opt(StringDecoder.decode("HjIDAzoQHB0")) == JSONObject.NULL) {
            downloadParams.mAppIcon = "";
        }
        downloadParams.mShortDesc = jSONObject.optString(StringDecoder.decode("HiAbHAEHNxYAEA"));
        if (jSONObject.opt(StringDecoder.decode("HiAbHAEHNxYAEA")) == JSONObject.NULL) {
            downloadParams.mShortDesc = "";
        }
        // optInt truncates a fractional number, so 7.9 reads as 7; anything unusable gives 0.
        downloadParams.mTaskId = jSONObject.optInt(StringDecoder.decode("HicSABg6Fw"));
        downloadParams.filePath = jSONObject.optString(StringDecoder.decode("FRofFiMSBxs"));
        if (jSONObject.opt(StringDecoder.decode("FRofFiMSBxs")) == JSONObject.NULL) {
            downloadParams.filePath = "";
        }
        // Flags fall back to false, and optBoolean also accepts the strings "true" and "false" in
        // any letter case.
        downloadParams.requestInstallPermission = jSONObject.optBoolean(StringDecoder.decode("ARYCBhYABzodAAcSHx8jFgEeGgAAGhwd"));
        downloadParams.downloadEnablePause = jSONObject.optBoolean(StringDecoder.decode("FxwEHR8cEhc2HRIRHxYjEgYAFg"));
        downloadParams.downloadPlace = jSONObject.optInt(StringDecoder.decode("FxwEHR8cEhcjHxIQFg"));
    }

    /**
     * Writes into the given object, or into a new one when it is null, and returns it. A field
     * that is empty, zero or false is skipped, so whatever a passed-in object already holds under
     * that key stays as it was.
     */
    public static JSONObject toJson(DownloadParams downloadParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null and "" are both skipped, and either one reads back as "" through fromJson.
        if (!(downloadParams.mDownloadid == null || downloadParams.mDownloadid.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("HjccBB0fHBIXGhc"), downloadParams.mDownloadid);
        }
        if (!(downloadParams.mAppName == null || downloadParams.mAppName.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("HjIDAz0SHhY"), downloadParams.mAppName);
        }
        if (!(downloadParams.mPkgname == null || downloadParams.mPkgname.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("HiMYFB0SHhY"), downloadParams.mPkgname);
        }
        if (!(downloadParams.mVersion == null || downloadParams.mVersion.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("HiUWAQAaHB0"), downloadParams.mVersion);
        }
        if (!(downloadParams.mVersionCode == null || downloadParams.mVersionCode.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("HiUWAQAaHB0wHBcW"), downloadParams.mVersionCode);
        }
        // Zero counts as unset: a size of 0 is not written and still reads back as 0.
        if (downloadParams.mAppSize != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("HjIDAyAaCRY"), downloadParams.mAppSize);
        }
        if (!(downloadParams.mFileMd5 == null || downloadParams.mFileMd5.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("HjUaHxY-F0Y"), downloadParams.mFileMd5);
        }
        if (!(downloadParams.mFileUrl == null || downloadParams.mFileUrl.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("HjUaHxYmAR8"), downloadParams.mFileUrl);
        }
        if (!(downloadParams.mAppIcon == null || downloadParams.mAppIcon.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("HjIDAzoQHB0"), downloadParams.mAppIcon);
        }
        if (!(downloadParams.mShortDesc == null || downloadParams.mShortDesc.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("HiAbHAEHNxYAEA"), downloadParams.mShortDesc);
        }
        if (downloadParams.mTaskId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("HicSABg6Fw"), downloadParams.mTaskId);
        }
        if (!(downloadParams.filePath == null || downloadParams.filePath.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("FRofFiMSBxs"), downloadParams.filePath);
        }
        // Only true is written, because optBoolean already yields false for a missing key.
        if (downloadParams.requestInstallPermission) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("ARYCBhYABzodAAcSHx8jFgEeGgAAGhwd"), downloadParams.requestInstallPermission);
        }
        if (downloadParams.downloadEnablePause) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("FxwEHR8cEhc2HRIRHxYjEgYAFg"), downloadParams.downloadEnablePause);
        }
        if (downloadParams.downloadPlace != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("FxwEHR8cEhcjHxIQFg"), downloadParams.downloadPlace);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if the model is not a DownloadParams; the static
        // fromJson does the work.
        fromJson((DownloadParams) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Casts in the same way and returns whatever the static toJson builds, including a new
        // object when null is passed.
        return toJson((DownloadParams) jsonModel, jSONObject);
    }
}
