/*
 * Keeps a process-wide map from scene key to tracked ad entity and forwards notifications for
 * those ads to AdOfferHelper.notifyOfferAction with action codes 18, 19, 20 and 21. putAd stores
 * an entity and lazily registers an ActionReceiver for four actions through BroadcastDispatcher.
 * removeAd sends code 21 for the removed entity and unregisters the receiver once the map is
 * empty. The notify methods only read the map and run without the instance lock, while the methods
 * that touch the receiver are synchronized.
 */
package com.anythink.basead.click;

import android.content.Context;
import android.content.IntentFilter;

import com.anythink.basead.model.AdTrackEvent;
import com.anythink.basead.model.TrackExtra;
import com.anythink.core.common.BroadcastDispatcher;
import com.anythink.core.common.ad.AbstractTrackingEntity;

import java.util.concurrent.ConcurrentHashMap;

import strings.codec.StringDecoder;

public class AdEventDispatcher {

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile AdEventDispatcher instance;
    public Context context;
    public ConcurrentHashMap<String, AbstractTrackingEntity> ads;
    public ActionReceiver receiver;

    public AdEventDispatcher(Context context) {
        this.context = context;
        this.ads = new ConcurrentHashMap<>();
    }

    /**
     * Only the context from the first call is kept; contexts passed later are ignored.
     */
    public static AdEventDispatcher getInstance(Context context) {
        if (instance == null) {
            synchronized (AdEventDispatcher.class) {
                if (instance == null) {
                    instance = new AdEventDispatcher(context);
                }
            }
        }
        return instance;
    }

    public final void notifyEvent18(String scene, String value) {
        // The null check is needed because ConcurrentHashMap.get throws on a null key; a null or
        // unknown scene sends nothing.
        AbstractTrackingEntity abstractTrackingEntity = scene == null ? null : ads.get(scene);
        if (abstractTrackingEntity != null) {
            AdTrackEvent adTrackEvent = new AdTrackEvent("", "");
            (adTrackEvent.extra = new TrackExtra()).value = value;
            AdOfferHelper.notifyOfferAction(18, abstractTrackingEntity, adTrackEvent);
        }
    }

    public final void notifyEvent19(String scene, String value) {
        AbstractTrackingEntity abstractTrackingEntity = scene == null ? null : ads.get(scene);
        if (abstractTrackingEntity != null) {
            AdTrackEvent adTrackEvent = new AdTrackEvent("", "");
            (adTrackEvent.extra = new TrackExtra()).value = value;
            AdOfferHelper.notifyOfferAction(19, abstractTrackingEntity, adTrackEvent);
        }
    }

    public final void notifyEvent20(String scene, String value) {
        AbstractTrackingEntity abstractTrackingEntity = scene == null ? null : ads.get(scene);
        if (abstractTrackingEntity != null) {
            AdTrackEvent adTrackEvent = new AdTrackEvent("", "");
            (adTrackEvent.extra = new TrackExtra()).value = value;
            AdOfferHelper.notifyOfferAction(20, abstractTrackingEntity, adTrackEvent);
        }
    }

    /**
     * For example, with two scenes stored, removing one sends code 21 for it and keeps the
     * receiver; removing the second empties the map and unregisters it. An unknown scene sends
     * nothing but can still trigger unregistering if the map is already empty.
     */
    public final synchronized void removeAd(String scene, String value) {
        AbstractTrackingEntity abstractTrackingEntity = scene == null ? null : ads.remove(scene);
        if (abstractTrackingEntity != null) {
            AdTrackEvent adTrackEvent = new AdTrackEvent("", "");
            (adTrackEvent.extra = new TrackExtra()).value = value;
            AdOfferHelper.notifyOfferAction(21, abstractTrackingEntity, adTrackEvent);
        }
        // Drop the receiver once no ads are tracked anymore
        if (ads.size() == 0 && receiver != null) {
            BroadcastDispatcher.getInstance(context).unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * Calling this again while a receiver exists does nothing, and a null context leaves no
     * receiver registered.
     */
    public final synchronized void registerReceiver() {
        if (context == null) {
            return;
        }

        if (receiver == null) {
            receiver = new ActionReceiver();
            final IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(StringDecoder.decode("EhAHGhwdLBwVFRYBLBccBB0fHBIXLAAHEgEH"));
            intentFilter.addAction(StringDecoder.decode("EhAHGhwdLBwVFRYBLBccBB0fHBIXLBYdFw"));
            intentFilter.addAction(StringDecoder.decode("EhAHGhwdLBwVFRYBLBodAAcSHx8sAAcSAQc"));
            intentFilter.addAction(StringDecoder.decode("EhAHGhwdLBwVFRYBLBodAAcSHx8sAAYQEBYAABUGHw"));

            BroadcastDispatcher.getInstance(context).registerReceiver(receiver, intentFilter);
        }
    }

    /**
     * Does the same as the tail of removeAd, but without the empty-map check.
     */
    private void unregisterReceiver() {
        if (receiver != null) {
            BroadcastDispatcher.getInstance(context).unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * Replaces any entity already stored for the scene. It also makes sure the receiver is
     * registered.
     */
    public final synchronized void putAd(String scene, AbstractTrackingEntity abstractTrackingEntity) {
        // A null scene or entity makes ConcurrentHashMap.put throw, so the receiver is not
        // registered in that case.
        ads.put(scene, abstractTrackingEntity);
        registerReceiver();
    }

}
