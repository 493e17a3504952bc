// Stand-in for the AnyThink SDK's ViewChecker (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.device;

public class ViewChecker {
    public static boolean isInvalid(com.anythink.expressad.out.TemplateBannerView p0) { return false; }
}
