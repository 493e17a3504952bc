/*
 * Gathers assorted environment values as strings: a file and build-tag probe, the Wi-Fi SSID gated
 * by location state and permission, install and update times, proxy presence, CPU ABI, the text of
 * one file and the modified time of another. The methods are independent static helpers sharing
 * only the checkedPaths table and decoded constants. Most catch Throwable and return ""
 * (getInstallTimes returns null), while hasLocationPermission catches nothing. The two-outcome
 * checks, checkPathsAndTags and checkProxyStatus, return the same pair of decoded codes.
 */
package com.anythink.china.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import strings.codec.StringDecoder;

public final class DeviceInfoUtils {

    /**
     * Returns the first code if any of the checked paths exists or the build tags contain the
     * marker, the second code otherwise.
     */
    public static String checkPathsAndTags() {
        try {
            // Scans checkedPaths in array order and stops at the first path that exists.
            for (String path : checkedPaths) {
                if (new File(path).exists()) {
                    return StringDecoder.decode("Qg");
                }
            }
            // Build tags are consulted only after no path matched; a null TAGS is skipped.
            if (Build.TAGS != null && Build.TAGS.contains(StringDecoder.decode("BxYAB14YFgoA"))) {
                return StringDecoder.decode("Qg");
            }
            return StringDecoder.decode("QQ");
        } catch (Throwable t) {
            // "" is distinct from both codes and marks a failure, for example a SecurityException
            // from exists.
            return "";
        }
    }

    public static String getSafeWifiSsid(Context context) {
        try {
            // From API 28 the SSID is returned only if the decoded location provider is enabled
            // and at least one of two decoded permissions is granted; below 28 there is no gating.
            if (Build.VERSION.SDK_INT >= 28) {
                boolean isLocationOpen = false;
                // A null LocationManager throws here and the catch turns it into "".
                LocationManager locationManager = (LocationManager) context.getApplicationContext().getSystemService(StringDecoder.decode("HxwQEgcaHB0"));
                isLocationOpen = locationManager.isProviderEnabled(StringDecoder.decode("FAMA"));

                PackageManager pm = context.getApplicationContext().getPackageManager();
                // Permissions are checked against this app's own package name; either one granted
                // is enough.
                boolean hasPerm = (pm.checkPermission(StringDecoder.decode("Eh0XARwaF10DFgEeGgAAGhwdXTIwMDYgICw1Oj02LD88MDInOjw9"), context.getPackageName())
                        == PackageManager.PERMISSION_GRANTED) || (pm.checkPermission(StringDecoder.decode("Eh0XARwaF10DFgEeGgAAGhwdXTIwMDYgICwwPDIhIDYsPzwwMic6PD0"), context.getPackageName())
                        == PackageManager.PERMISSION_GRANTED);
                if (isLocationOpen && hasPerm) {
                    return getWifiSsid(context);
                } else {
                    return "";
                }
            } else {
                return getWifiSsid(context);
            }
        } catch (Throwable e) {
            return "";
        }
    }

    public static String[] getInstallTimes(Context context) {
        try {
            PackageManager pm = context.getApplicationContext().getPackageManager();
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            // Two-element array of firstInstallTime then lastUpdateTime, each as a millisecond
            // count in decimal.
            return new String[]{info.firstInstallTime + "", info.lastUpdateTime + ""};
        } catch (Throwable e) {
            // Returns null on failure, unlike the sibling methods which return "".
            return null;
        }
    }

    /**
     * Same check as the gating in getSafeWifiSsid, but without a try block, so a null
     * LocationManager or any exception reaches the caller.
     */
    public static boolean hasLocationPermission(Context context) {
        boolean isLocationOpen = false;
        LocationManager locationManager = (LocationManager) context.getApplicationContext().getSystemService(StringDecoder.decode("HxwQEgcaHB0"));
        isLocationOpen = locationManager.isProviderEnabled(StringDecoder.decode("FAMA"));

        boolean hasPerm = false;
        PackageManager pm = context.getApplicationContext().getPackageManager();
        hasPerm = (pm.checkPermission(StringDecoder.decode("Eh0XARwaF10DFgEeGgAAGhwdXTIwMDYgICw1Oj02LD88MDInOjw9"), context.getPackageName())
                == PackageManager.PERMISSION_GRANTED) || (pm.checkPermission(StringDecoder.decode("Eh0XARwaF10DFgEeGgAAGhwdXTIwMDYgICwwPDIhIDYsPzwwMic6PD0"), context.getPackageName())
                == PackageManager.PERMISSION_GRANTED);

        return isLocationOpen && hasPerm;
    }

    @SuppressLint("MissingPermission")
    public static String getWifiSsid(Context context) {
        // When WifiInfo reports this decoded value (compared ignoring case), the active network's
        // extra info is tried instead; if that still matches, "" is returned.
        String ignoredSsid = StringDecoder.decode("TwYdGB0cBB1TAAAaF00");
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(StringDecoder.decode("BBoVGg"));
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // A null WifiInfo gives "", which does not match ignoredSsid and is returned as is.
            String wifiSsid = (wifiInfo == null) ? "" : wifiInfo.getSSID();
            if (ignoredSsid.equalsIgnoreCase(wifiSsid)) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(StringDecoder.decode("EBwdHRYQBxoFGgcK"));
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                // getActiveNetworkInfo returns null when no network is active; the resulting
                // exception is caught and yields "".
                wifiSsid = networkInfo.getExtraInfo();
            }
            return (ignoredSsid.equalsIgnoreCase(wifiSsid)) ? "" : wifiSsid;
        } catch (Throwable t) {
            return "";
        }
    }

    public static String checkProxyStatus(Context context) {
        try {
            String proxyAddress;
            int proxyPort;
            // From API 14 host and port come from two JVM system properties; a missing port is
            // replaced by a decoded default before parsing.
            if (Build.VERSION.SDK_INT >= 14) {
                proxyAddress = System.getProperty(StringDecoder.decode("GwcHA10DARwLCjscAAc"));
                String portProperty = System.getProperty(StringDecoder.decode("GwcHA10DARwLCiMcAQc"));
                // A non-numeric port throws NumberFormatException, which the catch turns into "".
                proxyPort = Integer.parseInt((portProperty == null)
                        ? StringDecoder.decode("XkI")
                        : portProperty);
            } else {
                proxyAddress = Proxy.getHost(context);
                proxyPort = Proxy.getPort(context);
            }
            // The first code is returned when the host is empty or the port is -1, the second
            // otherwise.
            return (TextUtils.isEmpty(proxyAddress) || (proxyPort == -1)) ? StringDecoder.decode("QQ") : StringDecoder.decode("Qg");
        } catch (Throwable e) {
            return "";
        }
    }

    public static String readFileContent() {
        try {
            // Reads the whole file at a decoded path, joining lines with no separator, so lines
            // "a" and "b" give "ab"; a missing or unreadable file gives "".
            File file = new File(StringDecoder.decode("XAMBHBBcAAoAXBgWAR0WH1wBEh0XHB5cERwcBywaFw"));
            if (file.exists()) {
                FileReader fileReader = new FileReader(file);
                BufferedReader bufferedReader = new BufferedReader(fileReader);
                try {
                    String content = "";
                    String line = bufferedReader.readLine();
                    while ((line != null)) {
                        content += line;
                        line = bufferedReader.readLine();
                    }
                    return content;
                } finally {
                    // Runs even when readLine throws, and closing the BufferedReader also closes
                    // the FileReader.
                    bufferedReader.close();
                }
            }
        } catch (Throwable t) {
            // ignored
        }
        return "";
    }

    public static String getFileModifiedTime() {
        try {
            File file = new File(StringDecoder.decode("XBcSBxJcFxIHEg"));
            if (file.exists()) {
                // Converts lastModified from milliseconds to whole seconds (1,234,567 ms gives
                // 1234) and appends a decoded suffix; if lastModified cannot be read it is 0,
                // giving "0" plus the suffix.
                return (file.lastModified() / 1000L) + StringDecoder.decode("XUNDQ0NDQ0NDQw");
            }
        } catch (Throwable t) {
            // ignored
        }
        return "";
    }

    @SuppressWarnings("deprecation")
    public static String getCpuAbi() {
        try {
            String abi = Build.CPU_ABI;
            // CPU_ABI2 is appended after a decoded separator only when it is non-empty; otherwise
            // the result is CPU_ABI alone.
            String abi2 = (TextUtils.isEmpty(Build.CPU_ABI2)) ? "" : (StringDecoder.decode("Dw") + Build.CPU_ABI2);
            return abi + abi2;
        } catch (Throwable t) {
            return "";
        }
    }

    /**
     * Probed by checkPathsAndTags in this order; the last two entries are literal paths.
     */
    public static final String[] checkedPaths = new String[]{
            StringDecoder.decode("XAAG"),
            StringDecoder.decode("XAAGXBEaHVwABg"),
            StringDecoder.decode("XAARGh1cAAY"),
            StringDecoder.decode("XBcSBxJcHxwQEh9cCxEaHVwABg"),
            StringDecoder.decode("XBcSBxJcHxwQEh9cERodXAAG"),
            StringDecoder.decode("XBcSBxJcHxwQEh9cAAY"),
            StringDecoder.decode("XAAKAAcWHlwLERodXAAG"),
            StringDecoder.decode("XAAKAAcWHlwRGh1cAAY"),
            StringDecoder.decode("XAAKAAcWHlwAF1wLERodXAAG"),
            StringDecoder.decode("XAAKAAcWHlwRGh1cFRIaHwASFRZcAAY"),
            StringDecoder.decode("XAAKAAcWHlwRGh1cEAYVABccABAY"),
            StringDecoder.decode("XAAKAAcWHlwLERodXBAGFQAXHAAQGA"),
            StringDecoder.decode("XAAKAAcWHlwRGh1cEAYVAB4UAQ"),
            StringDecoder.decode("XAAKAAcWHlwLERodXBAGFQAeFAE"),
            StringDecoder.decode("XAAKAAcWHlwRGh1cEAYVEhYFFxc"),
            StringDecoder.decode("XAAKAAcWHlwLERodXBAGFRIWBRcX"),
            "/system/bin/conbb",
            "/system/xbin/conbb"
    };

}
