/*
 * Static checks over ad unit entries: whether a list holds a bidded unit, whether a unit's network
 * firm id is one of fixed values, and whether a unit already has a loaded ad or an unexpired bid
 * offer. hasCachedOrReady reads the LoadedAdCache and BidCache singletons; the other methods read
 * only their arguments.
 */
package com.anythink.core.common.util;

import com.anythink.core.bid.BidCache;
import com.anythink.core.common.LoadedAdCache;
import com.anythink.core.common.ad.AdBid2;
import com.anythink.core.common.ad.BidOffer;

import java.util.List;

public final class AdCheckUtil {

    /**
     * Null elements are skipped, and a null or empty list gives false.
     */
    public static boolean containsBiddingUnit(List<AdBid2> units) {
        if (units != null) {
            final int size = units.size();
            for (int i = 0; i < size; i++) {
                AdBid2 unit = units.get(i);
                if (unit != null && unit.isBidded()) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isSpecialUnitType(AdBid2 unit) {
        if (unit == null) {
            return false;
        }
        return unit.getNetworkFirmId() == 66 || unit.getNetworkFirmId() == 6;
    }

    public static boolean isStandardUnit(AdBid2 unit) {
        return unit.getNetworkFirmId() == 15 && !unit.isBidded();
    }

    public static boolean hasCachedOrReady(String scene, AdBid2 unit) {
        if (unit == null) {
            return false;
        }
        // A loaded ad for this scene is found first, so an expired bid offer does not matter once
        // an ad is loaded.
        if (LoadedAdCache.getInstance().get(scene, unit) != null) {
            return true;
        }
        BidOffer bc = BidCache.getInstance().getBidOffer(unit);
        return bc != null && !bc.isExpired();
    }
}
