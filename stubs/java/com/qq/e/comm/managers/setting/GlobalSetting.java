// Stand-in for the GDT ad SDK's GlobalSetting: keeps the channel it is given.
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    private static int channel;

    public static void setChannel(int ch) { channel = ch; }
    public static int getChannel() { return channel; }
}
