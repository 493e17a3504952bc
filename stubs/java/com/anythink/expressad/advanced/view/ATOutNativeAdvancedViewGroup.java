// Stand-in for the AnyThink SDK's ATOutNativeAdvancedViewGroup: the outer layout that holds a native-advanced ad view.
package com.anythink.expressad.advanced.view;

public class ATOutNativeAdvancedViewGroup extends android.widget.RelativeLayout {
    public com.anythink.expressad.advanced.nativeshow.NativeAdvancedProvider provider;
    public ATOutNativeAdvancedViewGroup(android.content.Context context) { super(context); }
    public void setProvider(com.anythink.expressad.advanced.nativeshow.NativeAdvancedProvider p0) { this.provider = p0; }
}
