// Stand-in for the AnyThink SDK's AdStateManager (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.state;

public class AdStateManager {
    public AdStateManager() {}
    public static boolean suppressEvents;
    public static android.content.Context labelWidth;
    public static android.util.AttributeSet labelHeight;
    private static com.anythink.expressad.foundation.state.AdStateManager sInstance;
    public static com.anythink.expressad.foundation.state.AdStateManager getInstance() { if (sInstance == null) sInstance = new com.anythink.expressad.foundation.state.AdStateManager(); return sInstance; }
    public android.widget.TextView getLabelView(java.lang.String p0) { return null; }
    public boolean labelEnabled;
    public boolean isLabelEnabled() { return labelEnabled; }
    public void registerListener(java.lang.String p0, com.anythink.expressad.foundation.state.ActivityStateListener p1) { }
    public void setCampaign(java.lang.String p0, com.anythink.expressad.foundation.entity.CampaignInfo p1) { }
    public void unregister(java.lang.String p0) { }
}
