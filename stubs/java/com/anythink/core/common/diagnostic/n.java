// Stand-in (generated): stand-in for the AnyThink SDK's n, with only the members the SDK files use.
package com.anythink.core.common.diagnostic;

public class n {
    public static com.anythink.core.common.diagnostic.n a() { return null; }
    public void a(java.lang.Runnable p0) { }
    public com.anythink.core.api.IExHandler b() { return null; }
    public long d(int p0) { return 0; }
    public java.lang.Object f() { return null; }
}
