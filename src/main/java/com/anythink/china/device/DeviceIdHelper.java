/*
 * Collects a set of device identifiers into static fields and serves them through getters, several
 * of which return an empty string when InitManager reports the matching module as enabled.
 * initialize must run first. It reads a cached OAID from shared preferences, starts an
 * asynchronous OAID request when none is cached, and fills the other fields from MacAddressUtils,
 * DeviceIdUtils and DeviceInfoUtils. loadOaid repeats the OAID lookup synchronously, and
 * getDeviceIdOrFallback falls back to it when no device ID is available. The fields are shared
 * mutable state, written both by callers and by callbacks.
 */
package com.anythink.china.device;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.anythink.china.common.CampaignDataHolder;
import com.anythink.china.oaid.OaidCallback;
import com.anythink.china.oaid.OaidHelper;
import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.core.common.util.SharedPrefsUtil;

import java.util.regex.Pattern;

import strings.codec.StringDecoder;

public final class DeviceIdHelper {
    
    /**
     * Set once DeviceIdUtils has been queried, so loadDeviceId fetches at most once per process
     * even if that fetch returned an empty value.
     */
    public static boolean deviceIdLoaded = false;
    /**
     * Holds the address that initialize reads through MacAddressUtils; getOaid returns it unless
     * its module is enabled.
     */
    public static String oaid = "";
    public static String deviceId = "";
    /**
     * In-memory OAID cache, filled from shared preferences or by a successful OaidHelper callback,
     * and read by loadOaid and getStoredOaid.
     */
    public static String storedOaid = "";
    public static String vaid = "";
    public static String extraIdOne = "";
    public static String extraIdTwo = "";
    public static String extraIdThree = "";
    public static String extraIdFour = "";
    public static String extraIdFive = "";

    public static void initialize(Context context) {
        // Reads the persisted value first so a stored OAID avoids a new service request; the empty
        // default means nothing is cached.
        storedOaid = SharedPrefsUtil.getString(context, StringDecoder.decode("Eh0KBxsaHRgsABcY"), StringDecoder.decode("HBIaFw"), "");
        if (TextUtils.isEmpty(storedOaid) && !InitManager.getInstance().hasEnabledModule(StringDecoder.decode("HBIaFw")) && TextUtils.isEmpty(storedOaid)) {
            // initialize does not wait for this request, so storedOaid may still be empty when
            // initialize returns.
            OaidHelper.requestOaid(context, new OaidCallback() {
                @Override
                public final void onSuccess(String value, boolean limited) {
                    // Values that match the placeholder pattern are dropped, so they are never
                    // cached or persisted as a real ID.
                    if(DeviceIdHelper.isPlaceholderOaid(value)) {
                        return;
                    }

                    DeviceIdHelper.setStoredOaid(value);
                    // Persists under the same preference file and key read above, so later
                    // launches skip the request.
                    SharedPrefsUtil.putString(context, StringDecoder.decode("Eh0KBxsaHRgsABcY"), StringDecoder.decode("HBIaFw"), value);
                }

                @Override
                public final void onFail() {
                }
            });
        }

        String address;
        if(!InitManager.getInstance().hasEnabledModule(StringDecoder.decode("HhIQ"))) {
            // Below API 23 the address comes from getMacAddress with the context; from API 23 on
            // it is read from the network interfaces.
            if(Build.VERSION.SDK_INT < 23) {
                address = MacAddressUtils.getMacAddress(context);
            } else {
                address = MacAddressUtils.readMacFromInterfaces();
            }
        } else {
            // When the module is enabled, no address is read at all.
            address = "";
        }

        oaid = address;
        // loadDeviceId caches into deviceId itself under the class lock; this assignment stores
        // that same result.
        deviceId = loadDeviceId(context);
        vaid = DeviceInfoUtils.checkPathsAndTags();
        String[] installTimes = DeviceInfoUtils.getInstallTimes(context);
        // Only a two-element array is used; otherwise extraIdOne and extraIdTwo keep their
        // previous values, which are empty on the first run.
        if(installTimes != null && installTimes.length == 2) {
            extraIdOne = installTimes[0];
            extraIdTwo = installTimes[1];
        }

        extraIdThree = DeviceInfoUtils.getCpuAbi();
        extraIdFour = DeviceInfoUtils.readFileContent();
        extraIdFive = DeviceInfoUtils.getFileModifiedTime();
    }

    /**
     * Returns its argument; both OAID callbacks use it to update the cache.
     */
    public static String setStoredOaid(String value) {
        storedOaid = value;
        return value;
    }

    /**
     * Tries the in-memory copy, then shared preferences, then a live request, and returns empty
     * when the module is enabled or no value arrives in time.
     */
    public static String loadOaid(Context context) {
        String result;
        if (!InitManager.getInstance().hasEnabledModule(StringDecoder.decode("HBIaFw"))) {
            if (!TextUtils.isEmpty(storedOaid)) {
                return storedOaid;
            }

            storedOaid = SharedPrefsUtil.getString(context, StringDecoder.decode("Eh0KBxsaHRgsABcY"), StringDecoder.decode("HBIaFw"), "");
            if (!TextUtils.isEmpty(storedOaid)) {
                return storedOaid;
            }

            // The callback shares lock and done. done covers a callback that finishes before this
            // thread reaches the wait, and lock wakes the waiting thread early.
            Object lock = new Object();
            boolean[] done = new boolean[]{false};
            OaidHelper.requestOaid(context, new OaidCallback() {
                @Override
                public final void onSuccess(String value, boolean limited) {
                    if (!DeviceIdHelper.isPlaceholderOaid(value)) {
                        DeviceIdHelper.setStoredOaid(value);
                        SharedPrefsUtil.putString(context, StringDecoder.decode("Eh0KBxsaHRgsABcY"), StringDecoder.decode("HBIaFw"), value);
                    }

                    try {
                        synchronized (lock) {
                            lock.notifyAll();
                        }
                    } catch (Throwable ignored) {
                    }

                    done[0] = true;
                }

                @Override
                public final void onFail() {
                    done[0] = true;

                    try {
                        synchronized (lock) {
                            lock.notifyAll();
                        }
                    } catch (Throwable ignored) {
                    }

                }
            });
            // Wait at most 1.5 seconds for an asynchronous result.
            if (!done[0]) {
                try {
                    synchronized (lock) {
                        // The wait ends on notifyAll or after 1500 ms; on timeout, whatever
                        // storedOaid holds is returned, possibly empty, and a late callback still
                        // fills the cache.
                        lock.wait(1500L);
                    }
                } catch (Exception ignored) {
                }
            }

            result = storedOaid;
            if (result != null) {
                return result;
            }
        }

        result = "";
        return result;
    }

    public static String loadDeviceId(Context context) {
        // The class lock makes concurrent callers fetch only once; a second caller sees
        // deviceIdLoaded and returns the cached value.
        synchronized (DeviceIdHelper.class) {
            if (!InitManager.getInstance().hasEnabledModule(StringDecoder.decode("Gh4WGg"))) {
                // Fetches only when CampaignDataHolder.isAllowed accepts the encoded argument; if
                // it refuses, nothing is cached and a later call checks again.
                if (!deviceIdLoaded && TextUtils.isEmpty(deviceId) && CampaignDataHolder.isAllowed(context, StringDecoder.decode("Eh0XARwaF10DFgEeGgAAGhwdXSE2MjcsIzs8PTYsICcyJzY"))) {
                    deviceId = DeviceIdUtils.getDeviceId(context);
                    deviceIdLoaded = true;
                }

                return deviceId;
            } else {
                return "";
            }
        }
    }

    public static String getEncodedOaid() {
        // Returns DeviceInfoUtils.getSafeWifiSsid for the InitManager context, or empty when the
        // checked module is enabled.
        return InitManager.getInstance().hasEnabledModule(StringDecoder.decode("BBoVGiwdEh4W")) ? "" : DeviceInfoUtils.getSafeWifiSsid(InitManager.getInstance().getContext());
    }

    public static String getVaid() {
        return vaid;
    }

    public static String getStoredOaid() {
        return !InitManager.getInstance().hasEnabledModule(StringDecoder.decode("HBIaFw")) ? storedOaid : "";
    }

    public static String getOaid() {
        return !InitManager.getInstance().hasEnabledModule(StringDecoder.decode("HhIQ")) ? oaid : "";
    }

    public static String getExtraIdOne() {
        return extraIdOne;
    }

    public static String getExtraIdTwo() {
        return extraIdTwo;
    }

    public static String getExtraIdThree() {
        return extraIdThree;
    }

    public static String getExtraIdFour() {
        return extraIdFour;
    }

    public static boolean isPlaceholderOaid(String value) {
        // Matches the whole string against the encoded pattern; both OAID callbacks skip values
        // that match.
        return Pattern.matches(StringDecoder.decode("LShDXi5YVw"), value);
    }

    public static String getEncodedId() {
        return DeviceInfoUtils.checkProxyStatus(InitManager.getInstance().getContext());
    }

    public static String getExtraIdFive() {
        return extraIdFive;
    }

    /**
     * Example: with deviceId empty and an OAID already in shared preferences, loadOaid returns the
     * cached value without starting any request.
     */
    public static String getDeviceIdOrFallback(Context context) {
        loadDeviceId(context);
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }

        // May block for up to 1.5 seconds when no OAID is cached.
        String fallback = loadOaid(context);
        if (!TextUtils.isEmpty(fallback)) {
            return fallback;
        }

        return "";
    }

    /**
     * Uses the same pattern as isPlaceholderOaid.
     */
    public static boolean isPlaceholderId(String value) {
        return Pattern.matches(StringDecoder.decode("LShDXi5YVw"), value);
    }

}
