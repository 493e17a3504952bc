// Stand-in for the AnyThink SDK's d_2: the splash ad data held for one request (placement, request id, cached ad).
package com.anythink.splashad.a;

public class d_2 {
    public d_2(android.content.Context p0) {}
    public java.lang.String f;
    public java.lang.String e;
    public com.anythink.core.common.ad.CachedAd d;
    public com.anythink.splashad.a.b_2 b;
    public boolean a() { return d != null; }
    public void a(android.content.Context p0, java.lang.String p1, java.lang.String p2, com.anythink.core.api.ATMediationRequestInfo p3, java.lang.String p4, com.anythink.splashad.a.b_2 p5, int p6) { f = p4; e = p1; b = p5; }
}
