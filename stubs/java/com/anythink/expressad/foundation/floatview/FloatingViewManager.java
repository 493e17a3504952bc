// Stand-in for the AnyThink SDK's FloatingViewManager (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.floatview;

public class FloatingViewManager {
    public FloatingViewManager() {}
    public static android.content.Context floatViewWidth;
    public static boolean floatViewShowing;
    public static android.util.AttributeSet floatViewHeight;
    public android.widget.TextView getFloatView(java.lang.String p0) { return null; }
    private static com.anythink.expressad.foundation.floatview.FloatingViewManager sInstance;
    public static com.anythink.expressad.foundation.floatview.FloatingViewManager getInstance() { if (sInstance == null) sInstance = new com.anythink.expressad.foundation.floatview.FloatingViewManager(); return sInstance; }
    public boolean enabled;
    public boolean isEnabled() { return enabled; }
    public void release(java.lang.String p0) { }
    public void setCampaign(java.lang.String p0, com.anythink.expressad.foundation.entity.CampaignInfo p1) { }
    public void setListener(java.lang.String p0, com.anythink.expressad.splash.controller.SplashJsCallback p1) { }
}
