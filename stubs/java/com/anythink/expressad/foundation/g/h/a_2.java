// Stand-in for the AnyThink SDK's a_2 (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.g.h;

public class a_2 {
    public a_2() {}
    private static com.anythink.expressad.foundation.g.h.a_2 sInstance;
    public static com.anythink.expressad.foundation.g.h.a_2 b() { if (sInstance == null) sInstance = new com.anythink.expressad.foundation.g.h.a_2(); return sInstance; }
    public void execute(com.anythink.expressad.foundation.h.k$2 p0) { }
    public int activeCount;
    public int getActiveCount() { return activeCount; }
}
