// Stand-in for the AnyThink SDK's SignatureHelper (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.out;

public class SignatureHelper {
    public SignatureHelper() {}
    private static com.anythink.expressad.out.SignatureHelper sInstance;
    public static com.anythink.expressad.out.SignatureHelper getInstance() { if (sInstance == null) sInstance = new com.anythink.expressad.out.SignatureHelper(); return sInstance; }
    public java.lang.String sign(java.lang.String p0, java.lang.String p1) { return null; }
}
