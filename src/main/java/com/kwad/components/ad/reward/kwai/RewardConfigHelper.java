/*
 * Static accessors that read reward settings from the config items held in RewardConfigs,
 * returning raw values or turning them into yes/no answers. One accessor instead reads a template
 * config from the SDK config data held by AdConfig. The order-card and reflow checks combine an
 * AdInfoHelper campaign test on the given ad with an integer flag item, so the outcome depends on
 * both the ad and the config. Reading any RewardConfigs field loads that class, which runs its
 * static block and creates every item.
 */
package com.kwad.components.ad.reward.kwai;

import com.kwad.sdk.core.config.AdConfig;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.response.model.TemplateConfig;

public final class RewardConfigHelper {

    /**
     * Returns null while AdConfig has no SDK config data; otherwise returns the reflow entry from
     * the template config map.
     */
    public static TemplateConfig getRewardReflowConfig() {
        SdkConfigData data = AdConfig.getSdkConfigData();
        if (data == null) {
            return null;
        }
        return data.templateConfigMap.rewardReflowConfig;
    }

    public static int getRewardDuration() {
        return RewardConfigs.rewardDurationConfig.getIntegerValue();
    }

    public static String getRewardText() {
        return RewardConfigs.rewardTextConfig.getValue();
    }

    public static int getRewardPlayableDuration() {
        return RewardConfigs.rewardPlayableDurationConfig.getIntegerValue();
    }

    public static boolean isRewardAutoCloseEnabled() {
        return RewardConfigs.rewardAutoCloseEnabledConfig.getBooleanValue();
    }

    /**
     * Returns the raw integer item, not a boolean, so callers decide which values count as
     * enabled.
     */
    public static int getRewardSkipValue() {
        return RewardConfigs.rewardSkipEnabledConfig.getIntegerValue();
    }

    /**
     * True only when the item is exactly 1; the default 0, and values such as 2 or -1, give false.
     */
    public static boolean isRewardFlagSet() {
        return RewardConfigs.rewardFlagConfig.getIntegerValue() == 1;
    }

    public static float getRewardRatio() {
        return RewardConfigs.rewardRatioConfig.getFloatValue();
    }

    /**
     * True only for ratios strictly between 0 and 1. For example, 0.5 gives true, while the
     * default 0 and a value of 1.0 give false.
     */
    public static boolean isRewardRatioPartial() {
        return RewardConfigs.rewardRatioConfig.getFloatValue() > 0.0f
                && RewardConfigs.rewardRatioConfig.getFloatValue() < 1.0f;
    }

    public static boolean isRewardEnabled() {
        return RewardConfigs.rewardEnabledConfig.getBooleanValue();
    }

    /**
     * Widens the integer item to long. The default is 3000.
     */
    public static long getRewardTimeoutMs() {
        return RewardConfigs.rewardTimeoutMsConfig.getIntegerValue();
    }

    public static int getRewardLimit() {
        return RewardConfigs.rewardLimitConfig.getIntegerValue();
    }

    public static int getRewardPlayCount() {
        return RewardConfigs.rewardPlayCountConfig.getIntegerValue();
    }

    public static boolean isRewardBoolConfigB() {
        return RewardConfigs.rewardBoolConfigB.getBooleanValue();
    }

    /**
     * True for modes 1 and 3; the default 0, and mode 2, give false.
     */
    public static boolean isRewardModeOrderCard() {
        return RewardConfigs.rewardModeConfig.getIntegerValue() == 1
                || RewardConfigs.rewardModeConfig.getIntegerValue() == 3;
    }

    /**
     * The reflow check runs first. A campaign-13 OCPC ad with both the reflow flag and the order
     * flag set to 1 therefore gets false here.
     */
    public static boolean canShowRewardOrderCard(final AdInfo adInfo) {
        if (isRewardReflowAd(adInfo)) {
            return false;
        }
        return AdInfoHelper.isCampaign13Ocpc(adInfo) && isRewardFlagSet();
    }

    public static boolean isRewardReflowAd(final AdInfo adInfo) {
        return AdInfoHelper.isCampaign13Ocpc(adInfo)
                && RewardConfigs.rewardReflowFlagConfig.getIntegerValue() == 1;
    }

    /**
     * Gives exactly the result of canShowRewardOrderCard.
     */
    public static boolean isRewardOrderCardEnabled(AdInfo adInfo) {
        return canShowRewardOrderCard(adInfo);
    }

}
