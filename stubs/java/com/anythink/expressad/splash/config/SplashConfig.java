// Stand-in for the AnyThink SDK's SplashConfig: the native splash view's settings, filled through its Builder.
package com.anythink.expressad.splash.config;

import com.anythink.expressad.foundation.entity.CampaignInfo;

public class SplashConfig {
    public final Builder builder;

    public SplashConfig(Builder builder) { this.builder = builder; }

    public static class Builder {
        public String placementId, userId;
        public boolean preload;
        public CampaignInfo campaign;
        public int requestType, mode, templateAlign, templateAnimation, templateDelay, templateDuration, templateFlag, templateLayout, templateStyle;

        public Builder setPlacementId(String v) { placementId = v; return this; }
        public Builder setUserId(String v) { userId = v; return this; }
        public Builder setPreload(boolean v) { preload = v; return this; }
        public Builder setCampaign(CampaignInfo v) { campaign = v; return this; }
        public Builder setRequestType(int v) { requestType = v; return this; }
        public Builder setMode(int v) { mode = v; return this; }
        public void setTemplateAlign(int v) { templateAlign = v; }
        public void setTemplateAnimation(int v) { templateAnimation = v; }
        public void setTemplateDelay(int v) { templateDelay = v; }
        public void setTemplateDuration(int v) { templateDuration = v; }
        public void setTemplateFlag(int v) { templateFlag = v; }
        public void setTemplateLayout(int v) { templateLayout = v; }
        public void setTemplateStyle(int v) { templateStyle = v; }
    }
}
