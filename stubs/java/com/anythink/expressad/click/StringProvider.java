// Stand-in for the AnyThink SDK's StringProvider (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.click;

public class StringProvider {
    public StringProvider(boolean p0) {}
    public void resolve(java.lang.String p0, java.lang.String p1, java.lang.String p2, android.content.Context p3, java.lang.String p4, com.anythink.expressad.click.StringProvider.Callback p5) { }
    public void resolve(java.lang.String p0, java.lang.String p1, java.lang.String p2, android.content.Context p3, java.lang.String p4, java.lang.String p5, com.anythink.expressad.click.StringProvider.Callback p6) { }
    public static class Callback {
        public Callback() {}
        public boolean onLoaded(java.lang.String p0) { return false; }
        public boolean onRedirected(java.lang.String p0) { return false; }
        public boolean onError() { return false; }
        public void onSuccess(java.lang.String p0, java.lang.String p1) { }
        public void onSuccessWithUrl(java.lang.String p0, java.lang.String p1, java.lang.String p2) { }
    }
}
