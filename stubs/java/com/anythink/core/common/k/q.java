// Stand-in for the AnyThink SDK's q (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.k;

public class q {
    public q() {}
    private static com.anythink.core.common.k.q sInstance;
    public static com.anythink.core.common.k.q a() { if (sInstance == null) sInstance = new com.anythink.core.common.k.q(); return sInstance; }
    public boolean a(android.content.Context p0) { return false; }
    public boolean b() { return false; }
    public boolean b(android.content.Context p0) { return false; }
}
