package com.anythink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.bid.BidManager;
import com.anythink.core.bid.BiddingRequest;
import com.anythink.core.common.AdSourceLoader;
import com.anythink.core.common.ad.AdBid2;
import com.anythink.core.common.ad.AdOfferInfo;
import com.anythink.core.common.ad.AdRequestConfig;
import com.anythink.core.common.ad.BidOffer;
import com.anythink.core.config.AdResponse;
import com.anythink.core.response.AdResponseManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class BidManagerTest {

    private static AdBid2 unit(String id, double price, String token) {
        AdBid2 b = new AdBid2();
        b.unitId = id;
        b.price = price;
        b.token = token;
        return b;
    }

    @Test
    public void bidResultsComeBackHighestEcpmFirstAndPricedErrorUnitsCountAsWins() {
        AdRequestConfig config = new AdRequestConfig();
        config.placementId = "p1";
        config.requestId = "r1";
        config.adSources = new ArrayList<>();
        config.unitConfig = new AdOfferInfo();
        config.status = 8;
        AdResponseManager.getInstance(null).responses.put("p1", new AdResponse());
        BidManager manager = new BidManager(config);
        List<List<AdBid2>> got = new ArrayList<>();
        manager.callback = new AdSourceLoader.AdSourceCallback() {
            public void onLoadFinished(String r, List<AdBid2> a, List<AdBid2> b) { }
            public void onAdExpired(String r) { }
            public void onLoadStarted(String r) { }
            @Override public void onBidResult(String r, List<AdBid2> wins, List<AdBid2> fails) {
                assertEquals("r1", r);
                got.add(new ArrayList<>(wins));
                got.add(new ArrayList<>(fails));
            }
        };
        AdBid2 low = unit("a", 1.0, "t"), high = unit("b", 3.0, "t"), pricedError = unit("c", 2.0, "t"), emptyError = unit("d", 5.0, "");
        BidManager.onUnitsLoaded(manager, 1, new ArrayList<>(Arrays.asList(low, high)),
                new ArrayList<>(Arrays.asList(pricedError, emptyError)));
        assertEquals(Arrays.asList(high, pricedError, low), got.get(0));
        assertEquals(Arrays.asList(emptyError), got.get(1));
    }

    @Test
    public void successfulBidOfferIsCreatedNowAndExpiresAfterItsCacheTime() {
        AdRequestConfig config = new AdRequestConfig();
        config.adSources = new ArrayList<>();
        List<BidOffer> offers = new ArrayList<>();
        BiddingRequest request = new BiddingRequest(config) {
            @Override public double adjustPrice(Object price, AdBid2 bid) { return 2.0; }
            @Override public void attachOffer(AdBid2 bid, BidOffer offer) { offers.add(offer); }
        };
        AdBid2 bid = unit("a", 1.0, "t");
        bid.cacheKeyTime = 1800000;
        long before = System.currentTimeMillis();
        request.onBidResult(bid, new ATBiddingResult(true, 2.0, "t", ""), 10);
        BidOffer offer = offers.get(0);
        assertTrue(offer.createTime >= before && offer.createTime <= System.currentTimeMillis());
        assertEquals(offer.createTime + 1800000, offer.expireTime, 1000);
    }
}
