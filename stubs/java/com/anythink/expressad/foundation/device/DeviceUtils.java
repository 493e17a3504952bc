// Stand-in for the AnyThink SDK's DeviceUtils (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.device;

public class DeviceUtils {
    public static long getAvailableMemoryMb() { return 0; }
    public static long getCpuAbis() { return 0; }
    public static java.lang.String getDeviceInfo() { return null; }
    public static java.lang.String getDeviceModel() { return null; }
    public static int getNetworkCategory(int p0) { return 0; }
    public static int getNetworkType() { return 0; }
    public static java.lang.String getNetworkTypeName(java.lang.Object p0, int p1) { return null; }
    public static java.lang.String getOrientation(android.content.Context p0) { return null; }
    public static int getScreenHeight(java.lang.Object p0) { return 0; }
    public static java.util.HashMap getScreenMetrics(java.lang.Object p0) { return null; }
    public static int getScreenWidth(java.lang.Object p0) { return 0; }
    public static java.lang.String getSdkVersionName() { return null; }
    public static java.lang.String getTotalMemoryMb() { return null; }
    public static java.lang.String getZero() { return null; }
    public static void initOnMainThread(android.content.Context p0) { }
}
