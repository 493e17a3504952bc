// Stand-in for the GDT SDK's CustomPkgConstants: the XOR key of the bundled asset plugin (none set here).
package com.qq.e.comm.constants;

public class CustomPkgConstants {
    public static String assetPluginXorKey;

    public static String getAssetPluginXorKey() { return assetPluginXorKey; }
}
