// Stand-in for the AnyThink SDK's SplashShowHelper (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.splash.controller;

public class SplashShowHelper {
    public static class Dispatcher {
        public Dispatcher() {}
        private static com.anythink.expressad.splash.controller.SplashShowHelper.Dispatcher sInstance;
        public static com.anythink.expressad.splash.controller.SplashShowHelper.Dispatcher getInstance() { if (sInstance == null) sInstance = new com.anythink.expressad.splash.controller.SplashShowHelper.Dispatcher(); return sInstance; }
        public void show(com.anythink.expressad.splash.view.ATSplashView p0, com.anythink.expressad.splash.controller.SplashShowHelper.Params p1, java.lang.Object p2) { }
    }
    public static class Params {
        public Params() {}
        public void setCachingEnabled(boolean p0) { }
        public void setCampaign(com.anythink.expressad.foundation.entity.CampaignInfo p0) { }
        public void setCloseTime(int p0) { }
        public void setFlush(boolean p0) { }
        public void setHtmlUrl(java.lang.String p0) { }
        public void setRedirectUrl(java.lang.String p0) { }
        public void setUnitId(java.lang.String p0) { }
    }
}
