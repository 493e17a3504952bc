// Stand-in for the AnyThink SDK's i_2 (generated from its callers): only the members the SDK files use.
package com.anythink.basead.show;

public class i_2 {
    public i_2() {}
    private static com.anythink.basead.show.i_2 sInstance;
    public static com.anythink.basead.show.i_2 a() { if (sInstance == null) sInstance = new com.anythink.basead.show.i_2(); return sInstance; }
    public void a(java.lang.String p0, com.anythink.core.api.BaseAd p1) { }
}
