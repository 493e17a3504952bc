// Stand-in for the AnyThink SDK's DebugConfig (generated from its callers): only the members the SDK files use.
package com.anythink.expressad;

public class DebugConfig {
    public static boolean DEBUG;
}
