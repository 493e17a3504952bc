// Stand-in for the AnyThink SDK's a_2 (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.k.b;

public class a_2 {
    public a_2() {}
    private static com.anythink.core.common.k.b.a_2 sInstance;
    public static com.anythink.core.common.k.b.a_2 a() { if (sInstance == null) sInstance = new com.anythink.core.common.k.b.a_2(); return sInstance; }
    public void a(java.lang.Runnable p0) { }
    public void b(java.lang.Runnable p0) { }
}
