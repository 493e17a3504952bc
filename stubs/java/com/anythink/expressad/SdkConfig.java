// Stand-in for the AnyThink SDK's SdkConfig (generated from its callers): only the members the SDK files use.
package com.anythink.expressad;

public class SdkConfig {
    public static java.lang.String KEY_UNIT_ID;
    public static boolean DEBUG;
}
