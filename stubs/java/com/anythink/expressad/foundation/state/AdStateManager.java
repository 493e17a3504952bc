// Stand-in (generated): stand-in for the AnyThink SDK's AdStateManager, with only the members the SDK files use.
package com.anythink.expressad.foundation.state;

public class AdStateManager {
    public static boolean suppressEvents;
    public static android.content.Context labelWidth;
    public static android.util.AttributeSet labelHeight;
    public static com.anythink.expressad.foundation.state.AdStateManager getInstance() { return null; }
    public android.widget.TextView getLabelView(java.lang.String p0) { return null; }
    public boolean isLabelEnabled() { return false; }
    public void registerListener(java.lang.String p0, com.anythink.expressad.foundation.state.ActivityStateListener p1) { }
    public void setCampaign(java.lang.String p0, com.anythink.expressad.foundation.entity.CampaignInfo p1) { }
    public void unregister(java.lang.String p0) { }
}
