/*
 * Static read helpers over a parsed ad response: each method walks nested sections of an AdInfo
 * (base info, material list, conversion, style config, splash, reward, insert-screen and
 * download-safe data) and returns a raw field, a derived flag or a fallback when a value is
 * missing or empty. Material lookups share one pattern: getMaterialType maps the raw material type
 * to a small code, then loops over materialFeatureList filtering by featureType and taking the
 * first non-empty URL. Predicates build on each other: isAppDownloadAd feeds naming, landing-page,
 * push and browse decisions, and shouldShowPlayable combines push timing from PushRecordUtils with
 * orientation checks. URLs go through UrlUtils.resolveUrl with a context fetched from
 * ServiceProvider on every call, and the class keeps no state of its own.
 */
package com.kwad.sdk.core.response.adinfo;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.DeviceInfoHolder;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.kwai.SdkStatusService;
import com.kwad.sdk.utils.OrientationUtils;
import com.kwad.sdk.utils.PushRecordUtils;
import com.kwad.sdk.utils.StringUtils;
import com.kwad.sdk.utils.UrlUtils;

import strings.codec.StringDecoder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields, so each result depends only on the arguments and on the services, clock and
 * utilities a method calls.
 */
public final class AdInfoHelper {
    
    
    public static long getCreativeId(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.creativeId;
    }
    
    /**
     * Goes through getVideoMaterialFeature, so when no featureType 1 entry with a material URL
     * exists, the value comes from a freshly constructed MaterialFeature rather than from the ad.
     */
    public static String getMaterialUrl(@NonNull AdInfo adInfo) {
        return getVideoMaterialFeature(adInfo).materialUrl;
    }
    
    /**
     * Returns the first non-empty hit across up to three passes. For image types, a featureType 2
     * entry's materialUrl is preferred over its coverUrl. A video ad whose featureType 1 entries
     * lack covers still gets a featureType 3 cover.
     */
    @Deprecated
    public static String getFallbackCoverUrl(@NonNull AdInfo adInfo) {
        int materialType = getMaterialType(adInfo);
        // Only the mapped codes 1, 2, 3 (raw 5) and 8 get a lookup; code 0 returns the empty
        // string at once.
        if (materialType != 1 && materialType != 2 && materialType != 3 && materialType != 8) {
            return "";
        }
        // image materials fall back to video covers, then to type-3 covers
        if (materialType == 2 || materialType == 3) {
            for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : adInfo.adMaterialInfo.materialFeatureList) {
                if (materialFeature.featureType == 2) {
                    if (!TextUtils.isEmpty(materialFeature.materialUrl)) {
                        return materialFeature.materialUrl;
                    }
                    if (!TextUtils.isEmpty(materialFeature.coverUrl)) {
                        return materialFeature.coverUrl;
                    }
                }
            }
        }
        // Code 8 skips the featureType 1 pass and goes straight to featureType 3 entries.
        if (materialType != 8) {
            for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : adInfo.adMaterialInfo.materialFeatureList) {
                if (materialFeature.featureType == 1) {
                    if (!TextUtils.isEmpty(materialFeature.coverUrl)) {
                        return materialFeature.coverUrl;
                    }
                }
            }
        }
        for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : adInfo.adMaterialInfo.materialFeatureList) {
            if (materialFeature.featureType == 3) {
                if (!TextUtils.isEmpty(materialFeature.coverUrl)) {
                    return materialFeature.coverUrl;
                }
            }
        }
        return "";
    }
    
    /**
     * Video ads take coverUrl, then firstFrame, from featureType 1 entries; image ads take
     * coverUrl, then materialUrl, from featureType 2 entries. The loop keeps going while both are
     * empty, so if nothing matches the result is the last value assigned, or the initial empty
     * string when no entry had the right feature type.
     */
    public static String getCoverUrl(@NonNull AdInfo adInfo) {
        String coverUrl = "";
        int materialType = getMaterialType(adInfo);
        if (materialType == 1) {
            for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : adInfo.adMaterialInfo.materialFeatureList) {
                if (materialFeature.featureType == 1) {
                    coverUrl = materialFeature.coverUrl;
                    if (TextUtils.isEmpty(coverUrl)) {
                        coverUrl = materialFeature.firstFrame;
                    }
                    if (!TextUtils.isEmpty(coverUrl)) {
                        break;
                    }
                }
            }
        } else if (materialType == 2 || materialType == 3) {
            for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : adInfo.adMaterialInfo.materialFeatureList) {
                if (materialFeature.featureType == 2) {
                    coverUrl = materialFeature.coverUrl;
                    if (TextUtils.isEmpty(coverUrl)) {
                        coverUrl = materialFeature.materialUrl;
                    }
                    if (!TextUtils.isEmpty(coverUrl)) {
                        break;
                    }
                }
            }
        }
        return coverUrl;
    }
    
    public static int getVideoDuration(@NonNull AdInfo adInfo) {
        return getVideoMaterialFeature(adInfo).videoDuration;
    }
    
    public static long getVideoDurationMs(@NonNull AdInfo adInfo) {
        // The 1000L literal widens to long before the multiply; a 15-second video gives 15000.
        return getVideoDuration(adInfo) * 1000L;
    }
    
    public static int getVideoHeight(@NonNull AdInfo adInfo) {
        return getVideoMaterialFeature(adInfo).videoHeight;
    }
    
    public static int getVideoWidth(@NonNull AdInfo adInfo) {
        return getVideoMaterialFeature(adInfo).videoWidth;
    }
    
    /**
     * Same pass order as getFallbackCoverUrl, but each pass reads only firstFrame.
     * buildMaterialDisplayInfo tries this before any cover.
     */
    public static String getVideoFirstFrame(@NonNull AdInfo adInfo) {
        int materialType = getMaterialType(adInfo);
        if (materialType != 1 && materialType != 2 && materialType != 3 && materialType != 8) {
            return "";
        }
        // image materials fall back to video frames, then to type-3 frames
        if (materialType == 2 || materialType == 3) {
            for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : adInfo.adMaterialInfo.materialFeatureList) {
                if (materialFeature.featureType == 2) {
                    if (!TextUtils.isEmpty(materialFeature.firstFrame)) {
                        return materialFeature.firstFrame;
                    }
                }
            }
        }
        if (materialType != 8) {
            for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : adInfo.adMaterialInfo.materialFeatureList) {
                if (materialFeature.featureType == 1) {
                    if (!TextUtils.isEmpty(materialFeature.firstFrame)) {
                        return materialFeature.firstFrame;
                    }
                }
            }
        }
        for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : adInfo.adMaterialInfo.materialFeatureList) {
            if (materialFeature.featureType == 3) {
                if (!TextUtils.isEmpty(materialFeature.firstFrame)) {
                    return materialFeature.firstFrame;
                }
            }
        }
        return "";
    }
    
    public static boolean isSupportThirdDownload(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.supportThirdDownload == 1;
    }
    
    /**
     * Video ads (code 1) read the first list entry directly. Image ads first scan featureType 2
     * entries for a blur URL and fall through to the first entry only if none has one. Other codes
     * return the empty string.
     */
    public static String getBlurBackgroundUrl(@NonNull AdInfo adInfo) {
        int materialType = getMaterialType(adInfo);
        if (materialType != 1) {
            if (materialType != 2 && materialType != 3) {
                return "";
            }
            for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : adInfo.adMaterialInfo.materialFeatureList) {
                if (materialFeature.featureType == 2) {
                    if (!TextUtils.isEmpty(materialFeature.blurBackgroundUrl)) {
                        return materialFeature.blurBackgroundUrl;
                    }
                }
            }
        }
        // getFirstMaterialFeature takes index 0 whatever its feature type, so for image ads this
        // may be a different entry from the ones scanned above.
        return getFirstMaterialFeature(adInfo).blurBackgroundUrl;
    }
    
    public static int getWidth(@NonNull AdInfo adInfo) {
        return getVideoMaterialFeature(adInfo).width;
    }
    
    public static int getHeight(@NonNull AdInfo adInfo) {
        return getVideoMaterialFeature(adInfo).height;
    }
    
    public static boolean isMediaSmallAppMissing(@NonNull AdInfo adInfo) {
        AdInfo.SmallAppJumpInfo smallAppJumpInfo = adInfo.adConversionInfo.smallAppJumpInfo;
        return smallAppJumpInfo == null || TextUtils.isEmpty(smallAppJumpInfo.mediaSmallAppId);
    }
    
    public static boolean isWebUriSourceTypeTwo(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.webUriSourceType == 2;
    }
    
    public static boolean isPortraitVideo(@NonNull AdInfo adInfo) {
        AdInfo.AdMaterialInfo.MaterialFeature feature = getVideoMaterialFeature(adInfo);
        // A square video (equal sides) counts as portrait here, while isPortraitFeature and
        // isPortraitMaterial need height strictly greater than width.
        return feature.videoWidth <= feature.videoHeight;
    }
    
    public static long getPhotoId(@NonNull AdInfo adInfo) {
        return getVideoMaterialFeature(adInfo).photoId;
    }
    
    /**
     * A null adInfo or an empty openAppLabel falls back to the decoded built-in label.
     */
    public static String getOpenAppLabel(@Nullable AdInfo adInfo) {
        if (adInfo == null || TextUtils.isEmpty(adInfo.adBaseInfo.openAppLabel)) {
            return StringDecoder.decode("lNj4lv7Alfrgls_z");
        }
        return adInfo.adBaseInfo.openAppLabel;
    }
    
    public static long getRewardTime(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.rewardTime;
    }
    
    public static int getSkipShowTime(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.skipShowTime;
    }
    
    public static long getSkipShowTimeMs(@NonNull AdInfo adInfo) {
        // Seconds to milliseconds in long arithmetic; a skipShowTime of 5 gives 5000.
        return adInfo.adRewardInfo.skipShowTime * 1000L;
    }
    
    public static long getRewardTimeMs(@NonNull AdInfo adInfo) {
        // Multiplies as long, so a rewardTime of 30 gives 30000; shouldShowExtraReward compares
        // this against the video duration in milliseconds.
        return adInfo.adRewardInfo.rewardTime * 1L * 1000L;
    }
    
    public static boolean hasRewardSkipConfirm(@NonNull AdInfo adInfo) {
        return getRewardSkipConfirmSwitch(adInfo) != 0;
    }
    
    /**
     * When adStyleConfInfo is absent it logs a warning and returns 1, so hasRewardSkipConfirm then
     * reports true.
     */
    public static int getRewardSkipConfirmSwitch(@NonNull AdInfo adInfo) {
        if (adInfo.adStyleConfInfo != null) {
            return adInfo.adStyleConfInfo.rewardSkipConfirmSwitch;
        }
        Logger.w(StringDecoder.decode("Mhc6HRUcOxYfAxYB"),
                StringDecoder.decode("Ehc6HRUcXRIXIAcKHxYwHB0VOh0VHFMaAFMdBh8f"));
        return 1;
    }
    
    /**
     * This group of getters dereferences adMatrixInfo.adDataV2 and its reward sub-objects
     * directly, so the whole chain must be populated before any of them is called.
     */
    public static int getRewardInteractIntervalShow(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.intervalShow;
    }
    
    public static int getRewardInteractDayMaxLimit(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.dayMaxLimit;
    }
    
    public static int getRewardInteractShowTime(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.showTime;
    }
    
    public static int getRewardInteractRewardTime(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.rewardTime;
    }
    
    public static int getRewardTaskShowTime(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.showTime;
    }
    
    public static int getRewardTaskThresholdTime(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.thresholdTime;
    }
    
    public static int getRewardTaskType(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.taskType;
    }
    
    /**
     * A template id is what isRewardLandingPageShown checks together with getRewardTaskType.
     */
    public static boolean hasRewardTaskTemplateId(@NonNull AdInfo adInfo) {
        return !TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.templateId);
    }
    
    @NonNull
    public static String getAdvertiserDisplayName(@NonNull AdInfo adInfo) {
        String appName;
        if (isAppDownloadAd(adInfo)) {
            appName = getAppName(adInfo);
        } else {
            appName = getProductName(adInfo);
        }
        if (TextUtils.isEmpty(appName)) {
            appName = adInfo.advertiserInfo.rawUserName;
        }
        return TextUtils.isEmpty(appName) ? StringDecoder.decode("lvzclPvClOn3lsrMluL5luPo") : appName;
    }
    
    @NonNull
    public static String getRawUserName(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.rawUserName;
    }
    
    public static String getAdvertiserAvatarUrl(@NonNull AdInfo adInfo) {
        String appIconUrl = adInfo.adBaseInfo.appIconUrl;
        // The app icon is used only for download ads with a non-empty icon URL; every other case
        // returns the advertiser's portraitUrl, which may itself be empty.
        return (TextUtils.isEmpty(appIconUrl) || !isAppDownloadAd(adInfo)) ? adInfo.advertiserInfo.portraitUrl : appIconUrl;
    }
    
    public static long getAdvertiserUserId(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.userId;
    }
    
    public static String getAdDescription(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.adDescription;
    }
    
    public static String getAppName(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.appName;
    }
    
    /**
     * Unlike the neighbouring getters this one tolerates a null adInfo or adBaseInfo and returns
     * null.
     */
    public static String getAppPackageName(AdInfo adInfo) {
        if (adInfo != null) {
            if (adInfo.adBaseInfo != null) {
                return adInfo.adBaseInfo.appPackageName;
            }
        }
        return null;
    }
    
    public static String getProductName(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.productName;
    }
    
    public static String getAppDownloadCountDesc(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.appDownloadCountDesc;
    }
    
    public static float getAppScoreValue(@NonNull AdInfo adInfo) {
        // appScore is stored in tenths: 45 gives 4.5F, and any value at or below 0 gives 0F.
        int appScore = adInfo.adBaseInfo.appScore;
        if (appScore <= 0) {
            return 0F;
        }
        return appScore / 10F;
    }
    
    public static boolean isClientProofreadTimeEnabled(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.enableClientProofreadTime;
    }
    
    public static float getAppScoreStars(@NonNull AdInfo adInfo) {
        // Buckets the score in tenths into half stars with a floor of 3: 0 to 29 give 3, 30 to 34
        // give 3.5, 35 to 39 give 4, 40 to 44 give 4.5, and 45 or more gives 5. So a score of 45
        // shows 5 stars while getAppScoreValue reports 4.5.
        int appScore = adInfo.adBaseInfo.appScore;
        if (appScore < 30) {
            return 3F;
        }
        if (appScore < 35) {
            return 3.5F;
        }
        if (appScore < 40) {
            return 4F;
        }
        if (appScore < 45) {
            return 4.5F;
        }
        return 5F;
    }
    
    public static String getAdSourceDescription(AdInfo adInfo) {
        // The empty check uses StringUtils.isNullString, and adInfo is read without a null check
        // despite the missing annotation.
        if (StringUtils.isNullString(adInfo.adBaseInfo.adSourceDescription)) {
            return StringDecoder.decode("lsrMluL5");
        }
        return adInfo.adBaseInfo.adSourceDescription;
    }
    
    public static String getAdActionDescription(@Nullable AdInfo adInfo) {
        // A null adInfo gets the default label. An explicit adActionDescription always wins.
        // Otherwise non-download ads get a second decoded label and download ads keep the default.
        String defaultValue = StringDecoder.decode("lNj4lv7Al8v4m87O");
        if (adInfo == null) {
            return defaultValue;
        }
        String description = adInfo.adBaseInfo.adActionDescription;
        if (!TextUtils.isEmpty(description)) {
            return description;
        }
        if (!isAppDownloadAd(adInfo)) {
            return StringDecoder.decode("lezWlO_4m9zVlfD2");
        }
        return defaultValue;
    }
    
    public static int getActionBarCardType(AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.actionBarInfo.cardType;
    }
    
    public static boolean isAppDownloadAd(@NonNull AdInfo adInfo) {
        // True only when adOperationType is exactly 1, since getOperationTypeCode passes 1 and 2
        // through and maps everything else to 0.
        return getOperationTypeCode(adInfo) == 1;
    }
    
    public static int getOperationTypeCode(@NonNull AdInfo adInfo) {
        switch (adInfo.adBaseInfo.adOperationType) {
            case 1: {
                return 1;
            }
            case 2: {
                return 2;
            }
            default: {
                return 0;
            }
        }
    }
    
    public static boolean isRewardInteractEnabled(@NonNull AdInfo adInfo) {
        // Both the style switch and a non-empty interact templateId are required; the switch is
        // checked first, so an off switch avoids reading the matrix chain.
        if (!adInfo.adStyleConfInfo.rewardVideoInteractSwitch ||
                TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.templateId)) {
            return false;
        }
        return true;
    }
    
    public static boolean shouldShowVideoAtH5(@NonNull AdInfo adInfo, boolean isPreferNative) {
        boolean noDownloadReplace;
        // Only a download ad with isPreferNative set blocks the H5 video; for any other
        // combination this gate is open.
        if (!isPreferNative || !isAppDownloadAd(adInfo)) {
            noDownloadReplace = true;
        } else {
            noDownloadReplace = false;
        }
        boolean videoAtH5;
        if (adInfo.adBaseInfo.mABParams.showVideoAtH5 != 0) {
            videoAtH5 = true;
        } else {
            videoAtH5 = false;
        }
        // The H5 URL is resolved on every call, including the service lookup inside
        // getResolvedH5Url.
        boolean isExistH5Url = !StringUtils.isNullString(getResolvedH5Url(adInfo));
        // Example: a non-download ad with showVideoAtH5 set to 1 and a resolvable h5Url gives
        // true; the same ad with showVideoAtH5 at 0 gives false.
        return noDownloadReplace && videoAtH5 && isExistH5Url;
    }
    
    @Nullable
    public static String getPlayableUrl(AdInfo adInfo) {
        String playableUrl;
        if (adInfo != null) {
            if (adInfo.adConversionInfo != null) {
                playableUrl = adInfo.adConversionInfo.playableUrl;
                return playableUrl;
            }
        }
        playableUrl = null;
        return playableUrl;
    }
    
    @Nullable
    public static String getCallbackUrl(AdInfo adInfo) {
        String callbackUrl;
        if (adInfo != null) {
            if (adInfo.adConversionInfo != null) {
                callbackUrl = adInfo.adConversionInfo.callbackUrl;
                return callbackUrl;
            }
        }
        callbackUrl = null;
        return callbackUrl;
    }
    
    @Nullable
    public static String getCallbackUrlInfo(AdInfo adInfo) {
        String callbackUrlInfo;
        if (adInfo != null) {
            if (adInfo.adConversionInfo != null) {
                callbackUrlInfo = adInfo.adConversionInfo.callbackUrlInfo;
                return callbackUrlInfo;
            }
        }
        callbackUrlInfo = null;
        return callbackUrlInfo;
    }
    
    public static boolean isFullScreenEndCardEnabled(AdInfo adInfo) {
        // Reads fullScreenVideoInfo and adRewardInfo directly here and below, so those sections
        // must be present.
        return adInfo.fullScreenVideoInfo.fullScreenEndCardSwitch;
    }
    
    public static boolean isRewardEndCardEnabled(AdInfo adInfo) {
        return adInfo.adRewardInfo.rewardVideoEndCardSwitch;
    }
    
    public static boolean isShakeEnabled(@NonNull AdInfo adInfo) {
        // Missing nativeAdInfo or shakeInfo logs a warning and disables shake; adStyleConfInfo
        // itself is not checked and must be present.
        if (adInfo.adStyleConfInfo.nativeAdInfo == null || adInfo.adStyleConfInfo.nativeAdInfo.shakeInfo == null) {
            Logger.w(StringDecoder.decode("Mhc6HRUcOxYfAxYB"),
                    StringDecoder.decode("Ehc6HRUcXRIXIAcKHxYwHB0VOh0VHF0dEgcaBRYyFzodFRxTGgBTHQYfHw"));
            return false;
        }
        return adInfo.adStyleConfInfo.nativeAdInfo.shakeInfo.enableShake;
    }
    
    public static boolean isSplashSkipEnabled(@Nullable AdInfo adInfo) {
        // hasSplashSkipSecond covers null adInfo and null adSplashInfo, so the field read below
        // only runs on populated data.
        if (!hasSplashSkipSecond(adInfo)) {
            return false;
        }
        int skipType = adInfo.adSplashInfo.skipType;
        // Skip is allowed for skipType 0 and 2; isSplashSkipTimed counts 2 and 3. So type 2 is
        // both skippable and timed, type 3 is timed but not skippable, and type 0 is skippable
        // without a timer.
        if (skipType != 2 && skipType != 0) {
            return false;
        }
        return true;
    }
    
    /**
     * Zero counts as a skip second; negative values and missing data are rejected.
     */
    public static boolean hasSplashSkipSecond(@Nullable AdInfo adInfo) {
        if (adInfo == null || adInfo.adSplashInfo == null || adInfo.adSplashInfo.skipSecond < 0) {
            return false;
        }
        return true;
    }
    
    public static boolean isSplashSkipTimed(@NonNull AdInfo adInfo) {
        // No null checks: the caller must already have a non-null adSplashInfo.
        int skipType = adInfo.adSplashInfo.skipType;
        return skipType == 2 || skipType == 3;
    }
    
    public static boolean isVideoSoundOn(AdInfo adInfo) {
        return adInfo != null && adInfo.adFeedInfo != null && adInfo.adFeedInfo.videoSoundType == 2;
    }
    
    public static boolean isVideoAutoPlay(AdInfo adInfo) {
        // Types 0 and 1 mean autoplay in this method, type 2 is handled only by
        // isVideoAutoPlayWifi, and a missing adFeedInfo makes both false.
        return adInfo != null && adInfo.adFeedInfo != null &&
                (adInfo.adFeedInfo.videoAutoPlayType == 1 || adInfo.adFeedInfo.videoAutoPlayType == 0);
    }
    
    public static boolean isVideoAutoPlayWifi(AdInfo adInfo) {
        return adInfo != null && adInfo.adFeedInfo != null &&
                adInfo.adFeedInfo.videoAutoPlayType == 2;
    }
    
    public static boolean isBrowseAdEnabled(AdInfo adInfo) {
        // The resolved H5 URL is computed first, then download ads are excluded, and finally
        // adStyleInfo.adBrowseInfo must have enableAdBrowse set to 1.
        return !TextUtils.isEmpty(
                getResolvedH5Url(adInfo)) && !isAppDownloadAd(adInfo) &&
                adInfo.adStyleInfo.adBrowseInfo.enableAdBrowse == 1;
    }
    
    @NonNull
    public static String getSplashSkipTips(AdInfo adInfo) {
        // Starts from a decoded default and replaces it only with a non-empty skipTips, so missing
        // sections also yield the default.
        String skipTips = StringDecoder.decode("m8TAm8z0");
        if (adInfo != null) {
            if (adInfo.adSplashInfo != null) {
                if (adInfo.adSplashInfo.skipTips != null && !TextUtils.isEmpty(adInfo.adSplashInfo.skipTips)) {
                    skipTips = adInfo.adSplashInfo.skipTips;
                }
                return skipTips;
            }
        }
        return skipTips;
    }
    
    public static boolean isDownloadPauseEnabled(AdInfo adInfo) {
        // A missing adInfo or downloadSafeInfo reports pause as disabled.
        boolean downloadPauseEnable;
        if (adInfo != null) {
            if (adInfo.downloadSafeInfo != null) {
                downloadPauseEnable = adInfo.downloadSafeInfo.downloadPauseEnable;
                return downloadPauseEnable;
            }
        }
        downloadPauseEnable = false;
        return downloadPauseEnable;
    }
    
    public static int getSplashEndCardShowSecond(AdInfo adInfo) {
        // Reads the splash end-card chain under adDataV2 without null checks.
        return adInfo.adMatrixInfo.adDataV2.splashEndCardTKInfo.endCardShowSecond;
    }
    
    public static boolean isSplashEndCardCountDown(AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.splashEndCardTKInfo.endCardShowCountDown;
    }
    
    public static int getRetainWindowBasedShowCount(@NonNull AdInfo adInfo) {
        // The insert-screen getters below all read adInsertScreenInfo directly, so it must be
        // present.
        return adInfo.adInsertScreenInfo.retainWindowBasedAdShowCount;
    }
    
    public static int getRetainWindowDailyShowCount(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.retainWindowDailyShowCount;
    }
    
    public static int getRetainWindowStyle(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.retainWindowStyle;
    }
    
    public static int getGuideShowStyle(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.guideShowStyle;
    }
    
    public static int getGuideShowTime(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.guideShowTime;
    }
    
    public static String getRetainWindowText(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.retainWindowText;
    }
    
    public static boolean isCycleAggregateEnabled(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.cycleAggregateSwitch;
    }
    
    public static int getCycleAggregateStyle(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.cycleAggregateStyle;
    }
    
    public static int getCycleAggregateInterval(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.cycleAggregateInterval;
    }
    
    public static int getCycleAggregateDailyShowCount(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.cycleAggregateDailyShowCount;
    }
    
    public static boolean isVideoMaterialType(AdInfo adInfo) {
        // Compares the raw materialType, which for video (1) agrees with isVideoMaterial because
        // getMaterialType passes 1 through unchanged.
        return adInfo.adMaterialInfo.materialType == 1;
    }
    
    public static boolean needsDeeplinkAdaptation(AdInfo adInfo) {
        return adInfo.adConversionInfo.needDeeplinkReplaceAdapta;
    }
    
    @Nullable
    public static List<Integer> getVideoPlayedNs(@NonNull AdInfo adInfo) {
        String videoPlayedNS = adInfo.adBaseInfo.videoPlayedNS;
        List<Integer> ret = new ArrayList<>();
        if (!TextUtils.isEmpty(videoPlayedNS)) {
            try {
                // String.split treats the decoded separator as a regular expression.
                String[] parts = videoPlayedNS.split(StringDecoder.decode("Xw"));
                for (String part : parts) {
                    // Integer.parseInt rejects surrounding spaces and non-digits with
                    // NumberFormatException, which lands in the catch below.
                    int value = Integer.parseInt(part);
                    if (value > 0) {
                        ret.add(Integer.valueOf(value));
                    }
                }
            } catch (Exception e) {
                Logger.printStackTrace(e);
            }
        }
        // no usable entry configured: use a single default
        if (ret.isEmpty()) {
            // Ensures the returned list is never empty: an empty, unparsable or all-non-positive
            // string yields exactly [3].
            ret.add(Integer.valueOf(3));
        }
        return ret;
    }
    
    @NonNull
    public static int[] getDrawActionBarTimes(@NonNull AdInfo adInfo) {
        // Defaults to 3 for each of the three steps when the string is empty, has fewer than three
        // parts, or cannot be parsed.
        int[] times = {3, 3, 3};
        String drawActionBarTimes = adInfo.adBaseInfo.mABParams.drawActionBarTimes;
        if (TextUtils.isEmpty(drawActionBarTimes)) {
            return times;
        }
        try {
            // Parts beyond the third are ignored.
            String[] parts = drawActionBarTimes.split(StringDecoder.decode("Xw"));
            if (parts.length < 3) {
                return times;
            }
            // Slots are filled in order, so a failure midway keeps the earlier ones: parts 4, x, 6
            // leave {4, 3, 3}. Zero or negative values are stored as given and replaced with 3
            // only by the getters below.
            times[0] = Integer.parseInt(parts[0]);
            times[1] = Integer.parseInt(parts[1]);
            times[2] = Integer.parseInt(parts[2]);
        } catch (Exception e) {
            Logger.printStackTrace(e);
        }
        return times;
    }
    
    public static int getDrawActionBarFirstTime(@NonNull AdInfo adInfo) {
        int[] times = getDrawActionBarTimes(adInfo);
        // A non-positive first step falls back to 3.
        if (times[0] > 0) {
            return times[0];
        }
        return 3;
    }
    
    // cumulative: second step added to the first
    public static int getDrawActionBarSecondTime(@NonNull AdInfo adInfo) {
        int[] times = getDrawActionBarTimes(adInfo);
        return (times[1] > 0 ? times[1] : 3) + getDrawActionBarFirstTime(adInfo);
    }
    
    // cumulative: third step added to the second
    public static int getDrawActionBarThirdTime(@NonNull AdInfo adInfo) {
        int[] times = getDrawActionBarTimes(adInfo);
        // Example with parts 5, 0, 2: first is 5, second is 3 + 5 = 8 (0 replaced by 3), third is
        // 2 + 8 = 10. Each call re-parses the string, so this one parses it three times.
        return (times[2] > 0 ? times[2] : 3) + getDrawActionBarSecondTime(adInfo);
    }
    
    public static boolean hasPushTemplate(@NonNull AdInfo adInfo) {
        // An empty push templateId logs at debug level and returns false.
        if (TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.pushTKInfo.templateId)) {
            Logger.d(StringDecoder.decode("Mhc6HRUcOxYfAxYB"),
                    StringDecoder.decode("GgAjBgAbMhc2HRIRHxZTAwYAGyc4UycWHgMfEgcWOhdTGgBTFh4DBwo"));
            return false;
        }
        return true;
    }
    
    public static int getPushShowAfterTimeMs(@NonNull AdInfo adInfo) {
        // Seconds to milliseconds, multiplied in int arithmetic; 3 gives 3000.
        return adInfo.adStyleConfInfo.adPushShowAfterTime * 1000;
    }
    
    public static boolean shouldShowPushMidPage(@NonNull AdInfo adInfo) {
        // The mid-page flag counts only when the push switch is on and the ad is a download ad.
        if (adInfo.adStyleConfInfo.adPushSwitch && isAppDownloadAd(adInfo)) {
            return adInfo.adMatrixInfo.adDataV2.pushTKInfo.showMidPage;
        }
        return false;
    }
    
    public static boolean isLandingTaskType(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.taskType == 4;
    }
    
    public static boolean isRewardLandingPageOnly(@NonNull AdInfo adInfo) {
        // True only for a non-download ad whose landing page is shown.
        if (isAppDownloadAd(adInfo) || !isRewardLandingPageShown(adInfo)) {
            return false;
        }
        return true;
    }
    
    public static boolean isRewardLandingPageShown(@NonNull AdInfo adInfo) {
        // Needs showLandingPage equal to 1, no task template of task type 1, a base taskType other
        // than 4, and no extra-click reward. A reward task with a template id and task type 2
        // still passes the second condition.
        if (adInfo.adRewardInfo.showLandingPage == 1 && (!hasRewardTaskTemplateId(adInfo) ||
                getRewardTaskType(adInfo) != 1) && !isLandingTaskType(adInfo) &&
                !isExtraClickReward(adInfo)) {
            return true;
        }
        return false;
    }
    
    public static boolean shouldShowPlayable(AdInfo adInfo) {
        // A null adInfo or conversion section gives false before any push or orientation check.
        if (adInfo != null && adInfo.adConversionInfo != null) {
            // When isPushSkipped reports true, the playable is suppressed regardless of URL or
            // orientation.
            if (isPushSkipped(adInfo)) {
                return false;
            }
            
            boolean playableUrlExists = true;
            
            String playableUrl = adInfo.adConversionInfo.playableUrl;
            // A playable needs a URL that is non-empty after trimming and a playableStyleInfo; a
            // whitespace-only URL fails.
            if (playableUrl == null || adInfo.adConversionInfo.playableStyleInfo == null || TextUtils.isEmpty(playableUrl.trim())) {
                playableUrlExists = false;
            }
            return isPlayableOrientationMatched(adInfo) && playableUrlExists;
        }
        return false;
    }
    
    public static boolean isPushSkipped(@NonNull AdInfo adInfo) {
        // A last push time of 0 or less means no recorded push, so the interval is treated as
        // passed.
        long lastPushTime = PushRecordUtils.getLastPushTime();
        long intervalSeconds;
        boolean isBeyondInterval = true;
        if (lastPushTime > 0) {
            intervalSeconds = adInfo.adStyleConfInfo.adPushIntervalTime;
            // A non-positive configured interval falls back to 900 seconds.
            if (intervalSeconds <= 0) {
                intervalSeconds = 900;
            }
            // intervalSeconds is a long, so the product stays in long arithmetic. Example: with
            // the 900-second default the window is 900000 ms, and a push 600000 ms ago keeps the
            // result false.
            long intervalMillis = intervalSeconds * 1000;
            if (System.currentTimeMillis() - lastPushTime <= intervalMillis) {
                isBeyondInterval = false;
            }
        }
        Logger.d(StringDecoder.decode("Mhc6HRUcOxYfAxYB"),
                StringDecoder.decode("GgAjBgAbMhc2HRIRHxZTGh0HFgEFEh82HRIRHxZJUw") + isBeyondInterval);
        // True only when the interval has passed and the style config's push switch is on.
        return isBeyondInterval && adInfo.adStyleConfInfo.adPushSwitch;
    }
    
    public static long getH5DeeplinkLimitMs(AdInfo adInfo) {
        if (adInfo != null && adInfo.adConversionInfo != null) {
            // Returns 0 when adInfo or its conversion section is missing; the playable limit below
            // works the same way.
            return adInfo.adConversionInfo.h5DeeplinkLimitedTimeMs;
        }
        return 0;
    }
    
    public static long getPlayableDeeplinkLimitMs(AdInfo adInfo) {
        if (adInfo != null && adInfo.adConversionInfo != null) {
            return adInfo.adConversionInfo.playableDeeplinkLimitedTimeMs;
        }
        return 0;
    }
    
    public static boolean isPlayableOrientationMatched(AdInfo adInfo) {
        // OrientationUtils decides the device orientation: portrait accepts playableOrientation 0
        // or 1, landscape accepts 0 or 2, so 0 fits both.
        if (OrientationUtils.isPortrait()) {
            return isPlayableOrientationAllowed(adInfo);
        }
        return isH5OrientationMatched(adInfo);
    }
    
    public static boolean isH5OrientationMatched(AdInfo adInfo) {
        if (adInfo == null) {
            return false;
        }
        if (adInfo.adConversionInfo != null && adInfo.adConversionInfo.playableStyleInfo != null) {
            return adInfo.adConversionInfo.playableStyleInfo.playableOrientation == 0 || adInfo.adConversionInfo.playableStyleInfo.playableOrientation == 2;
        }
        return false;
    }
    
    public static boolean isPlayableOrientationAllowed(AdInfo adInfo) {
        if (adInfo == null) {
            return false;
        }
        if (adInfo.adConversionInfo != null && adInfo.adConversionInfo.playableStyleInfo != null) {
            return adInfo.adConversionInfo.playableStyleInfo.playableOrientation == 0 || adInfo.adConversionInfo.playableStyleInfo.playableOrientation == 1;
        }
        return false;
    }
    
    public static boolean isExtraClickReward(@NonNull AdInfo adInfo) {
        // Download ads never get the extra-click reward, whatever the flag says.
        if (isAppDownloadAd(adInfo)) {
            return false;
        }
        return adInfo.adBaseInfo.extraClickReward;
    }
    
    public static boolean shouldShowExtraReward(@NonNull AdInfo adInfo) {
        // Offered only when the reward time is shorter than the video: a 30-second reward on a
        // 15-second video gives 30000 < 15000, which is false.
        return isExtraClickReward(adInfo) && getRewardTimeMs(adInfo) < getVideoDurationMs(adInfo);
    }
    
    public static boolean isNativeForOuterLiveAd(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.useNativeForOuterLiveAd;
    }
    
    public static int getH5Type(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.h5Type;
    }
    
    public static String getSdkExtraData(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.sdkExtraData;
    }
    
    public static String getFallbackText() {
        // Returns a decoded constant; formatIntLabel below builds on the same decoded prefix.
        return StringDecoder.decode("lMjUlMjel8v4m87O");
    }
    
    public static String formatIntLabel(int nValue) {
        // Joins a decoded prefix, the value in decimal and a decoded suffix by plain
        // concatenation.
        return StringDecoder.decode("lMjUlMjel8v4m87OUw") + nValue + StringDecoder.decode("Vg");
    }
    
    public static long getCloseDelayMs(@NonNull AdInfo adInfo) {
        // Seconds to milliseconds as long; a missing style config logs a warning and yields no
        // delay (0).
        if (adInfo.adStyleConfInfo != null) {
            return adInfo.adStyleConfInfo.closeDelaySeconds * 1000L;
        }
        Logger.w(StringDecoder.decode("Mhc6HRUcOxYfAxYB"),
                StringDecoder.decode("Ehc6HRUcXRIXIAcKHxYwHB0VOh0VHFMaAFMdBh8f"));
        return 0;
    }
    
    public static long getFullScreenSkipShowTimeMs(@NonNull AdInfo adInfo) {
        // Same pattern as getCloseDelayMs, but a missing style config falls back to 5000 ms
        // instead of 0.
        if (adInfo.adStyleConfInfo != null) {
            return adInfo.adStyleConfInfo.fullScreenSkipShowTime * 1000L;
        }
        Logger.w(StringDecoder.decode("Mhc6HRUcOxYfAxYB"),
                StringDecoder.decode("Ehc6HRUcXRIXIAcKHxYwHB0VOh0VHFMaAFMdBh8f"));
        return 5000L;
    }
    
    public static int getH5ShowPageType(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adShowVideoH5Info.showPageType;
    }
    
    public static boolean isVideoAutoLoopAtH5(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adShowVideoH5Info.videoAutoLoopAtH5;
    }
    
    public static boolean isVideoMutedAtH5(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adShowVideoH5Info.videoMutedAtH5;
    }
    
    public static boolean isVideoClickAtH5(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adShowVideoH5Info.videoClickAtH5;
    }
    
    /**
     * Returns 2 when nativeAdInfo or shakeInfo is absent. Both are checked before shakeInfo is
     * read.
     */
    public static int getShakeAcceleration(@NonNull AdInfo adInfo) {
        if (adInfo.adStyleConfInfo.nativeAdInfo != null && adInfo.adStyleConfInfo.nativeAdInfo.shakeInfo != null) {
            return adInfo.adStyleConfInfo.nativeAdInfo.shakeInfo.acceleration;
        }
        Logger.w(StringDecoder.decode("Mhc6HRUcOxYfAxYB"),
                StringDecoder.decode("Ehc6HRUcXRIXIAcKHxYwHB0VOh0VHF0dEgcaBRYyFzodFRxTGgBTHQYfHw"));
        return 2;
    }
    
    public static long getPlayableCloseMs(@NonNull AdInfo adInfo) {
        // A missing style config logs a warning and gives 0 ms.
        if (adInfo.adStyleConfInfo != null) {
            return adInfo.adStyleConfInfo.playableCloseSeconds * 1000L;
        }
        Logger.w(StringDecoder.decode("Mhc6HRUcOxYfAxYB"),
                StringDecoder.decode("Ehc6HRUcXRIXIAcKHxYwHB0VOh0VHFMaAFMdBh8f"));
        return 0;
    }
    
    public static boolean isSplashCountdownShown(AdInfo adInfo) {
        // True only when countdownShow is exactly 1, with null adInfo or adSplashInfo giving
        // false.
        return adInfo != null && adInfo.adSplashInfo != null && adInfo.adSplashInfo.countdownShow == 1;
    }
    
    public static boolean isFullScreenLandingPage(@NonNull AdInfo adInfo) {
        // The local named isRewardLandingPageShown reads fullScreenVideoInfo, not the reward
        // section. All five values are computed before the return, so both URL resolutions and the
        // push-record check inside shouldShowPlayable run even when this flag is false.
        boolean isRewardLandingPageShown = adInfo.fullScreenVideoInfo.showLandingPage == 1;
        boolean isAppDownloadAd = isAppDownloadAd(adInfo);
        boolean isDeeplinkUsable = !StringUtils.isNullString(getResolvedDeeplinkUrl(adInfo));
        boolean isH5Usable = !StringUtils.isNullString(getResolvedH5Url(adInfo));
        boolean isPlayable = shouldShowPlayable(adInfo);
        // An H5-only page is needed: an H5 URL, no deeplink, no playable and not a download ad.
        return isRewardLandingPageShown && isH5Usable && !isAppDownloadAd && !isDeeplinkUsable && !isPlayable;
    }
    
    public static boolean isWebPageTipbarEnabled(AdInfo adInfo) {
        return adInfo.downloadSafeInfo.webPageTipbarSwitch;
    }
    
    public static String getWebPageTipbarText(AdInfo adInfo) {
        // downloadSafeInfo must be present; an empty text falls back to a decoded default.
        String webPageTipbarText = adInfo.downloadSafeInfo.webPageTipbarText;
        if (!TextUtils.isEmpty(webPageTipbarText)) {
            return webPageTipbarText;
        }
        return StringDecoder.decode("lfHbm93MmuTdlOn3lM7ilNjqlOfClN_fl8v6leXKlfzjl83o");
    }
    
    public static int getComplianceMaterialJumpType(AdInfo adInfo) {
        // -1 signals that complianceInfo is missing, distinct from any real jump type.
        if (adInfo.downloadSafeInfo.complianceInfo == null) {
            return -1;
        }
        return adInfo.downloadSafeInfo.complianceInfo.materialJumpType;
    }
    
    public static boolean isSecWindowPopEnabled(AdInfo adInfo) {
        return adInfo.downloadSafeInfo.secWindowPopSwitch;
    }
    
    public static boolean isSecWindowPopNoWifiEnabled(AdInfo adInfo) {
        return adInfo.downloadSafeInfo.secWindowPopNoWifiSwitch;
    }
    
    public static boolean isTitleBarTextEnabled(@NonNull AdInfo adInfo) {
        // Requires both complianceInfo and a download ad; only titleBarTextSwitch equal to 1
        // enables it.
        if (adInfo.downloadSafeInfo.complianceInfo == null || !isAppDownloadAd(adInfo)) {
            return false;
        }
        return adInfo.downloadSafeInfo.complianceInfo.titleBarTextSwitch == 1;
    }
    
    public static int getStatusCode(AdInfo adInfo) {
        // Maps the raw status to a small code: 0 gives 1, 1 to 4 give 2, 8 gives 3, and any other
        // value (for example 5) or a null adInfo gives 0.
        if (adInfo != null) {
            int statusCode = adInfo.status;
            if (statusCode == 0) {
                return 1;
            }
            if (1 == statusCode || 2 == statusCode ||
                    3 == statusCode || 4 == statusCode) {
                return 2;
            }
            if (8 == statusCode) {
                return 3;
            }
            return 0;
        }
        return 0;
    }
    
    @Nullable
    public static String getCorporationName(AdInfo adInfo) {
        String corporationName;
        if (adInfo != null) {
            corporationName = adInfo.adBaseInfo.corporationName;
            return corporationName;
        }
        corporationName = null;
        return corporationName;
    }
    
    @Nullable
    public static String getPermissionInfo(AdInfo adInfo) {
        String permissionInfo;
        if (adInfo != null) {
            permissionInfo = adInfo.downloadSafeInfo.permissionInfo;
            return permissionInfo;
        }
        permissionInfo = null;
        return permissionInfo;
    }
    
    @Nullable
    public static String getAppPermissionInfoUrl(AdInfo adInfo) {
        String appPermissionInfoUrl;
        if (adInfo != null) {
            appPermissionInfoUrl = adInfo.downloadSafeInfo.appPermissionInfoUrl;
            return appPermissionInfoUrl;
        }
        appPermissionInfoUrl = null;
        return appPermissionInfoUrl;
    }
    
    @Nullable
    public static String getAppPrivacyUrl(AdInfo adInfo) {
        String appPrivacyUrl;
        if (adInfo != null) {
            appPrivacyUrl = adInfo.downloadSafeInfo.appPrivacyUrl;
            return appPrivacyUrl;
        }
        appPrivacyUrl = null;
        return appPrivacyUrl;
    }
    
    @Nullable
    public static String getAppVersion(AdInfo adInfo) {
        String appVersion;
        if (adInfo != null) {
            appVersion = adInfo.adBaseInfo.appVersion;
            return appVersion;
        }
        appVersion = null;
        return appVersion;
    }
    
    public static long getPackageSize(AdInfo adInfo) {
        // A null adInfo reports a size of 0.
        long packageSize;
        if (adInfo != null) {
            packageSize = adInfo.adBaseInfo.packageSize;
            return packageSize;
        }
        packageSize = 0;
        return packageSize;
    }
    
    @Deprecated
    public static String formatIntText(int value) {
        // Delegates to formatWithDefault with the same decoded pattern that method uses for a null
        // format.
        return formatWithDefault(value, StringDecoder.decode("l8v4m87Ol8veU1NWAFZW"));
    }
    
    public static String formatWithDefault(int value, String format) {
        // Only null is replaced; an empty or custom format is passed through to String.format. A
        // conversion that does not accept an int makes String.format throw an
        // IllegalFormatException.
        if (format == null) {
            format = StringDecoder.decode("l8v4m87Ol8veU1NWAFZW");
        }
        return String.format(format, value);
    }
    
    public static boolean isUniverseLive(@NonNull AdInfo adInfo) {
        boolean isUniverseLive;
        // Needs universeLiveType 1 and a non-zero advertiser user id; type 1 with user id 0 gives
        // false.
        if (adInfo.adBaseInfo.universeLiveType == 1 && getAdvertiserUserId(adInfo) != 0) {
            isUniverseLive = true;
        } else {
            isUniverseLive = false;
        }
        return isUniverseLive;
    }
    
    public static boolean isCampaign14ItemTypeTwo(@NonNull AdInfo adInfo) {
        boolean isCampaign14ItemTypeTwo;
        // itemType 2 with campaignType 14; isCampaign14Item below checks itemType 1 with the same
        // campaign type, so the two never hold together.
        if (adInfo.adBaseInfo.itemType == 2 && adInfo.adBaseInfo.campaignType == 14) {
            isCampaign14ItemTypeTwo = true;
        } else {
            isCampaign14ItemTypeTwo = false;
        }
        return isCampaign14ItemTypeTwo;
    }
    
    public static boolean isCampaign14Item(@NonNull AdInfo adInfo) {
        boolean isCampaign14Item;
        if (adInfo.adBaseInfo.itemType == 1 && adInfo.adBaseInfo.campaignType == 14) {
            isCampaign14Item = true;
        } else {
            isCampaign14Item = false;
        }
        return isCampaign14Item;
    }
    
    public static boolean isCampaign13Ocpc(@NonNull AdInfo adInfo) {
        // The special-industry case is excluded first: industry 1022 with ocpcActionType 192 gives
        // false even with campaignType 13, while any other industry with 192 or 395 and
        // campaignType 13 gives true.
        if (isSpecialIndustryOcpc(adInfo)) {
            return false;
        }
        boolean isCampaign13Ocpc = ((adInfo.ocpcActionType == 395) ||
                (adInfo.ocpcActionType == 192)) &&
                (adInfo.adBaseInfo.campaignType == 13);
        return isCampaign13Ocpc;
    }
    
    public static boolean isSpecialIndustryOcpc(@NonNull AdInfo adInfo) {
        boolean isSpecialIndustryOcpc;
        // Any industry other than 1022 returns false at once; within 1022, action types 192 and 53
        // qualify.
        if (adInfo.adBaseInfo.industryFirstLevelId != 1022) {
            return false;
        }
        if ((adInfo.ocpcActionType == 192) || (adInfo.ocpcActionType == 53)) {
            isSpecialIndustryOcpc = true;
        } else {
            isSpecialIndustryOcpc = false;
        }
        return isSpecialIndustryOcpc;
    }
    
    public static boolean isOcpc72Campaign13(@NonNull AdInfo adInfo) {
        boolean isOcpc72Campaign13;
        if (adInfo.ocpcActionType == 72 && adInfo.adBaseInfo.campaignType == 13) {
            isOcpc72Campaign13 = true;
        } else {
            isOcpc72Campaign13 = false;
        }
        return isOcpc72Campaign13;
    }
    
    public static boolean isMerchantLiveReservation(@NonNull AdTemplate template) {
        // Needs non-empty reservation info from the template together with campaignType 13 and
        // ocpcActionType 2; adInfo from the template is read directly, so it must be non-null.
        boolean hasReservationInfo = false;
        AdInfo adInfo = AdTemplateHelper.getAdInfo(template);
        AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo = AdTemplateAccessor.getMerchantLiveReservationInfo(template);
        
        if (merchantLiveReservationInfo != null && !merchantLiveReservationInfo.isEmpty()) {
            hasReservationInfo = true;
        }
        
        if (hasReservationInfo && adInfo.adBaseInfo.campaignType == 13 && adInfo.ocpcActionType == 2) {
            return true;
        }
        return false;
    }
    
    public static boolean isAdvertiserFollowed(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.followed;
    }
    
    @Nullable
    public static String getFansCountText(@NonNull AdInfo adInfo) {
        int nFormattedFansCount = adInfo.advertiserInfo.fansCount;
        String fansCount = null;
        // Counts below 200, including negative ones, return null. 200 to 9999 return the plain
        // number, so 5000 gives 5000.
        if ((nFormattedFansCount >= 200) && (nFormattedFansCount < 10000)) {
            fansCount = String.valueOf(nFormattedFansCount);
        } else if (nFormattedFansCount >= 10000) {
            // Counts of 10000 or more are divided by 10000.0 and formatted with the decoded
            // pattern plus a decoded suffix; 25000 passes 2.5 to the formatter.
            fansCount = new DecimalFormat(StringDecoder.decode("Q11D")).format(nFormattedFansCount / 10000.0)
                    + StringDecoder.decode("BA");
        }
        return fansCount;
    }
    
    public static String getAdvertiserBrief(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.brief;
    }
    
    @Nullable
    public static SpannableString buildFansCountSpannable(AdInfo adInfo, @ColorInt int textColor) {
        String fansCount = getFansCountText(adInfo);
        
        if (fansCount != null) {
            String textWithCount =
                    String.format(StringDecoder.decode("lsTBle_6VgCUwfqXy-6W9sCVwNuXyfUnMg"), fansCount);
            // indexOf finds the first occurrence, so the color lands on the first place the count
            // text appears in the formatted string.
            final int textWithCountPosition = textWithCount.indexOf(fansCount);
            
            if (textWithCountPosition >= 0) {
                SpannableString spanText = new SpannableString(textWithCount);
                spanText.setSpan(
                        new ForegroundColorSpan(textColor),
                        textWithCountPosition,
                        textWithCountPosition + fansCount.length(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                return spanText;
            }
        }
        return null;
    }
    
    public static String getAdvertiserPortraitUrl(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.portraitUrl;
    }
    
    public static int getMaterialType(AdInfo adInfo) {
        // Raw types 1, 2 and 8 pass through, raw 5 becomes 3, and anything else becomes 0. Checks
        // elsewhere against 3 therefore mean raw 5.
        switch (adInfo.adMaterialInfo.materialType) {
            case 1: {
                return 1;
            }
            case 2: {
                return 2;
            }
            case 5: {
                return 3;
            }
            case 8: {
                return 8;
            }
            default: {
                break;
            }
        }
        return 0;
    }
    
    public static boolean isRewardReflowEnabled(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.rewardReflowSwitch;
    }
    
    public static AdProductInfo getAdProductInfo(AdInfo adInfo) {
        return adInfo.adProductInfo;
    }
    
    public static String getMarketUrl(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.marketUrl;
    }
    
    public static String getPreloadId(AdInfo adInfo) {
        // Reads adPreloadInfo directly, so that section must be present.
        return adInfo.adPreloadInfo.preloadId;
    }
    
    public static String getInstallAppLabel(AdTemplate adTemplate) {
        // The scene check comes first: a template whose scene reports ad style 2, and which is
        // neither a campaign-14 item nor universe live, gets a dedicated decoded label whatever
        // installAppLabel says.
        if (adTemplate != null) {
            SceneImpl scene = adTemplate.mAdScene;
            if (scene != null && scene.getAdStyle() == 2
                    && !isCampaign14Item(AdTemplateHelper.getAdInfo(adTemplate))
                    && !isUniverseLive(AdTemplateHelper.getAdInfo(adTemplate))) {
                return StringDecoder.decode("lt36m9D2m_3ElvzlltbllvnC");
            }
        }
        // Outside that case a null template or an empty installAppLabel yields the decoded default
        // label.
        String defaultLabel = StringDecoder.decode("lNj4lv7Alt36m9D2");
        if (adTemplate == null) {
            return defaultLabel;
        }
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        if (TextUtils.isEmpty(adInfo.adBaseInfo.installAppLabel)) {
            return defaultLabel;
        }
        return adInfo.adBaseInfo.installAppLabel;
    }
    
    public static String getResolvedDeeplinkUrl(@NonNull AdInfo adInfo) {
        // The context comes from SdkStatusService when one is registered and is null otherwise;
        // UrlUtils.resolveUrl receives it with the raw deeplink and the client proofread-time
        // flag.
        SdkStatusService sdkStatusService = ServiceProvider.get(SdkStatusService.class);
        Context context = null;
        if (sdkStatusService != null) {
            context = sdkStatusService.getContext();
        }
        return UrlUtils.resolveUrl(context, adInfo.adConversionInfo.deeplinkUrl, isClientProofreadTimeEnabled(adInfo));
    }
    
    public static String getResolvedH5Url(@NonNull AdInfo adInfo) {
        // Same resolution as the deeplink getter but for h5Url; shouldShowVideoAtH5,
        // isBrowseAdEnabled and isFullScreenLandingPage all depend on its result.
        SdkStatusService sdkStatusService = ServiceProvider.get(SdkStatusService.class);
        Context context = null;
        if (sdkStatusService != null) {
            context = sdkStatusService.getContext();
        }
        return UrlUtils.resolveUrl(context, adInfo.adConversionInfo.h5Url, isClientProofreadTimeEnabled(adInfo));
    }
    
    public static String getLiveStreamId(AdInfo adInfo) {
        return adInfo.adBaseInfo.liveStreamId;
    }
    
    public static int getEcpm(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.ecpm;
    }
    
    @NonNull
    public static AdInfo.AdMaterialInfo.MaterialFeature getVideoMaterialFeature(@NonNull AdInfo adInfo) {
        // Takes the first non-null featureType 1 entry with a non-empty materialUrl, in list
        // order.
        for (AdInfo.AdMaterialInfo.MaterialFeature videoMaterialFeature : adInfo.adMaterialInfo.materialFeatureList) {
            if (videoMaterialFeature != null && videoMaterialFeature.featureType == 1 && !TextUtils.isEmpty(videoMaterialFeature.materialUrl)) {
                return videoMaterialFeature;
            }
        }
        Logger.w(StringDecoder.decode("Mhc6HRUcOxYfAxYB"),
                StringDecoder.decode("FBYHJRoXFhw-EgcWARoSHzUWEgcGARZTGh1THQYfHw"));
        // The fallback is a new instance for each call, so callers never receive null and changes
        // to it do not reach the ad; the duration, size and photo getters all read from it when no
        // video entry exists.
        return new AdInfo.AdMaterialInfo.MaterialFeature();
    }
    
    @NonNull
    public static AdInfo.AdMaterialInfo.MaterialFeature getDownloadMaterialFeature(@NonNull AdInfo adInfo) {
        // Same search as getVideoMaterialFeature but for featureType 2 entries, with its own
        // warning and a new fallback instance.
        for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : adInfo.adMaterialInfo.materialFeatureList) {
            if (materialFeature != null && materialFeature.featureType == 2 && !TextUtils.isEmpty(materialFeature.materialUrl)) {
                return materialFeature;
            }
        }
        Logger.w(StringDecoder.decode("Mhc6HRUcOxYfAxYB"),
                StringDecoder.decode("FBYHOh4SFBY-EgcWARoSHzUWEgcGARZTGh1THQYfHw"));
        return new AdInfo.AdMaterialInfo.MaterialFeature();
    }
    
    public static boolean hasDownloadMaterialFeature(@NonNull AdInfo adInfo) {
        // A matched entry always has featureType 2, so this separates a match from the fallback
        // only as long as a newly constructed MaterialFeature does not carry 2.
        return getDownloadMaterialFeature(adInfo).featureType == 2;
    }
    
    @NonNull
    public static AdInfo.AdMaterialInfo.MaterialFeature getFirstMaterialFeature(@NonNull AdInfo adInfo) {
        List<AdInfo.AdMaterialInfo.MaterialFeature> materialFeatureList = adInfo.adMaterialInfo.materialFeatureList;
        AdInfo.AdMaterialInfo.MaterialFeature materialFeature = null;
        // An empty list or a null first element both end in a new empty feature; the list itself
        // must be non-null.
        if (materialFeatureList.size() > 0) {
            materialFeature = materialFeatureList.get(0);
        }
        if (materialFeature == null) {
            materialFeature = new AdInfo.AdMaterialInfo.MaterialFeature();
        }
        return materialFeature;
    }
    
    public static boolean isVideoMaterial(@NonNull AdInfo adInfo) {
        return getMaterialType(adInfo) == 1;
    }
    
    public static boolean isPortraitFeature(AdInfo adInfo) {
        AdInfo.AdMaterialInfo.MaterialFeature feature = getVideoMaterialFeature(adInfo);
        // Reads width and height rather than videoWidth and videoHeight, and needs height strictly
        // greater than width.
        return feature.height > feature.width;
    }
    
    public static boolean isPortraitMaterial(AdInfo adInfo) {
        AdInfo.AdMaterialInfo.MaterialFeature feature;
        
        // Video ads measure the video entry; every other type, including code 0, measures the
        // featureType 2 entry.
        if (isVideoMaterial(adInfo)) {
            feature = getVideoMaterialFeature(adInfo);
        } else {
            feature = getDownloadMaterialFeature(adInfo);
        }
        return feature.height > feature.width;
    }
    
    @NonNull
    public static List<String> getImageUrls(@NonNull AdInfo adInfo) {
        List<String> ret = new ArrayList<>();
        int materialType = getMaterialType(adInfo);
        // Only image codes 2 and 3 collect URLs; other types return an empty list.
        if (materialType != 2 && materialType != 3) {
            return ret;
        }
        // Every featureType 2 entry with a URL is added in list order, duplicates included.
        for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : adInfo.adMaterialInfo.materialFeatureList) {
            if (materialFeature.featureType == 2 && !TextUtils.isEmpty(materialFeature.materialUrl)) {
                ret.add(materialFeature.materialUrl);
            }
        }
        return ret;
    }
    
    public static float getMaterialAspectRatio(AdInfo adInfo) {
        AdInfo.AdMaterialInfo.MaterialFeature feature;
        if (isVideoMaterial(adInfo)) {
            feature = getVideoMaterialFeature(adInfo);
        } else {
            feature = getDownloadMaterialFeature(adInfo);
        }
        // A zero width returns -1 instead of dividing; the float cast keeps the fraction, so
        // height 1920 over width 1080 gives about 1.78.
        if (feature == null || feature.width == 0) {
            return -1;
        }
        Logger.d(StringDecoder.decode("Mhc6HRUcOxYfAxYB"),
                StringDecoder.decode("FBYHPhIHFgEaEh8hEgcaHElTGxYaFBsHSVM") + feature.height
                        + StringDecoder.decode("X1MEGhcHG0lT") + feature.width);
        return (float) feature.height / feature.width;
    }
    
    @NonNull
    public static DeviceInfoHolder buildMaterialDisplayInfo(@NonNull AdInfo adInfo) {
        String imageUrl;
        int width;
        int height;
        boolean isCover;
        
        imageUrl = AdInfoHelper.getVideoFirstFrame(adInfo);
        width = AdInfoHelper.getVideoWidth(adInfo);
        height = AdInfoHelper.getVideoHeight(adInfo);
        // The first frame is kept only when it is a non-null, valid URL and both video dimensions
        // are non-zero.
        if (!StringUtils.isNullString(imageUrl) && !StringUtils.isInvalidUrl(imageUrl) &&
                width != 0 && height != 0) {
            isCover = false;
        } else {
            // Otherwise switches to the fallback cover with the generic width and height, and
            // isCover records which branch supplied the values.
            isCover = true;
            imageUrl = AdInfoHelper.getFallbackCoverUrl(adInfo);
            width = AdInfoHelper.getWidth(adInfo);
            height = AdInfoHelper.getHeight(adInfo);
        }
        
        Logger.d(StringDecoder.decode("Mhc6HRUcOxYfAxYB"),
                StringDecoder.decode("FQESHhYmAR9O") + imageUrl + StringDecoder.decode("UwYAFjAcBRYBTg")
                        + isCover + StringDecoder.decode("UxoAMhdOBwEGFg"));
        return new DeviceInfoHolder(imageUrl, width, height, true, isCover);
    }
    
}
