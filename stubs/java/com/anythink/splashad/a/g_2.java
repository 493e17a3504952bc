// Stand-in for the AnyThink SDK's g_2: the splash load request (context, request info, placement, ad source, listeners).
package com.anythink.splashad.a;

public class g_2 extends com.anythink.core.common.LoadConfig {
    public g_2() {}
    public int h;
    public java.util.Map<java.lang.String,java.lang.Object> g;
    public com.anythink.core.common.b.b_2 e;
    public java.lang.String c;
    public com.anythink.core.api.ATMediationRequestInfo b;
    public android.content.Context a() { return getContext(); }
    public void a(android.content.Context p0) { context = p0; }
}
