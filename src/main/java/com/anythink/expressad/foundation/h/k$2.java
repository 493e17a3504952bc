/*
 * Works out the current network type on a background thread and stores it with k.b(int), where
 * k.a_6() and k.l(Context) later read it. It stops early, keeping the old value, when n.a().c(...)
 * returns true for its decoded key, when the p.a(...).b() check is false or throws, or when the
 * context or connectivity service is missing. No active network gives 0, Wi-Fi gives 9, and a
 * mobile link gives the telephony type mapped by k.a(int). Any Throwable is passed to o.b and
 * stores 0.
 */
package com.anythink.expressad.foundation.h;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import strings.codec.StringDecoder;

public final class k$2 implements Runnable {
    public final Context context;

    public k$2(Context context) {
        this.context = context;
    }

    @Override
    @SuppressLint({"MissingPermission"})
    public final void run() {
        try {
            if (com.anythink.core.common.b.n.a().c(StringDecoder.decode("HRYHBBwBGCwHCgMW"))) {
                return;
            }
            try {
                if (!com.anythink.core.common.b.p.a(com.anythink.core.common.b.n.a().f()).b()) {
                    return;
                }
            } catch (Exception e) {
                return;
            }
            if (context == null) {
                return;
            }
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode("EBwdHRYQBxoFGgcK"));
            if (connectivityManager == null) {
                return;
            }
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo == null) {
                k.b(0);
            } else if (activeNetworkInfo.getType() == 1) {
                k.b(9);
            } else {
                TelephonyManager telephonyManager = (TelephonyManager) this.context.getSystemService(StringDecoder.decode("AxscHRY"));
                if (telephonyManager == null) {
                    k.b(0);
                } else {
                    // The raw telephony constant goes through k.a before storing, so LTE (13)
                    // becomes 4.
                    k.b(k.a(telephonyManager.getNetworkType()));
                }
            }
        } catch (Throwable th) {
            o.b(StringDecoder.decode("IBIeFjcaJxwcHw"), th.getMessage(), th);
            k.b(0);
        }
    }

}
