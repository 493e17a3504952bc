// Stand-in for the AnyThink SDK's Constants (generated from its callers): only the members the SDK files use.
package com.anythink.expressad;

public class Constants {
    public static java.lang.String KEY_PLACEMENT_ID;
    public static boolean DEBUG;
}
