// Stand-in (generated): stand-in for the AnyThink SDK's q, with only the members the SDK files use.
package com.anythink.core.common.k;

public class q {
    public static com.anythink.core.common.k.q a() { return null; }
    public boolean a(android.content.Context p0) { return false; }
    public boolean b() { return false; }
    public boolean b(android.content.Context p0) { return false; }
}
