// Stand-in (generated): stand-in for the AnyThink SDK's i_2, with only the members the SDK files use.
package com.anythink.basead.show;

public class i_2 {
    public static com.anythink.basead.show.i_2 a() { return null; }
    public void a(java.lang.String p0, com.anythink.core.api.BaseAd p1) { }
}
