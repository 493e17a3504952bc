// Stand-in (generated): stand-in for the AnyThink SDK's a_2, with only the members the SDK files use.
package com.anythink.expressad.foundation.g.h;

public class a_2 {
    public static com.anythink.expressad.foundation.g.h.a_2 b() { return null; }
    public void execute(com.anythink.expressad.foundation.h.k$2 p0) { }
    public int getActiveCount() { return 0; }
}
