/*
 * Holds one process-wide device identifier. A static initializer creates the single shared
 * instance, get returns it, and init fills uuid from getUid; uuid stays empty until init is
 * called.
 */
package com.common.http.domain;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import strings.codec.StringDecoder;

public class GoagalInfo {
    public static GoagalInfo goagalInfo;

    static {
        goagalInfo = new GoagalInfo();
    }

    public String uuid = "";
    public static GoagalInfo get(){
        return goagalInfo;
    }

   public void init(Context context){

       uuid = getUid(context);
   }

    /**
     * Tries three sources in order, moving on only when the previous one gave nothing usable: a
     * secure-settings string, then the MAC address of the Wi-Fi connection, then the telephony
     * device ID. A value equal to the decoded placeholder constant counts as missing. It never
     * returns null: when every source is empty it returns an empty string.
     */
    @SuppressLint("MissingPermission")
    public String getUid(Context context) {
        String uid = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode("Eh0XARwaFywaFw"));
        if (uid == null || uid.isEmpty() || uid.equals(StringDecoder.decode("Q0FJQ0NJQ0NJQ0NJQ0NJQ0M"))) {
            WifiManager wm = (WifiManager) context.getSystemService(StringDecoder.decode("BBoVGg"));
            uid = wm.getConnectionInfo().getMacAddress();
            if (StringDecoder.decode("Q0FJQ0NJQ0NJQ0NJQ0NJQ0M").equals(uid)) {
                uid = null;
            }

        }
        if (uid == null || uid.isEmpty()) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode("AxscHRY"));
            uid = telephonyManager.getDeviceId();
        }
        if (uid == null) {
            uid = "";
        }
        return uid;
    }

}
