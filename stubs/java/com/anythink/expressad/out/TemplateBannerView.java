// Stand-in for the AnyThink SDK's TemplateBannerView: the layout a template banner ad is shown in.
package com.anythink.expressad.out;

public class TemplateBannerView extends android.widget.RelativeLayout {
    public TemplateBannerListener bannerAdListener;
    public TemplateBannerView(android.content.Context context) { super(context); }
    // For callers that give no context: the SDK's init context.
    public TemplateBannerView() { this(com.anythink.core.common.diagnostic.InitManager.getInstance().getContext()); }
    public void onPause() { }
    public void onResume() { }
    public void release() { }
    public void setBannerAdListener(com.anythink.expressad.out.TemplateBannerListener p0) { this.bannerAdListener = p0; }
}
