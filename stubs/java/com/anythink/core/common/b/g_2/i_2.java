// Stand-in for the AnyThink SDK's i_2 (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.b.g_2;

public class i_2 {
    public static java.lang.String h;
    public static java.lang.String g;
    public static java.lang.String f;
    public static java.lang.String b;
    public static java.lang.String a;
}
