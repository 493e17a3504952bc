// Stand-in for the AnyThink SDK's d (generated from its callers): only the members the SDK files use.
package com.anythink.splashad.a.a;

public class d {
    public static int d() { return 0; }
}
