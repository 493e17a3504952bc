// Stand-in for the AnyThink SDK's ATOutNativeAdvancedViewGroup (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.advanced.view;

public class ATOutNativeAdvancedViewGroup {
    public ATOutNativeAdvancedViewGroup(java.lang.Object p0) {}
    public void addView(com.anythink.expressad.advanced.view.ATNativeAdvancedView p0) { }
    public float alpha;
    public float getAlpha() { return alpha; }
    public java.lang.Object parent;
    public java.lang.Object getParent() { return parent; }
    public java.lang.Object viewTreeObserver;
    public java.lang.Object getViewTreeObserver() { return viewTreeObserver; }
    public int visibility;
    public int getVisibility() { return visibility; }
    public void postDelayed(java.lang.Runnable p0, long p1) { p0.run(); }
    public void removeAllViews() { }
    public void setLayoutParams(android.view.ViewGroup.LayoutParams p0) { }
    public void setProvider(com.anythink.expressad.advanced.nativeshow.NativeAdvancedProvider p0) { }
}
