// Stand-in for the AnyThink SDK's ResourceHelper (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.device;

public class ResourceHelper {
    public static void prepareResources() { }
    public static void releaseResources() { }
}
