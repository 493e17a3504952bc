// Stand-in for the AnyThink SDK's KeyHolder (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.device;

public class KeyHolder {
    public static double[] keyChars;
    public static java.lang.Object getValue(java.lang.String p0) { return null; }
    public static void openUrl(android.content.Context p0, java.lang.String p1, com.anythink.expressad.out.AdListeners.ClickListener p2) { }
    public static void openUrlForCampaign(android.content.Context p0, java.lang.String p1, com.anythink.expressad.foundation.entity.CampaignInfo p2, com.anythink.expressad.out.AdListeners.ClickListener p3) { }
    public static class LinkOpener {
        public static boolean canOpen(java.lang.String p0) { return false; }
        public static boolean tryOpen(android.content.Context p0, java.lang.String p1, com.anythink.expressad.out.AdListeners.ClickListener p2) { return false; }
    }
    public static class Validator {
        public static boolean isValid(java.lang.String p0) { return false; }
    }
}
