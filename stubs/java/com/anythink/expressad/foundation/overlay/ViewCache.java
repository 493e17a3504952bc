// Stand-in for the AnyThink SDK's ViewCache (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.overlay;

public class ViewCache {
    public ViewCache() {}
    public static android.content.Context defaultWidth;
    public static android.util.AttributeSet defaultHeight;
    public void addListener(java.lang.String p0, com.anythink.expressad.foundation.overlay.ViewCacheListener p1) { }
    private static com.anythink.expressad.foundation.overlay.ViewCache sInstance;
    public static com.anythink.expressad.foundation.overlay.ViewCache getInstance() { if (sInstance == null) sInstance = new com.anythink.expressad.foundation.overlay.ViewCache(); return sInstance; }
    public android.widget.TextView getView(java.lang.String p0) { return null; }
    public boolean enabled;
    public boolean isEnabled() { return enabled; }
    public void registerCampaign(java.lang.String p0, com.anythink.expressad.foundation.entity.CampaignInfo p1) { }
    public void removeView(java.lang.String p0) { }
}
