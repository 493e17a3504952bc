// Stand-in for the GDT ad SDK's SplashAD: every fetch answers at once with a no-fill error.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this(context, posId, listener, 0);
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) { listener.onNoAD(AdError.noFill()); }
    public void fetchAdOnly() { listener.onNoAD(AdError.noFill()); }
    public void preLoad() { listener.onNoAD(AdError.noFill()); }
    public void showAd(ViewGroup container) { listener.onNoAD(AdError.noFill()); }
}
