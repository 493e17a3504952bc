// Stand-in for the AnyThink SDK's ConfigManager (keeps one app config and one settings holder per app id): only the members the SDK files use.
package com.anythink.core.config;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();
    private final Map<String, AppConfig2> configs = new ConcurrentHashMap<>();
    private final Map<String, AppSettings> settings = new ConcurrentHashMap<>();
    public com.anythink.core.config.AppConfig2 getAppConfig(java.lang.String p0) { return configs.computeIfAbsent(String.valueOf(p0), k -> new AppConfig2()); }
    public com.anythink.core.config.AppConfig2 getConfig(java.lang.Object p0) { return getAppConfig(String.valueOf(p0)); }
    public static com.anythink.core.config.ConfigManager getInstance(android.content.Context p0) { return INSTANCE; }
    public com.anythink.core.config.AppSettings getSettings(java.lang.String p0) { return settings.computeIfAbsent(String.valueOf(p0), k -> new AppSettings()); }
}
