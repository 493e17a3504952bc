// Stand-in for the AnyThink SDK's n (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.diagnostic;

public class n {
    public n() {}
    private static com.anythink.core.common.diagnostic.n sInstance;
    public static com.anythink.core.common.diagnostic.n a() { if (sInstance == null) sInstance = new com.anythink.core.common.diagnostic.n(); return sInstance; }
    public void a(java.lang.Runnable p0) { }
    public com.anythink.core.api.IExHandler b() { return null; }
    public long d(int p0) { return 0; }
    public java.lang.Object f() { return null; }
}
