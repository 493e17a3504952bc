// Stand-in for the device-fingerprint SDK's DeviceProbe: a JSON of Build fields and the ROM brand.
package com.velbeno.kuaishou.addfp.device.system;

import android.content.Context;
import android.os.Build;

import org.json.JSONObject;

public class DeviceProbe {
    public static String buildDeviceInfoJson(Context context) {
        try {
            return new JSONObject().put("board", Build.BOARD).put("hardware", Build.HARDWARE)
                    .put("fingerprint", Build.FINGERPRINT).put("sdk", Build.VERSION.SDK_INT).toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static String getRomBrand() {
        return Build.MANUFACTURER == null ? null : Build.MANUFACTURER.toLowerCase();
    }
}
