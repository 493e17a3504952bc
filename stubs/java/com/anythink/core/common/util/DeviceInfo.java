// Stand-in for the AnyThink SDK's DeviceInfo (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.util;

public class DeviceInfo {
    public static java.lang.Object createVendorObject(java.lang.String p0) { return null; }
    public static java.lang.String getAndroidId(android.content.Context p0) { return null; }
    public static long getBootTime() { return 0; }
    public static java.lang.Object getBrand() { return null; }
    public static java.lang.String getBuildInfo() { return null; }
    public static java.lang.String getChannel() { return null; }
    public static long getDensity(java.lang.Object p0) { return 0; }
    public static long getExtraJson() { return 0; }
    public static java.lang.String getLanguage(android.content.Context p0) { return null; }
    public static java.lang.String getMcc(java.lang.Object p0) { return null; }
    public static java.lang.String getMnc(java.lang.Object p0) { return null; }
    public static java.lang.Object getModel() { return null; }
    public static java.lang.Object getOrientation(android.app.Activity p0) { return null; }
    public static java.lang.String loadUniqueId() { return null; }
}
