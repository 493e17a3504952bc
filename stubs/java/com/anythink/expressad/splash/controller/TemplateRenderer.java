// Stand-in for the AnyThink SDK's TemplateRenderer (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.splash.controller;

public class TemplateRenderer {
    public static class DownloadCallback {
        public DownloadCallback() {}
        public void onReady() { }
        public void onResult(int p0) { }
        public void onFailed(java.lang.String p0) { }
    }
    public static class SplashViewFactory {
        public SplashViewFactory() {}
        public void createSplashView(com.anythink.expressad.splash.view.ATSplashView p0, com.anythink.expressad.splash.controller.TemplateRenderer.TaskParams p1, com.anythink.expressad.splash.controller.TemplateRenderer.DownloadCallback p2) { }
        private static com.anythink.expressad.splash.controller.TemplateRenderer.SplashViewFactory sInstance;
        public static com.anythink.expressad.splash.controller.TemplateRenderer.SplashViewFactory getInstance() { if (sInstance == null) sInstance = new com.anythink.expressad.splash.controller.TemplateRenderer.SplashViewFactory(); return sInstance; }
    }
    public static class TaskParams {
        public TaskParams() {}
        public void setCampaign(com.anythink.expressad.foundation.entity.CampaignInfo p0) { }
        public void setHtml(java.lang.String p0) { }
        public void setNoCache(boolean p0) { }
        public void setPlacementId(java.lang.String p0) { }
        public void setPreload(boolean p0) { }
        public void setRequestType(int p0) { }
        public void setUserId(java.lang.String p0) { }
    }
}
