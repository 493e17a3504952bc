/*
 * On each broadcast, classifies the active network into an integer code and sends it to the held
 * WebView as a WindVaneBridge event, with a Base64-encoded JSON payload. The code is 0 when the
 * connectivity or telephony service is missing, when there is no active network, or when
 * AdConstants.networkStateEnabled is false. Wi-Fi sends 9, and other networks send the category
 * that DeviceUtils derives from the telephony network type. clearWebView drops the WebView
 * reference, so later broadcasts send nothing.
 */
package com.anythink.expressad.advanced.status;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.webkit.WebView;

import com.anythink.expressad.atsignalcommon.windvane.WindVaneBridge;
import app.ad.constant.AdConstants;
import com.anythink.expressad.foundation.device.DeviceUtils;
import com.anythink.expressad.foundation.device.Logger;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public class NetworkReceiver extends BroadcastReceiver {
    public static final String TAG = NetworkReceiver.class.getSimpleName();
    public int networkType;
    public WebView webView;

    public NetworkReceiver(WebView webView) {
        this.webView = webView;
    }

    public final void clearWebView() {
        this.webView = null;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode("EBwdHRYQBxoFGgcK"));
            if (connectivityManager == null) {
                sendNetworkStatus(this.webView, 0);
            } else if (AdConstants.networkStateEnabled) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo == null) {
                    sendNetworkStatus(this.webView, 0);
                } else if (activeNetworkInfo.getState() != NetworkInfo.State.CONNECTING && activeNetworkInfo.getState() != NetworkInfo.State.DISCONNECTING) {
                    // type 1 is ConnectivityManager.TYPE_WIFI
                    if (activeNetworkInfo.getType() == 1) {
                        sendNetworkStatus(this.webView, 9);
                        return;
                    }
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode("AxscHRY"));
                    if (telephonyManager == null) {
                        sendNetworkStatus(this.webView, 0);
                        return;
                    }
                    this.networkType = telephonyManager.getNetworkType();
                    int networkCategory = DeviceUtils.getNetworkCategory(this.networkType);
                    this.networkType = networkCategory;
                    sendNetworkStatus(this.webView, networkCategory);
                }
            } else {
                sendNetworkStatus(this.webView, 0);
            }
        } catch (Throwable th) {
            Logger.log(TAG, th.getMessage());
        }
    }

    public static void sendNetworkStatus(WebView webView, int i) {
        // A null WebView, for example after clearWebView, makes this a no-op.
        if (webView != null) {
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put(StringDecoder.decode("HRYHAAcSBw"), i);
                WindVaneBridge.getInstance();
                // Flag 2 is Base64.NO_WRAP, so the encoded payload contains no line breaks.
                WindVaneBridge.fireEvent(webView, StringDecoder.decode("HB09FgcABxIHMBsSHRQWFw"), Base64.encodeToString(jSONObject.toString().getBytes(), 2));
            } catch (Throwable th) {
                Logger.log(TAG, th.getMessage());
            }
        }
    }
}
