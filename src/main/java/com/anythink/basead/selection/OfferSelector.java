/*
 * Chooses and loads offers for an ad unit from the cached AdResponse held by AdCacheManager.
 * getBestOfferId filters the cached source list through AdResourceStore and returns the offer with
 * the lowest same-day show count from ShowLimiter. loadWithChecks and canLoad apply the same gates
 * in the same order (id blacklist, daily cap, cooldown) before deferring to AdResourceStore. The
 * instance is a lazily created singleton holding the application context.
 */
package com.anythink.basead.selection;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.basead.click.AdResourceStore;
import com.anythink.basead.cache.WebPageLoader;
import com.anythink.basead.model.AdErrorFactory;
import com.anythink.basead.model.ShowRecord;
import com.anythink.core.common.ad.AdKeyInfo;
import com.anythink.core.common.ad.PlacementConfig2;
import com.anythink.core.common.ad.TrackUrlBuilder;
import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.core.config.AdCacheManager;
import com.anythink.core.config.AdResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import strings.codec.StringDecoder;

public final class OfferSelector {
    public static OfferSelector instance;
    public Context context;

    public OfferSelector(Context context) {
        // Keeps the application context so the singleton does not hold on to a shorter-lived one.
        this.context = context.getApplicationContext();
    }

    /**
     * Not synchronized; only the first caller's context is used and later arguments are ignored.
     */
    public static OfferSelector getInstance(Context context) {
        if (instance == null) {
            instance = new OfferSelector(context);
        }
        return instance;
    }

    /**
     * Returns "" when nothing is cached for the unit, the source list is null or empty, or no
     * offer passes the resource check.
     */
    public final String getBestOfferId(String unitId) {
        AdResponse adResponse = AdCacheManager.getInstance(context).loadAd(unitId);
        if (adResponse == null) {
            return "";
        }
        List<TrackUrlBuilder> sourceList = adResponse.getSourceList();
        List<ShowRecord> eligible = new ArrayList<>();
        if (sourceList == null || sourceList.size() == 0) {
            return "";
        }

        // drops offers that cannot be loaded and collects the show counters of the rest
        for (int i = sourceList.size() - 1; i >= 0; i--) {
            TrackUrlBuilder offer = sourceList.get(i);
            if (!AdResourceStore.getInstance().canLoadAdForType(offer, adResponse.getAdType(), adResponse.getPlacementConfig())) {
                sourceList.remove(i);
                continue;
            }
            ShowRecord record = ShowLimiter.getInstance(context).getCounter(offer);
            eligible.add(record);
        }

        if (eligible.size() == 0) {
            return "";
        }

        // least shown offer first
        Collections.sort(eligible, new Comparator<ShowRecord>() {
            @Override
            public int compare(ShowRecord a, ShowRecord b) {
                return Integer.valueOf(a.count).compareTo(b.count);
            }
        });

        return eligible.get(0).offerId;
    }

    /**
     * Starts a load for every cached offer with the flag set, a fresh AdKeyInfo carrying only the
     * placement config, and no callback. The blacklist and show limits are not checked here.
     */
    public final void loadOffers(final String unitId) {
        AdResponse adResponse = AdCacheManager.getInstance(context).loadAd(unitId);
        if (adResponse == null) {
            return;
        }
        List<TrackUrlBuilder> sourceList = adResponse.getSourceList();
        if (sourceList == null) {
            return;
        }
        PlacementConfig2 placementConfig = adResponse.getPlacementConfig();
        if (placementConfig == null) {
            return;
        }

        AdResourceStore.getInstance();
        int size = sourceList.size();
        for (int i = 0; i < size; i++) {
            AdKeyInfo adKeyInfo = new AdKeyInfo();
            adKeyInfo.placementConfig = placementConfig;
            AdResourceStore.loadAdWithFlag(unitId, true, sourceList.get(i), adKeyInfo, null);
        }
    }

    /**
     * Returns null when nothing is cached for the unit; otherwise the lookup by id is left to
     * AdResponse.
     */
    public final TrackUrlBuilder getOffer(String unitId, String offerId) {
        AdResponse adResponse = AdCacheManager.getInstance(context).loadAd(unitId);
        if (adResponse == null) {
            return null;
        }
        return adResponse.getSourceById(offerId);
    }

    public final void loadWithChecks(String unitId, TrackUrlBuilder offer, AdKeyInfo adKeyInfo, WebPageLoader.LoadCallback callback) {
        // The first failing gate reports through the callback and returns, so callback must be
        // non-null for offers that fail.
        if (isBlacklisted(offer)) {
            callback.onFailure(AdErrorFactory.create(StringDecoder.decode("QUNDQ0U"), StringDecoder.decode("JxsWUxABHAAAXgMBHB4cBxocHVMcFRUWAVMEEgBTFRofBxYBFhdTFRwBUxYLEB8GFxZTHBUVFgEAXQ")));
            return;
        }

        if (ShowLimiter.getInstance(context).isDailyLimitReached(offer)) {
            callback.onFailure(AdErrorFactory.create(StringDecoder.decode("QUNDQ0A"), StringDecoder.decode("MhdTGgBTHAYHUxwVUxASA1I")));
            return;
        }

        if (ShowLimiter.getInstance(context).isInCooldown(offer)) {
            callback.onFailure(AdErrorFactory.create(StringDecoder.decode("QUNDQ0c"), StringDecoder.decode("MhdTGgBTGh1TAxIQGh0UUg")));
            return;
        }

        AdResourceStore.getInstance();
        AdResourceStore.loadAd(unitId, offer, adKeyInfo, callback);
    }

    /**
     * An exact id match against the configured string list; a null list blocks nothing.
     */
    public static boolean isBlacklisted(TrackUrlBuilder offer) {
        List<String> blacklist = InitManager.getInstance().getStringList();
        if (blacklist != null) {
            for (String banned : blacklist) {
                if (TextUtils.equals(offer.getOfferId(), banned)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * With bypass set, only the blacklist and AdResourceStore decide; the daily cap and cooldown
     * are skipped.
     */
    public final boolean canLoad(TrackUrlBuilder offer, AdKeyInfo adKeyInfo, boolean bypass) {
        if (context == null || offer == null) {
            return false;
        }

        if (isBlacklisted(offer)) {
            return false;
        }

        if (bypass) {
            return AdResourceStore.getInstance().canLoadAd(offer, adKeyInfo);
        }

        if (ShowLimiter.getInstance(context).isDailyLimitReached(offer)) {
            return false;
        }

        if (ShowLimiter.getInstance(context).isInCooldown(offer)) {
            return false;
        }

        if (AdResourceStore.getInstance().canLoadAd(offer, adKeyInfo)) {
            return true;
        }

        return false;
    }
}
