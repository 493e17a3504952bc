// Stand-in (generated): stand-in for the AnyThink SDK's ExpressAdConfig, with only the members the SDK files use.
package com.anythink.expressad;

public class ExpressAdConfig {
    public static boolean DEBUG;
}
