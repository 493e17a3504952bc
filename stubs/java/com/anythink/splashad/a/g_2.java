// Stand-in for the AnyThink SDK's g_2 (generated from its callers): only the members the SDK files use.
package com.anythink.splashad.a;

public class g_2 {
    public g_2() {}
    public int h;
    public java.util.Map<java.lang.String,java.lang.Object> g;
    public com.anythink.core.common.b.b_2 e;
    public int d;
    public java.lang.String c;
    public com.anythink.core.api.ATMediationRequestInfo b;
    public java.lang.Object a() { return null; }
    public void a(android.content.Context p0) { }
}
