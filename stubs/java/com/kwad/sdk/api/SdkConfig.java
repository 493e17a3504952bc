// Stand-in for the Kuaishou ad SDK's SdkConfig: a holder of the init settings.
package com.kwad.sdk.api;

public class SdkConfig {
    public String appId;
    public String appName;
    public String appKey;
    public boolean debug;
    public boolean showNotification;

    public static class Builder {
        private final SdkConfig config = new SdkConfig();

        public Builder appId(String v) { config.appId = v; return this; }
        public Builder appName(String v) { config.appName = v; return this; }
        public Builder appKey(String v) { config.appKey = v; return this; }
        public Builder debug(boolean v) { config.debug = v; return this; }
        public Builder showNotification(boolean v) { config.showNotification = v; return this; }
        public SdkConfig build() { return config; }
    }
}
