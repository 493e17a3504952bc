// Stand-in for the crash SDK's SystemInfo: the last 4-byte fragment of the report cipher key (a fixed fragment, like the other three in the files).
package com.uc.crashsdk.util;

public class SystemInfo {
    public static byte[] getDeviceBytes() { return new byte[]{0x00, 0x00, 0x00, 0x00}; }
}
