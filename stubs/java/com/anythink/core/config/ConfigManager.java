// Stand-in for the AnyThink SDK's ConfigManager (generated from its callers): only the members the SDK files use.
package com.anythink.core.config;

public class ConfigManager {
    public com.anythink.core.config.AppConfig2 getAppConfig(java.lang.String p0) { return null; }
    public com.anythink.core.config.AppConfig2 getConfig(java.lang.Object p0) { return null; }
    public static com.anythink.core.config.ConfigManager getInstance(android.content.Context p0) { return null; }
    public com.anythink.core.config.AppSettings getSettings(java.lang.String p0) { return null; }
}
