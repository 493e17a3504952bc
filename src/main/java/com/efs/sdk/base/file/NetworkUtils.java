/*
 * Reports the device's connectivity as a short label. getNetworkType first checks one permission
 * through hasPermission, then asks getActiveNetwork for a connected NetworkInfo. It maps Wi-Fi,
 * and then the mobile subtype, to a fixed label; a subtype that is not in the switch falls back to
 * the platform's subtype name. Failures inside the helpers are caught and turned into false or a
 * null network, never thrown.
 */
package com.efs.sdk.base.file;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import strings.codec.StringDecoder;

/**
 *  网络工具类，用于获取网络类型等信息
 */
public final class NetworkUtils {

    /**
     * 获取当前已连接的网络信息；当前活动网络未连接时，从所有网络中查找一个已连接的网络
     *
     * @param context 上下文对象
     * @return 当前网络信息
     */
    public static NetworkInfo getActiveNetwork(Context context) {
        NetworkInfo res = null;
        try {
            // The service name is decoded at runtime; a null manager is logged and reported as no
            // network.
            final ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(StringDecoder.decode("EBwdHRYQBxoFGgcK"));
            if (cm == null) {
                EfsLog.logWarning(StringDecoder.decode("FhUAXRESABY"),
                        StringDecoder.decode("FBYHUzA8PT02MCc6JTonKiwgNiElOjA2UxoAUx0GHx8"), null);
                return null;
            }
            res = cm.getActiveNetworkInfo();
            // When the active network is missing or disconnected, the first connected entry of
            // getAllNetworkInfo wins. If none is connected, the original active info is returned,
            // which may be disconnected or null.
            if (res == null || !res.isConnected()) {
                NetworkInfo[] allNetworkInfo = cm.getAllNetworkInfo();
                if (allNetworkInfo != null) {
                    for (int i = 0; i < allNetworkInfo.length; i++) {
                        NetworkInfo networkInfoTmp = allNetworkInfo[i];
                        if (networkInfoTmp != null) {
                            if (networkInfoTmp.isConnected()) {
                                return networkInfoTmp;
                            }
                        }
                    }
                }
            }
        } catch (Throwable t) {
            // An exception keeps whatever res held when it was thrown, so the result may be the
            // active but disconnected network.
            EfsLog.logError(StringDecoder.decode("FhUAXRESABY"),
                    StringDecoder.decode("FBYHUx0WBwQcARhTGh0VHFMWAQEcAQ"), t);
        }
        return res;
    }

    /**
     * 获取网络类型
     *
     * @param context 上下文对象
     * @return 网络类型，自定义
     */
    public static String getNetworkType(Context context) {
        // Without the permission no connectivity query is made, and a fixed label is returned.
        if (isPermissionDenied(context)) {
            return StringDecoder.decode("FxYdGhYX");
        }
        final NetworkInfo info = getActiveNetwork(context);
        if (info == null) {
            return StringDecoder.decode("FxoAEBwdHRYQBxYX");
        }
        final int type = info.getType();
        // Wi-Fi is decided by type alone; any other type, not only mobile, falls through to the
        // subtype switch.
        if (type == ConnectivityManager.TYPE_WIFI) {
            return StringDecoder.decode("BBoVGg");
        }

        final int subType = info.getSubtype();
        // Five older subtypes (EDGE, GPRS, 1xRTT, CDMA, iDEN) share one label, and nine UMTS,
        // HSPA, EVDO and eHRPD subtypes share a second. LTE and NR each have their own label.
        switch (subType) {
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return StringDecoder.decode("QRQ");
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return StringDecoder.decode("QBQ");
            case TelephonyManager.NETWORK_TYPE_LTE:
                return StringDecoder.decode("RxQ");
            case TelephonyManager.NETWORK_TYPE_NR:
                return StringDecoder.decode("RhQ");
            default:
                // Unlisted subtypes, including unknown ones, use the platform subtype name. An
                // empty name gives a fixed label, and three specific names, compared
                // case-insensitively, map to the same label as the UMTS group. Any other name is
                // returned as it is.
                String typeName = info.getSubtypeName();
                if (TextUtils.isEmpty(typeName)) {
                    return StringDecoder.decode("Bh0YHRwEHQ");
                } else {
                    if (typeName.equalsIgnoreCase(StringDecoder.decode("JzdeIDA3PjI"))
                            || typeName.equalsIgnoreCase(StringDecoder.decode("JDA3PjI"))
                            || typeName.equalsIgnoreCase(StringDecoder.decode("MDc-MkFDQ0M"))) {
                        return StringDecoder.decode("QBQ");
                    }
                }
                return typeName;
        }
    }

    /**
     * 判断是否拥有所需权限
     *
     * @param context 上下文对象
     * @return 是否拥有权限
     */
    public static boolean hasPermission(Context context) {
        try {
            // Any exception from the package manager, including one caused by a null context,
            // counts as not granted.
            return context.getPackageManager().checkPermission(
                StringDecoder.decode("Eh0XARwaF10DFgEeGgAAGhwdXTIwMDYgICw9NickPCE4LCAnMic2"),
                context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * 判断是否没有拥有所需权限
     *
     * @param context 上下文对象
     * @return 是否拥有拒绝权限
     */
    public static boolean isPermissionDenied(Context context) {
        return !hasPermission(context);
    }
}
