// Stand-in for the AnyThink SDK's ExpressAdConfig (generated from its callers): only the members the SDK files use.
package com.anythink.expressad;

public class ExpressAdConfig {
    public static boolean DEBUG;
}
