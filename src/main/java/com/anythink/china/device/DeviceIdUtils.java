/*
 * Reads a device identifier through TelephonyManager, choosing the route by API level: below 23 a
 * direct getDeviceId call, from 23 to 25 a map built from two reflected lookups with per-slot
 * getDeviceId fallbacks, and from 26 a map of per-slot getImei values with getMeid as fallback.
 * getDeviceId is the entry point, both map builders fill the same decoded slot keys, and
 * getDeviceIdFromMap pulls the first-slot entry. Failures are swallowed, so callers see an empty
 * string, null or a partly filled map instead of an exception.
 */
package com.anythink.china.device;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.anythink.core.common.diagnostic.InitManager;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import strings.codec.StringDecoder;

public final class DeviceIdUtils {

    public static String getDeviceId(Context context) {
        // When InitManager reports the decoded module enabled, returns empty before any telephony
        // access.
        if (InitManager.getInstance().hasEnabledModule(StringDecoder.decode("Gh4WGg"))) {
            return "";
        }
        // Starts empty so a Throwable in any branch yields "", though getDeviceIdCompat and
        // getDeviceIdFromMap can themselves return null.
        String deviceId = "";
        try {
            if (Build.VERSION.SDK_INT < 23) {
                deviceId = getDeviceIdCompat(context);
            } else if (Build.VERSION.SDK_INT < 26) {
                deviceId = getDeviceIdFromMap(getDeviceIdMap(context));
            } else {
                deviceId = getDeviceIdFromMap(getImeiMap(context));
            }
        } catch (Throwable e) {
            // ignored
        }
        return deviceId;
    }

    public static String getDeviceIdCompat(Context context) {
        String deviceId = null;
        // A null TelephonyManager leaves deviceId null, so this method returns null rather than
        // "".
        TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode("AxscHRY"));
        if (tm != null) {
            try {
                deviceId = tm.getDeviceId();
            } catch (Throwable e) {
                // ignored
            }
        }
        return deviceId;
    }

    @TargetApi(23)
    public static Map getDeviceIdMap(Context context) {
        Map<String, String> deviceIdMap = new HashMap<>();
        TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode("AxscHRY"));
        try {
            // Loads a class by decoded name and calls a static two-String method on it with a null
            // receiver; both calls pass "" as the second argument.
            Class<?> targetClass = Class.forName(StringDecoder.decode("Eh0XARwaF10cAF0gCgAHFh4jARwDFgEHGhYA"));
            Method method = targetClass.getMethod(StringDecoder.decode("FBYH"), String.class, String.class);
            String deviceIds = (String) method.invoke(null, StringDecoder.decode("ARofXRQAHl0aHhYa"), "");
            String extraValue = (String) method.invoke(null, StringDecoder.decode("ARofXRAXHhJdHhYaFw"), "");
            // The second lookup is stored even when it is empty.
            deviceIdMap.put(StringDecoder.decode("HhYaFw"), extraValue);
            if (!TextUtils.isEmpty(deviceIds)) {
                // Non-empty input: the first piece fills slot one, the second piece or
                // tm.getDeviceId(1) fills slot two; input made only of separator characters splits
                // to length zero and falls to the else branch.
                String[] deviceIdArray = deviceIds.split(StringDecoder.decode("Xw"));
                if (deviceIdArray != null && deviceIdArray.length > 0) {
                    deviceIdMap.put(StringDecoder.decode("Gh4WGkI"), deviceIdArray[0]);
                    if ((deviceIdArray.length > 1)) {
                        deviceIdMap.put(StringDecoder.decode("Gh4WGkE"), deviceIdArray[1]);
                    } else {
                        // tm is not null-checked, so a Throwable here or below keeps only the
                        // entries already put.
                        deviceIdMap.put(StringDecoder.decode("Gh4WGkE"), tm.getDeviceId(1));
                    }
                } else {
                    deviceIdMap.put(StringDecoder.decode("Gh4WGkI"), tm.getDeviceId(0));
                    deviceIdMap.put(StringDecoder.decode("Gh4WGkE"), tm.getDeviceId(1));
                }
            } else {
                deviceIdMap.put(StringDecoder.decode("Gh4WGkI"), tm.getDeviceId(0));
                deviceIdMap.put(StringDecoder.decode("Gh4WGkE"), tm.getDeviceId(1));
            }
        } catch (Throwable e) {
            // ignored
        }
        return deviceIdMap;
    }

    @TargetApi(26)
    public static Map getImeiMap(Context context) {
        Map<String, String> deviceIdMap = new HashMap<>();
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode("AxscHRY"));
            // If either slot reports a value both are stored, one possibly null or empty; if both
            // are empty only getMeid is stored, under the first key.
            String imei = tm.getImei(0);
            String imei2 = tm.getImei(1);
            if (!TextUtils.isEmpty(imei) || !TextUtils.isEmpty(imei2)) {
                deviceIdMap.put(StringDecoder.decode("Gh4WGkI"), imei);
                deviceIdMap.put(StringDecoder.decode("Gh4WGkE"), imei2);
            } else {
                deviceIdMap.put(StringDecoder.decode("Gh4WGkI"), tm.getMeid());
            }
        } catch (Throwable t) {
            // ignored
        }
        return deviceIdMap;
    }

    public static String getDeviceIdFromMap(Map map) {
        // A null map gives "", but a map lacking the first-slot key gives null.
        return (map != null) ? ((String) map.get(StringDecoder.decode("Gh4WGkI"))) : "";
    }
}
