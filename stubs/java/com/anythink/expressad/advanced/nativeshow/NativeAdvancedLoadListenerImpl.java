// Stand-in for the AnyThink SDK's NativeAdvancedLoadListenerImpl (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.advanced.nativeshow;

public class NativeAdvancedLoadListenerImpl extends com.anythink.expressad.advanced.listener.NativeAdvancedListener {
    public com.anythink.expressad.out.NativeAdvancedAdListener adListener;
    public NativeAdvancedLoadListenerImpl(com.anythink.expressad.advanced.nativeshow.NativeAdvancedProvider p0) {}
    public void setAdListener(com.anythink.expressad.out.NativeAdvancedAdListener p0) { this.adListener = p0; }
}
