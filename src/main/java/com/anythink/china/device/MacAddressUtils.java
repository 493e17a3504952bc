/*
 * Returns the device MAC address as a string. Below API 23 it comes from WifiManager connection
 * info, upper-cased; from API 23 it comes from the first network interface whose name matches a
 * decoded value, with its hardware bytes formatted one by one. getMacAddressCompat picks the route
 * and returns "" when InitManager reports the decoded module enabled.
 */
package com.anythink.china.device;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import com.anythink.core.common.diagnostic.InitManager;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import strings.codec.StringDecoder;

public final class MacAddressUtils {

    public static String getMacAddressCompat(Context context) {
        if (InitManager.getInstance().hasEnabledModule(StringDecoder.decode("HhIQ"))) {
            return "";
        }

        String mac = "";
        if (Build.VERSION.SDK_INT < 23) {
            mac = getMacAddress(context);
        } else {
            mac = readMacFromInterfaces();
        }

        return mac;
    }

    public static String getMacAddress(Context context) {
        // A null context gives "", but missing connection info gives null, so getMacAddressCompat
        // can return null.
        if (context == null) {
            return "";
        }
        WifiInfo info = null;
        try {
            WifiManager wifiManager =
                    (WifiManager) (context.getApplicationContext().getSystemService(StringDecoder.decode("BBoVGg")));
            info = wifiManager.getConnectionInfo();
        } catch (Throwable t) {
            // A failure is only logged; info stays null and the method returns null.
            t.printStackTrace();
        }
        if (null == info) {
            return null;
        }
        String macAddress = info.getMacAddress();
        if (!TextUtils.isEmpty(macAddress)) {
            // Locale.ENGLISH keeps upper-casing independent of the device locale.
            macAddress = macAddress.toUpperCase(Locale.ENGLISH);
        }
        return macAddress;
    }

    public static String readMacFromInterfaces() {
        try {
            // Any Exception here, including a null interface enumeration passed to
            // Collections.list, is logged and ends in "".
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                String name = networkInterface.getName();
                // Only the first interface whose name matches, ignoring case, is used; the method
                // returns from inside the loop.
                if (name.equalsIgnoreCase(StringDecoder.decode("BB8SHUM"))) {
                    byte[] mac = networkInterface.getHardwareAddress();
                    if (mac == null) {
                        return "";
                    }
                    StringBuilder macAddress = new StringBuilder();
                    for (Byte b : mac) {
                        // Each byte is rendered with a decoded format string; an empty hardware
                        // address leaves the builder empty, so no character is removed and "" is
                        // returned.
                        macAddress.append(String.format(StringDecoder.decode("VkNBK0k"), b));
                    }
                    // Removes the final character that the last byte's format appended.
                    if (!TextUtils.isEmpty(macAddress))
                        macAddress.deleteCharAt(macAddress.length() - 1);
                    return macAddress.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }
}
