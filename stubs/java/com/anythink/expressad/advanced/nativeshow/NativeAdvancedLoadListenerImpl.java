// Stand-in for the AnyThink SDK's NativeAdvancedLoadListenerImpl (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.advanced.nativeshow;

public class NativeAdvancedLoadListenerImpl {
    public NativeAdvancedLoadListenerImpl(com.anythink.expressad.advanced.nativeshow.NativeAdvancedProvider p0) {}
    public void setAdListener(com.anythink.expressad.out.NativeAdvancedAdListener p0) { }
}
