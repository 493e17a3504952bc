// Stand-in for the AnyThink SDK's e_2: the splash format's source loader.
package com.anythink.splashad.a;

public class e_2 extends com.anythink.core.common.BaseAdLoader2 {
    public e_2(android.content.Context p0) { super(p0); }
    public int T;
    public void a(int p0) { setStatus(p0); }
    public void j() { }
    @Override public void onAdAdapterReady(com.anythink.core.api.ATBaseAdAdapter adapter) { }
}
