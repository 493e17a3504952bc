// Stand-in for the AnyThink SDK's ExpressSettings (generated from its callers): only the members the SDK files use.
package com.anythink.expressad;

public class ExpressSettings {
    public static boolean debug;
    public static boolean callbackEnabled;
    public static boolean STRICT_READY;
    public static boolean DEBUG;
}
