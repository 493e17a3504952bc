/*
 * Converts an AdTemplate to and from an org.json object, using keys that are produced at run time
 * by StringDecoder.decode. The JsonParser methods parseJson and toJson cast the model and hand off
 * to the two static helpers. fillAdTemplate reads each field it handles and creates fresh child
 * objects (the ad info list, scene, player status, page info and status info), giving each one its
 * sub-object to parse. buildAdTemplateJson writes the same keys back but skips most zero, false,
 * null or empty values, because the readers return exactly those values for an absent key. The few
 * fields that are parsed with a decoded default are written unconditionally, so that a reparse
 * returns the stored value rather than that default.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.PageInfo;
import com.kwad.sdk.core.response.model.VideoPlayerStatus;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import strings.codec.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no fields, so both static helpers and the interface methods depend only on their
 * arguments.
 */
public final class AdTemplateJsonConverter implements JsonParser {
    /**
     * A null jsonObject returns early and leaves every field of adTemplate as it was. Otherwise
     * each handled field is overwritten, with absent keys falling back to the opt* defaults. A
     * null adTemplate fails with a NullPointerException at the first assignment.
     */
    public static void fillAdTemplate(AdTemplate adTemplate, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        adTemplate.mOriginJString = jsonObject.optString(StringDecoder.decode("HjwBGhQaHTkgBwEaHRQ"));
        // For an explicit JSON null, org.json's optString yields the text "null", so the field is
        // reset to the empty string here. The same pattern is used for impAdExtra, extra and
        // mUniqueId.
        if (jsonObject.opt(StringDecoder.decode("HjwBGhQaHTkgBwEaHRQ")) == JSONObject.NULL) {
            adTemplate.mOriginJString = "";
        }
        // optLong and optInt return 0 when the key is missing or its value can't be read as a
        // number, so a missing posId becomes 0.
        adTemplate.posId = jsonObject.optLong(StringDecoder.decode("AxwAOhc"));
        adTemplate.adStyle = jsonObject.optInt(StringDecoder.decode("EhcgBwofFg"));
        adTemplate.type = jsonObject.optInt(StringDecoder.decode("BwoDFg"));
        adTemplate.contentType = jsonObject.optInt(StringDecoder.decode("EBwdBxYdBycKAxY"));
        // A new list replaces any earlier one, so a missing or non-array value leaves an empty
        // list rather than stale entries.
        adTemplate.adInfoList = new ArrayList();
        JSONArray optJSONArray = jsonObject.optJSONArray(StringDecoder.decode("Ehc6HRUc"));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                AdInfo adInfo = new AdInfo();
                // Each element is given to a new AdInfo, even when optJSONObject returns null for
                // an entry that isn't an object. The list therefore keeps one AdInfo per array
                // slot, in array order.
                adInfo.parseJson(optJSONArray.optJSONObject(i));
                adTemplate.adInfoList.add(adInfo);
            }
        }
        adTemplate.impAdExtra = jsonObject.optString(StringDecoder.decode("Gh4DMhc2CwcBEg"));
        if (jsonObject.opt(StringDecoder.decode("Gh4DMhc2CwcBEg")) == JSONObject.NULL) {
            adTemplate.impAdExtra = "";
        }
        adTemplate.llsid = jsonObject.optLong(StringDecoder.decode("Hx8AGhc"));
        // optBoolean returns false when the key is missing, which matches the false value that
        // buildAdTemplateJson omits.
        adTemplate.mIsFromContent = jsonObject.optBoolean(StringDecoder.decode("HjoANQEcHjAcHQcWHQc"));
        adTemplate.extra = jsonObject.optString(StringDecoder.decode("FgsHARI"));
        if (jsonObject.opt(StringDecoder.decode("FgsHARI")) == JSONObject.NULL) {
            adTemplate.extra = "";
        }
        adTemplate.mUniqueId = jsonObject.optString(StringDecoder.decode("HiYdGgIGFjoX"));
        if (jsonObject.opt(StringDecoder.decode("HiYdGgIGFjoX")) == JSONObject.NULL) {
            adTemplate.mUniqueId = "";
        }
        adTemplate.mBidEcpm = jsonObject.optLong(StringDecoder.decode("HjEaFzYQAx4"));
        // The scene object is created and assigned before parsing, so mAdScene is non-null even
        // when the sub-object is missing and parseJson receives null.
        SceneImpl sceneImpl = new SceneImpl();
        adTemplate.mAdScene = sceneImpl;
        sceneImpl.parseJson(jsonObject.optJSONObject(StringDecoder.decode("HjIXIBAWHRY")));
        adTemplate.realShowType = jsonObject.optInt(StringDecoder.decode("ARYSHyAbHAQnCgMW"));
        adTemplate.mInitVoiceStatus = jsonObject.optInt(StringDecoder.decode("HjodGgclHBoQFiAHEgcGAA"));
        adTemplate.mMediaPlayerType = jsonObject.optInt(StringDecoder.decode("Hj4WFxoSIx8SChYBJwoDFg"));
        VideoPlayerStatus videoPlayerStatus = new VideoPlayerStatus();
        adTemplate.mVideoPlayerStatus = videoPlayerStatus;
        videoPlayerStatus.parseJson(jsonObject.optJSONObject(StringDecoder.decode("HiUaFxYcIx8SChYBIAcSBwYA")));
        // The decoded text is shared as the default for both time parameters below and is parsed
        // twice with new Long. If it weren't a valid decimal number, a NumberFormatException would
        // abort the rest of the fill.
        String defaultTimeParam = StringDecoder.decode("XkI");
        // The explicit default is used instead of 0 when the key is missing or not numeric. This
        // is why the builder writes this field without a zero check.
        adTemplate.mOutClickTimeParam = jsonObject.optLong(StringDecoder.decode("HjwGBzAfGhAYJxoeFiMSARIe"), new Long(defaultTimeParam).longValue());
        adTemplate.mVisibleTimeParam = jsonObject.optLong(StringDecoder.decode("HiUaABoRHxYnGh4WIxIBEh4"), new Long(defaultTimeParam).longValue());
        adTemplate.mIsLeftSlipStatus = jsonObject.optInt(StringDecoder.decode("HjoAPxYVByAfGgMgBxIHBgA"));
        adTemplate.mPhotoResponseType = jsonObject.optInt(StringDecoder.decode("HiMbHAccIRYAAxwdABYnCgMW"));
        PageInfo pageInfo = new PageInfo();
        adTemplate.mPageInfo = pageInfo;
        pageInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode("HiMSFBY6HRUc")));
        // new Boolean(String) is true only when the text equals "true" ignoring case, and false
        // for anything else, including null.
        String defaultFlag = StringDecoder.decode("FRIfABY");
        adTemplate.mIsForceJumpLandingPage = jsonObject.optBoolean(StringDecoder.decode("HjoANRwBEBY5Bh4DPxIdFxodFCMSFBY"), new Boolean(defaultFlag).booleanValue());
        adTemplate.mIsAudioEnable = jsonObject.optBoolean(StringDecoder.decode("HjoAMgYXGhw2HRIRHxY"));
        adTemplate.mRewardVerifyCalled = jsonObject.optBoolean(StringDecoder.decode("HiEWBBIBFyUWARoVCjASHx8WFw"));
        adTemplate.isWebViewDownload = jsonObject.optBoolean(StringDecoder.decode("GgAkFhElGhYENxwEHR8cEhc"));
        adTemplate.isPlayAgainData = jsonObject.optBoolean(StringDecoder.decode("GgAjHxIKMhQSGh03EgcS"));
        adTemplate.inPlayAgain = jsonObject.optBoolean(StringDecoder.decode("Gh0jHxIKMhQSGh0"));
        adTemplate.watched = jsonObject.optBoolean(StringDecoder.decode("BBIHEBsWFw"));
        adTemplate.converted = jsonObject.optBoolean(StringDecoder.decode("EBwdBRYBBxYX"));
        // As with mIsForceJumpLandingPage, a missing key takes the decoded default rather than
        // false, so toJson writes this field unconditionally.
        adTemplate.fromCache = jsonObject.optBoolean(StringDecoder.decode("FQEcHjASEBsW"), new Boolean(defaultFlag).booleanValue());
        adTemplate.loadDataTime = jsonObject.optLong(StringDecoder.decode("HxwSFzcSBxInGh4W"));
        adTemplate.showStartTime = jsonObject.optLong(StringDecoder.decode("ABscBCAHEgEHJxoeFg"));
        adTemplate.notNetworkRequest = jsonObject.optBoolean(StringDecoder.decode("HRwHPRYHBBwBGCEWAgYWAAc"));
        adTemplate.downloadDuration = jsonObject.optLong(StringDecoder.decode("FxwEHR8cEhc3BgESBxocHQ"));
        adTemplate.adLoadTotalTime = jsonObject.optLong(StringDecoder.decode("Ehc_HBIXJxwHEh8nGh4W"));
        adTemplate.adShowStartTimeStamp = jsonObject.optLong(StringDecoder.decode("EhcgGxwEIAcSAQcnGh4WIAcSHgM"));
        AdStatusInfo adStatusInfo = new AdStatusInfo();
        adTemplate.mAdStatusInfo = adStatusInfo;
        // This nested model is parsed last, and like the others it receives null when its key is
        // absent.
        adStatusInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode("HjIXIAcSBwYAOh0VHA")));
    }

    /**
     * When a target object is supplied, it is filled in place and returned. Fields that are at
     * their default don't remove an existing entry for their key, so a reused object can keep
     * older values there.
     */
    public static JSONObject buildAdTemplateJson(AdTemplate adTemplate, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String mOriginJString = adTemplate.mOriginJString;
        // Null and empty strings are both skipped, so an empty mOriginJString reads back as ""
        // through optString.
        if (mOriginJString != null && !mOriginJString.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("HjwBGhQaHTkgBwEaHRQ"), adTemplate.mOriginJString);
        }
        long posId = adTemplate.posId;
        // For example, posId 0 writes nothing, and fillAdTemplate's optLong then reads 0 back, so
        // omitting the key keeps the round trip exact.
        if (posId != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("AxwAOhc"), posId);
        }
        int adStyle = adTemplate.adStyle;
        if (adStyle != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("EhcgBwofFg"), adStyle);
        }
        int type = adTemplate.type;
        if (type != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("BwoDFg"), type);
        }
        int contentType = adTemplate.contentType;
        if (contentType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("EBwdBxYdBycKAxY"), contentType);
        }
        // The ad info list is written with no null or emptiness check. How it is turned into JSON
        // is left to JsonUtils.putValue.
        JsonUtils.putValue(jsonObject, StringDecoder.decode("Ehc6HRUc"), adTemplate.adInfoList);
        String impAdExtra = adTemplate.impAdExtra;
        if (impAdExtra != null && !impAdExtra.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("Gh4DMhc2CwcBEg"), adTemplate.impAdExtra);
        }
        long llsid = adTemplate.llsid;
        if (llsid != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("Hx8AGhc"), llsid);
        }
        boolean mIsFromContent = adTemplate.mIsFromContent;
        if (mIsFromContent) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("HjoANQEcHjAcHQcWHQc"), mIsFromContent);
        }
        String extra = adTemplate.extra;
        if (extra != null && !extra.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("FgsHARI"), adTemplate.extra);
        }
        String mUniqueId = adTemplate.mUniqueId;
        if (mUniqueId != null && !mUniqueId.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("HiYdGgIGFjoX"), adTemplate.mUniqueId);
        }
        long mBidEcpm = adTemplate.mBidEcpm;
        if (mBidEcpm != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("HjEaFzYQAx4"), mBidEcpm);
        }
        // Child models go through putModel rather than putValue, which mirrors how fillAdTemplate
        // gives each one its own sub-object.
        JsonUtils.putModel(jsonObject, StringDecoder.decode("HjIXIBAWHRY"), adTemplate.mAdScene);
        int realShowType = adTemplate.realShowType;
        if (realShowType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("ARYSHyAbHAQnCgMW"), realShowType);
        }
        int mInitVoiceStatus = adTemplate.mInitVoiceStatus;
        if (mInitVoiceStatus != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("HjodGgclHBoQFiAHEgcGAA"), mInitVoiceStatus);
        }
        int mMediaPlayerType = adTemplate.mMediaPlayerType;
        if (mMediaPlayerType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("Hj4WFxoSIx8SChYBJwoDFg"), mMediaPlayerType);
        }
        JsonUtils.putModel(jsonObject, StringDecoder.decode("HiUaFxYcIx8SChYBIAcSBwYA"), adTemplate.mVideoPlayerStatus);
        // These two are written even when 0. If 0 were omitted, a reparse would read the decoded
        // default instead of 0 and change the value.
        JsonUtils.putValue(jsonObject, StringDecoder.decode("HjwGBzAfGhAYJxoeFiMSARIe"), adTemplate.mOutClickTimeParam);
        JsonUtils.putValue(jsonObject, StringDecoder.decode("HiUaABoRHxYnGh4WIxIBEh4"), adTemplate.mVisibleTimeParam);
        int mIsLeftSlipStatus = adTemplate.mIsLeftSlipStatus;
        if (mIsLeftSlipStatus != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("HjoAPxYVByAfGgMgBxIHBgA"), mIsLeftSlipStatus);
        }
        int mPhotoResponseType = adTemplate.mPhotoResponseType;
        if (mPhotoResponseType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("HiMbHAccIRYAAxwdABYnCgMW"), mPhotoResponseType);
        }
        JsonUtils.putModel(jsonObject, StringDecoder.decode("HiMSFBY6HRUc"), adTemplate.mPageInfo);
        // Written whether true or false, because the reader's default comes from the decoded text
        // rather than false. An omitted false could otherwise come back as that default.
        JsonUtils.putValue(jsonObject, StringDecoder.decode("HjoANRwBEBY5Bh4DPxIdFxodFCMSFBY"), adTemplate.mIsForceJumpLandingPage);
        boolean mIsAudioEnable = adTemplate.mIsAudioEnable;
        if (mIsAudioEnable) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("HjoAMgYXGhw2HRIRHxY"), mIsAudioEnable);
        }
        boolean mRewardVerifyCalled = adTemplate.mRewardVerifyCalled;
        if (mRewardVerifyCalled) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("HiEWBBIBFyUWARoVCjASHx8WFw"), mRewardVerifyCalled);
        }
        boolean isWebViewDownload = adTemplate.isWebViewDownload;
        if (isWebViewDownload) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("GgAkFhElGhYENxwEHR8cEhc"), isWebViewDownload);
        }
        boolean isPlayAgainData = adTemplate.isPlayAgainData;
        if (isPlayAgainData) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("GgAjHxIKMhQSGh03EgcS"), isPlayAgainData);
        }
        boolean inPlayAgain = adTemplate.inPlayAgain;
        if (inPlayAgain) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("Gh0jHxIKMhQSGh0"), inPlayAgain);
        }
        boolean watched = adTemplate.watched;
        if (watched) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("BBIHEBsWFw"), watched);
        }
        boolean converted = adTemplate.converted;
        if (converted) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("EBwdBRYBBxYX"), converted);
        }
        // fromCache is also read with the decoded default, so it is always written for the same
        // reason as the flag above.
        JsonUtils.putValue(jsonObject, StringDecoder.decode("FQEcHjASEBsW"), adTemplate.fromCache);
        long loadDataTime = adTemplate.loadDataTime;
        if (loadDataTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("HxwSFzcSBxInGh4W"), loadDataTime);
        }
        long showStartTime = adTemplate.showStartTime;
        if (showStartTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("ABscBCAHEgEHJxoeFg"), showStartTime);
        }
        boolean notNetworkRequest = adTemplate.notNetworkRequest;
        if (notNetworkRequest) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("HRwHPRYHBBwBGCEWAgYWAAc"), notNetworkRequest);
        }
        long downloadDuration = adTemplate.downloadDuration;
        if (downloadDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("FxwEHR8cEhc3BgESBxocHQ"), downloadDuration);
        }
        long adLoadTotalTime = adTemplate.adLoadTotalTime;
        if (adLoadTotalTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("Ehc_HBIXJxwHEh8nGh4W"), adLoadTotalTime);
        }
        long adShowStartTimeStamp = adTemplate.adShowStartTimeStamp;
        if (adShowStartTimeStamp != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("EhcgGxwEIAcSAQcnGh4WIAcSHgM"), adShowStartTimeStamp);
        }
        // The builder returns the same object it filled, so callers that passed their own object
        // can ignore the return value.
        JsonUtils.putModel(jsonObject, StringDecoder.decode("HjIXIAcSBwYAOh0VHA"), adTemplate.mAdStatusInfo);
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        // The cast throws ClassCastException for any JsonModel that isn't an AdTemplate.
        fillAdTemplate((AdTemplate) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        // Passing null for jsonObject makes buildAdTemplateJson create and return a new object.
        return buildAdTemplateJson((AdTemplate) model, jsonObject);
    }
}
