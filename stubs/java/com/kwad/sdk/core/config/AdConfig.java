// Stand-in for the Kuaishou SDK's AdConfig: holds the config items by key and applies a config JSON to them.
package com.kwad.sdk.core.config;

import com.kwad.components.ad.config.AdConfigItems;
import com.kwad.components.ad.feed.kwai.FeedConfigs;
import com.kwad.components.ad.fullscreen.kwai.FullscreenConfig;
import com.kwad.components.ad.reward.kwai.RewardConfigs;
import com.kwad.components.ad.splashscreen.config.SplashScreenConfig;
import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.ConfigItem;
import com.kwad.sdk.core.response.model.SdkConfigData;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AdConfig {
    private static final Map<String, ConfigItem<?>> ITEMS = new LinkedHashMap<>();
    private static SdkConfigData sdkConfigData;
    private static float visibleRatio;
    private static final List<String> hostKeywords = new ArrayList<>();
    private static String defaultPluginUrl;
    private static String arm64PluginUrl;

    public static void register(ConfigItem<?> item) {
        ITEMS.put(item.getKey(), item);
    }

    public static ConfigItem<?> getItem(String key) {
        return ITEMS.get(key);
    }

    /** Calls each method annotated @InvokeBy(invokerClass = AdConfig.class, methodId = "initConfigList"). */
    public static void initConfigList() {
        SdkConfigItems.init();
        AdConfigItems.init();
        FeedConfigs.init();
        FullscreenConfig.init();
        RewardConfigs.init();
        SplashScreenConfig.init();
    }

    /** Applies a config JSON to every registered item. */
    public static void loadConfig(JSONObject json) {
        for (ConfigItem<?> item : ITEMS.values()) {
            item.readFrom(json);
        }
    }

    public static void setSdkConfigData(SdkConfigData data) {
        sdkConfigData = data;
    }

    public static SdkConfigData getSdkConfigData() {
        return sdkConfigData;
    }

    public static boolean isEnabled(BooleanConfigItem item) {
        return item.getBooleanValue();
    }

    public static float getVisibleRatio() {
        return visibleRatio;
    }

    public static List<String> getHostKeywords() {
        return hostKeywords;
    }

    public static String getDefaultPluginUrl() {
        return defaultPluginUrl;
    }

    public static String getArm64PluginUrl() {
        return arm64PluginUrl;
    }
}
