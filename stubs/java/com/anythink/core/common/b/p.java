// Stand-in for the AnyThink SDK's p (its privacy-consent holder): only the members the SDK files use.
package com.anythink.core.common.b;

public class p {
    private static final p sInstance = new p();
    private boolean allowed = true;
    public static p a(android.content.Context p0) { return sInstance; }
    public boolean b() { return allowed; }
}
