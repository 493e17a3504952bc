// Stand-in for the AnyThink SDK's TemplateBannerView (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.out;

public class TemplateBannerView {
    public void addView(java.lang.Object p0) { }
    public void addView(android.widget.ImageView p0, android.widget.RelativeLayout.LayoutParams p1) { }
    public java.lang.Object context;
    public java.lang.Object getContext() { return context; }
    public int height;
    public int getHeight() { return height; }
    public void getLocationInWindow(int[] p0) { }
    public int width;
    public int getWidth() { return width; }
    public void onPause() { }
    public void onResume() { }
    public void postDelayed(java.lang.Runnable p0, long p1) { p0.run(); }
    public void release() { }
    public void removeAllViews() { }
    public void removeView(java.lang.Object p0) { }
    public void setBannerAdListener(com.anythink.expressad.out.TemplateBannerListener p0) { }
}
