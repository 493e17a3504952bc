// Stand-in for the device-fingerprint SDK's singleton holder of DeviceInfoCollector.
package com.velbeno.kuaishou.addfp.android.device;

public class DeviceInfoHolder {
    public static final DeviceInfoCollector INSTANCE = new DeviceInfoCollector();
}
