// Stand-in for the AnyThink SDK's ViewUtil (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.device;

public class ViewUtil {
    public static boolean isDetached(com.anythink.expressad.out.TemplateBannerView p0) { return false; }
}
