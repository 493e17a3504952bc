// Stand-in for the AnyThink SDK's SplashConfig (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.splash.config;

public class SplashConfig {
    public SplashConfig(com.anythink.expressad.splash.config.SplashConfig.Builder p0) {}
    public static class Builder {
        public Builder() {}
        public java.lang.Object setPlacementId(java.lang.String p0) { return null; }
        public void setTemplateAlign(int p0) { }
        public void setTemplateAnimation(int p0) { }
        public void setTemplateDelay(int p0) { }
        public void setTemplateDuration(int p0) { }
        public void setTemplateFlag(int p0) { }
        public void setTemplateLayout(int p0) { }
        public void setTemplateStyle(int p0) { }
    }
}
