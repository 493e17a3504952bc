// Stand-in for the AnyThink SDK's a_2 (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.g;

public class a_2 {
    public static java.lang.Object bX;
    public static boolean bW;
}
