/*
 * Forwards ad-source lifecycle events to one application listener that is held weakly. The events
 * are bidding attempt, filled and failed, and source attempt, load filled and load failed. Each
 * notify method converts the offer to an ATAdInfo on the calling thread and then posts a Runnable
 * through InitManager's runOnMain. That Runnable looks up the listener through getListener only
 * when it runs, so the listener present at run time decides delivery. setListener is the only
 * method that writes the shared listenerRef, and until it gets a non-null listener every event is
 * dropped.
 */
package com.anythink.core.common.diagnostic;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;
import com.anythink.core.common.ad.AdOfferInfo;

import java.lang.ref.WeakReference;

import strings.codec.StringDecoder;

public class AdSourceStatusDispatcher {

    /**
     * Weak, so the dispatcher does not keep the listener reachable on its own; it stays null until
     * setListener receives a non-null listener.
     */
    public WeakReference<ATAdSourceStatusListener> listenerRef;

    public final void setListener(ATAdSourceStatusListener listener) {
        // A null argument is ignored, so this cannot clear a listener; the previous reference
        // stays in place.
        if (listener == null) {
            return;
        }
        this.listenerRef = new WeakReference<>(listener);
    }

    public final void notifyBiddingFilled(AdOfferInfo offerInfo) {
        // The conversion runs before posting, so the Runnable captures a finished ATAdInfo and not
        // the offer; the second argument is always passed as null here.
        final ATAdInfo adInfo = AdInfoConverter.convert(offerInfo, null);
        InitManager.getInstance().runOnMain(new Runnable() {
            @Override
            public final void run() {
                // The listener is resolved when the Runnable runs, not when it is posted, so a
                // listener set in between still receives this event.
                ATAdSourceStatusListener listener = getListener();
                if (listener != null) {
                    listener.onAdSourceBiddingFilled(adInfo);
                }
            }
        });

    }

    public final void notifyAdSourceAttempt(AdOfferInfo offerInfo) {
        final ATAdInfo adInfo = AdInfoConverter.convert(offerInfo, null);
        InitManager.getInstance().runOnMain(new Runnable() {
            @Override
            public final void run() {
                ATAdSourceStatusListener listener = getListener();
                if (listener != null) {
                    listener.onAdSourceAttempt(adInfo);
                }
            }
        });

    }

    public final void notifyLoadFilled(AdOfferInfo offerInfo) {
        final ATAdInfo adInfo = AdInfoConverter.convert(offerInfo, null);
        InitManager.getInstance().runOnMain(new Runnable() {
            @Override
            public final void run() {
                ATAdSourceStatusListener listener = getListener();
                if (listener != null) {
                    listener.onAdSourceLoadFilled(adInfo);
                }
            }
        });

    }

    private ATAdSourceStatusListener getListener() {
        // The field is read once into a local, so the null check and get() both see the same
        // reference even if setListener replaces it meanwhile.
        WeakReference<ATAdSourceStatusListener> listenerRef = this.listenerRef;
        if (listenerRef != null) {
            ATAdSourceStatusListener listener = listenerRef.get();
            // A cleared reference means the listener was garbage-collected; an error is logged and
            // null is returned, so the caller drops the event.
            if (listener == null) {
                Log.e(StringDecoder.decode("Eh0KBxsaHRg"), StringDecoder.decode("MicyFyAcBgEQFiAHEgcGAD8aAAcWHRYBUxsSF1MRFhYdUwEWHxYSABYXXQ"));
            }
            return listener;
        }
        return null;
    }

    /**
     * The error is captured as final and passed to the listener unchanged, next to the converted
     * info.
     */
    public final void notifyLoadFailed(AdOfferInfo offerInfo, final AdError error) {
        final ATAdInfo adInfo = AdInfoConverter.convert(offerInfo, null);
        InitManager.getInstance().runOnMain(new Runnable() {
            @Override
            public final void run() {
                ATAdSourceStatusListener listener = getListener();
                if (listener != null) {
                    listener.onAdSourceLoadFail(adInfo, error);
                }
            }
        });

    }

    public final void notifyBiddingAttempt(AdOfferInfo offerInfo) {
        final ATAdInfo adInfo = AdInfoConverter.convert(offerInfo, null);
        InitManager.getInstance().runOnMain(new Runnable() {
            @Override
            public final void run() {
                ATAdSourceStatusListener listener = getListener();
                if (listener != null) {
                    listener.onAdSourceBiddingAttempt(adInfo);
                }
            }
        });

    }

    public final void notifyBiddingFailed(AdOfferInfo offerInfo, final AdError error) {
        final ATAdInfo adInfo = AdInfoConverter.convert(offerInfo, null);
        InitManager.getInstance().runOnMain(new Runnable() {
            @Override
            public final void run() {
                ATAdSourceStatusListener listener = getListener();
                if (listener != null) {
                    listener.onAdSourceBiddingFail(adInfo, error);
                }
            }
        });

    }

}
