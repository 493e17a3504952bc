// Stand-in for the AnyThink SDK's n (its SDK context: posts tasks on the main thread): only the members the SDK files use.
package com.anythink.core.common.b;

public class n {
    public n() {}
    private static com.anythink.core.common.b.n sInstance;
    private final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
    public static com.anythink.core.common.b.n a() { if (sInstance == null) sInstance = new com.anythink.core.common.b.n(); return sInstance; }
    public void a(java.lang.Runnable p0) { handler.post(p0); }
    public void a(java.lang.Runnable p0, long p1) { handler.postDelayed(p0, p1); }
    public void c(java.lang.Runnable p0) { handler.removeCallbacks(p0); }
    public boolean c(java.lang.String p0) { return false; }
    public android.content.Context f() { return null; }
    public java.util.Map l() { return null; }
    public com.anythink.core.api.IATAdFilter o(java.lang.String p0) { return null; }
    public java.lang.String w() { return null; }
}
