// Stand-in (generated): stand-in for the AnyThink SDK's a_2, with only the members the SDK files use.
package com.anythink.core.common.k.b;

public class a_2 {
    public static com.anythink.core.common.k.b.a_2 a() { return null; }
    public void a(java.lang.Runnable p0) { }
    public void b(java.lang.Runnable p0) { }
}
