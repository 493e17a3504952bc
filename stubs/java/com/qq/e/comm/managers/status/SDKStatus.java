// Stand-in for the GDT SDK's SDKStatus: plugin mode and the built-in plugin version.
package com.qq.e.comm.managers.status;

public class SDKStatus {
    public static boolean isNoPlugin = false;
    public static int buildInPluginVersion = 1380;

    public static int getBuildInPluginVersion() { return buildInPluginVersion; }
}
