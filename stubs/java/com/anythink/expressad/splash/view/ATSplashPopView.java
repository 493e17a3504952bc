// Stand-in for the AnyThink SDK's ATSplashPopView (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.splash.view;

public class ATSplashPopView extends android.widget.RelativeLayout {
    public ATSplashPopView(android.content.Context p0, com.anythink.expressad.splash.view.ATSplashPopView.PopViewConfig p1, com.anythink.expressad.splash.provider.SplashShowListenerImpl p2) { super(p0); }
    public void pauseCountDown() { }
    public void reStartCountDown() { }
    public void release() { }
    public void startCountDown() { }
    public static class PopViewConfig {
        public PopViewConfig(java.lang.String p0, java.lang.String p1, java.lang.Object p2, com.anythink.expressad.foundation.entity.CampaignInfo p3) {}
    }
}
