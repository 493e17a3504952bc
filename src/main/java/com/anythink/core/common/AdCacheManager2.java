/*
 * Keeps an in-memory, per-unit cache of bid lists keyed by placement id, each stored with its
 * response object and a used flag. putAds creates or replaces a placement's entry, makes it the
 * unit's current placement, and drops other entries already marked used. markUsed, addAds,
 * removeAd and replaceAds then edit an existing entry in place, and do nothing if the unit or
 * placement is absent. getAllAds copies the current placement's list, or falls back to
 * AdCacheManager's stored response when nothing is cached. Writers lock the singleton, while
 * getAds and getPlacementId read the concurrent maps without a lock.
 */
package com.anythink.core.common;

import android.text.TextUtils;

import com.anythink.core.config.AdCacheManager;
import com.anythink.core.config.AdResponse;
import com.anythink.core.common.ad.AdBid2;
import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.core.common.util.AdUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import strings.codec.StringDecoder;

public class AdCacheManager2 {

    public final String tag = StringDecoder.decode("JBIHFgEVEh8fLDUaHRIf");
    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built object.
     */
    public static volatile AdCacheManager2 instance;
    /**
     * Unit id to its placements; a concurrent map so the unlocked reads in getAds and
     * getPlacementId stay consistent.
     */
    public ConcurrentHashMap<String, PlacementAds> unitCaches = new ConcurrentHashMap<>();

    /**
     * Holds one unit's entries; currentPlacement is the placement most recently stored by putAds.
     */
    public final class PlacementAds {
        public String currentPlacement;
        public ConcurrentHashMap<String, AdEntry> entries = new ConcurrentHashMap<>();


        private boolean isUsed(String placementId) {
            AdEntry entry = entries.get(placementId);
            return entry != null && entry.used;
        }

        private void markEntryUsed(String placementId) {
            AdEntry entry = entries.get(placementId);
            if (entry != null) {
                entry.setUsed();
            }
        }

        /**
         * Removes every used entry except the named one; for entries A(used), B(unused), C(used)
         * with C named, only A is removed.
         */
        private void pruneUsedExcept(String currentPlacement) {
            // Locks this PlacementAds so two prunes of the same unit cannot interleave; removal
            // goes through the iterator, which the concurrent map allows during iteration.
            synchronized (this) {
                Iterator<Map.Entry<String, AdEntry>> iterator = entries.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, AdEntry> next = iterator.next();
                    String key = next.getKey();
                    if (key != null) {
                        AdEntry value = entries.get(key);
                        if (value.used && !TextUtils.equals(currentPlacement, key)) {
                            iterator.remove();
                        }
                    }
                }
            }
        }

        /**
         * Always creates a fresh entry whose used flag is false, replacing any earlier one; putAds
         * restores the flag afterwards.
         */
        private void putEntry(String currentPlacement, AdResponse offer, List<AdBid2> ads) {

            final AdEntry entry = new AdEntry();
            entry.offer = offer;
            // The bids are copied into a new list, so later changes to the caller's list do not
            // reach the cache.
            CopyOnWriteArrayList<AdBid2> value = new CopyOnWriteArrayList();
            value.addAll(ads);
            entry.ads = value;
            entries.put(currentPlacement, entry);

        }

        /**
         * Returns the cached list itself, not a copy, or null when the placement has no entry.
         */
        private List<AdBid2> getEntryAds(String placementId) {
            AdEntry entry = entries.get(placementId);
            return entry != null ? entry.ads : null;
        }

        private void addAd(String placementId, AdBid2 ad) {
            AdEntry entry = entries.get(placementId);
            if (entry != null) {
                entry.addAdToList(ad);
            }
        }

        private void removeAds(String placementId, List<AdBid2> ads) {
            AdEntry entry = entries.get(placementId);
            if (entry != null) {
                entry.removeAds(ads);
            }
        }

        public final class AdEntry {
            public boolean used;

            public AdResponse offer;
            public CopyOnWriteArrayList<AdBid2> ads;

            /**
             * Setting the flag twice has no further effect.
             */
            private synchronized void setUsed() {
                if (used) return;
                used = true;
            }

            private boolean isUsed() {
                return used;
            }

            private synchronized void addAdToList(AdBid2 ad) {
                AdUtils.insertSorted(ads, ad, true);
            }

            private List<AdBid2> getAds() {
                return ads;
            }

            /**
             * removeAll drops every element equal to one in excludeList; nothing happens when the
             * list is null or empty.
             */
            private void removeAds(List<AdBid2> excludeList) {
                synchronized (this) {
                    if (ads != null && ads.size() > 0) {
                        ads.removeAll(excludeList);
                    }
                }
            }
        }
    }

    /**
     * Lazily creates the single instance; the second null check inside the lock stops two threads
     * from both creating one.
     */
    public static AdCacheManager2 getInstance() {
        if (instance == null) {
            synchronized (AdCacheManager2.class) {
                if (instance == null) {
                    instance = new AdCacheManager2();
                }
            }
        }

        return instance;
    }

    /**
     * Removes the given bids and then puts them back one at a time through addAds, which takes the
     * same monitor again; Java locks are reentrant, so this does not deadlock.
     */
    public final synchronized void replaceAds(String unitId, String placementId, List<AdBid2> ads) {
        PlacementAds placementAds = unitCaches.get(unitId);
        if (placementAds == null) return;
        placementAds.removeAds(placementId, ads);
        addAds(unitId, placementId, ads);
    }

    /**
     * Null when the unit or placement is unknown; callers get the live list, unlike getAllAds,
     * which copies it.
     */
    public final List<AdBid2> getAds(String unitId, String placementId) {
        PlacementAds placementAds = unitCaches.get(unitId);
        if (placementAds != null) {
            return placementAds.getEntryAds(placementId);
        }
        return null;
    }

    public final synchronized void putAds(String unitId, String placementId, AdResponse offer, List<AdBid2> ads) {
        PlacementAds placementAds = unitCaches.get(unitId);
        if (placementAds == null) {
            placementAds = new PlacementAds();
        }

        // 保留旧条目的已使用状态
        PlacementAds.AdEntry entry = placementAds.entries.get(placementId);
        // Read before putEntry, because the replacement entry always starts unused.
        boolean used = false;
        if (entry != null) {
            used = entry.isUsed();
        }

        placementAds.putEntry(placementId, offer, ads);
        placementAds.currentPlacement = placementId;
        // A newly created PlacementAds becomes visible to readers only here.
        unitCaches.put(unitId, placementAds);

        // Pruning runs after the put and skips placementId, so the new entry survives; the restore
        // below then puts back its used flag.
        placementAds.pruneUsedExcept(placementId);
        if (used) {
            placementAds.markEntryUsed(placementId);

        }
    }

    /**
     * 更新Ads
     */
    public final void removeAd(String unitId, String placementId, AdBid2 ad) {
        synchronized (this) {
            PlacementAds placementAds = unitCaches.get(unitId);
            if (placementAds != null) {
                // Wraps the single bid in a list so it can reuse the list-based removal.
                List adList = new ArrayList(2);
                adList.add(ad);
                placementAds.removeAds(placementId, adList);
            }
        }
    }

    /**
     * 更新Ads
     */
    public final void addAds(String unitId, String placementId, List<AdBid2> ads) {
        synchronized (this) {
            PlacementAds placementAds = unitCaches.get(unitId);
            if (placementAds != null) {
                for (AdBid2 ad : ads) {
                    placementAds.addAd(placementId, ad);
                }
            }
        }
    }

    public final synchronized void markUsed(String unitId, String placementId) {
        PlacementAds placementAds = unitCaches.get(unitId);
        if (placementAds == null) return;
        placementAds.markEntryUsed(placementId);
    }

    /**
     * Returns a copy of the current placement's bids, so callers may change it freely; the
     * fallback returns the loaded response's list without copying it here.
     */
    public final List<AdBid2> getAllAds(String unitId) {
        String placementId = getPlacementId(unitId);
        List<AdBid2> ads = getAds(unitId, placementId);

        if (ads != null) {
            List<AdBid2> copyAds = new ArrayList<>();
            copyAds.addAll(ads);
            return copyAds;
        } else {
            AdResponse response = AdCacheManager.getInstance(InitManager.getInstance().getContext()).loadAd(unitId);
            if (response == null) return null;
            return response.getAds();
        }

    }

    public final String getPlacementId(String unitId) {
        PlacementAds placementAds = unitCaches.get(unitId);
        // Empty string when the unit has nothing cached.
        return placementAds != null
                ? placementAds.currentPlacement : "";
    }


}
