// Stand-in (generated): stand-in for the AnyThink SDK's SignatureHelper, with only the members the SDK files use.
package com.anythink.expressad.out;

public class SignatureHelper {
    public static com.anythink.expressad.out.SignatureHelper getInstance() { return null; }
    public java.lang.String sign(java.lang.String p0, java.lang.String p1) { return null; }
}
