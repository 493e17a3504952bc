// Stand-in for the AnyThink SDK's NativeAdvancedHelper (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.advanced.nativead;

public class NativeAdvancedHelper {
    public static boolean isResourceReady(com.anythink.expressad.advanced.view.ATNativeAdvancedView p0, com.anythink.expressad.foundation.entity.CampaignInfo p1) { return false; }
}
