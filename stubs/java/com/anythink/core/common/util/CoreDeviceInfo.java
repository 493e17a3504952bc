// Stand-in for the AnyThink SDK's CoreDeviceInfo (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.util;

public class CoreDeviceInfo {
    public static java.lang.String getAndroidId(android.content.Context p0) { return null; }
    public static java.lang.String getBrand() { return null; }
    public static java.lang.String getBuildInfo() { return null; }
    public static java.lang.String loadUniqueId() { return null; }
}
