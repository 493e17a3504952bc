// Stand-in (generated): stand-in for the AnyThink SDK's d, with only the members the SDK files use.
package com.anythink.splashad.a.a;

public class d {
    public static int d() { return 0; }
}
