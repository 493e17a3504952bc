/*
 * Relays banner load events to a BannerListener on the Android main thread. Each notify method
 * first logs the event with the unit id, then posts a Runnable to a Handler bound to the main
 * looper. The Runnable invokes the matching listener callback only when the listener is non-null.
 * Because every post goes to the same Handler, events posted from one thread reach the listener in
 * posting order, after the notify call has already returned.
 */
package com.anythink.expressad.mbbanner.callback;

import android.os.Handler;
import android.os.Looper;

import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.foundation.entity.CampaignSet;
import com.anythink.expressad.mbbanner.internal.listener.BannerListener;

import strings.codec.StringDecoder;

public class BannerCallbackNotifier {
    public static final String TAG = "a";
    public boolean loading;
    /**
     * Bound to the main looper in the constructor, so listener callbacks run on the UI thread
     * whichever thread calls the notify methods.
     */
    public final Handler mainHandler;

    public BannerCallbackNotifier() {
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Static accessor that reads the loading flag of the given instance.
     */
    public static boolean isLoading(BannerCallbackNotifier notifier) {
        return notifier.loading;
    }

    private void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * The listener and campaign set are captured as finals and delivered later on the main thread.
     */
    private void notifyAdLoaded(final BannerListener bannerListener, final CampaignSet campaignSet, String unitId) {
        Logger.d(TAG, StringDecoder.decode("AxwABzASHgMSGhQdIAYQEBYAAFMGHRoHOhdO") + String.valueOf(unitId));
        this.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                BannerListener bannerListener2 = bannerListener;
                if (bannerListener2 != null) {
                    isLoading(BannerCallbackNotifier.this);
                    bannerListener2.onAdLoaded(campaignSet);
                }
            }
        });
    }

    /**
     * Logged at error level; the message is passed to the listener unchanged.
     */
    public final void notifyLoadFailed(final BannerListener bannerListener, final String errorMessage, String unitId) {
        Logger.error(TAG, StringDecoder.decode("AxwABzASHgMSGhQdNRIaH1MWAQEcAT4AFE4") + errorMessage + StringDecoder.decode("UwYdGgc6F04") + unitId);
        this.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                BannerListener bannerListener2 = bannerListener;
                // With a null listener the failure is only logged.
                if (bannerListener2 != null) {
                    isLoading(BannerCallbackNotifier.this);
                    bannerListener2.onLoadFailed(errorMessage);
                }
            }
        });
    }

    /**
     * Triggers the listener's onFinished callback.
     */
    public final void notifyFinished(final BannerListener bannerListener, String unitId) {
        Logger.d(TAG, StringDecoder.decode("AxwAByEWABwGARAWIAYQEBYAAFMGHRoHOhdO") + String.valueOf(unitId));
        this.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                BannerListener bannerListener2 = bannerListener;
                if (bannerListener2 != null) {
                    isLoading(BannerCallbackNotifier.this);
                    bannerListener2.onFinished();
                }
            }
        });
    }

    /**
     * Despite the name, this triggers onLoadCompleted, not onFinished.
     */
    public final void onLoadFinished(final BannerListener bannerListener, String unitId) {
        Logger.d(TAG, StringDecoder.decode("AxwAByEWABwGARAWNRIaH1MGHRoHOhdO") + String.valueOf(unitId));
        this.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                BannerListener bannerListener2 = bannerListener;
                if (bannerListener2 != null) {
                    isLoading(BannerCallbackNotifier.this);
                    bannerListener2.onLoadCompleted();
                }
            }
        });
    }
}
