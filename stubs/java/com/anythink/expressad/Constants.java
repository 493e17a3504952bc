// Stand-in (generated): stand-in for the AnyThink SDK's Constants, with only the members the SDK files use.
package com.anythink.expressad;

public class Constants {
    public static java.lang.String KEY_PLACEMENT_ID;
    public static boolean DEBUG;
}
