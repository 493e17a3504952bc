package com.anythink;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.anythink.basead.click.AdEventDispatcher;
import com.anythink.basead.click.AdOfferHelper;
import com.anythink.core.common.ad.ExtAdInfo;
import com.anythink.core.common.ad.PlacementSettings;
import com.anythink.core.common.ad.TrackUrlBuilder;
import org.junit.Test;

public class OfferClickRulesTest {
    @Test
    public void flagFollowsPlacementSwitchForExtAdsAndOfferStatusOtherwise() {
        PlacementSettings settings = new PlacementSettings();
        settings.switchMode = 1;
        assertTrue(AdOfferHelper.isFlagEnabled(new ExtAdInfo(), settings));
        settings.switchMode = 0;
        assertFalse(AdOfferHelper.isFlagEnabled(new ExtAdInfo(), settings));

        TrackUrlBuilder offer = new TrackUrlBuilder();
        offer.setStatus(1);
        assertTrue(AdOfferHelper.isFlagEnabled(offer, settings));
        offer.setStatus(2);
        assertFalse(AdOfferHelper.isFlagEnabled(offer, settings));
    }

    @Test
    public void eventsWithoutASceneAreIgnored() {
        AdEventDispatcher dispatcher = new AdEventDispatcher(null);
        dispatcher.notifyEvent18(null, "v");
        dispatcher.removeAd(null, "v");
    }
}
