package com.anythink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.anythink.core.common.ad.AdBid2;
import com.anythink.core.common.ad.BidOffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import strings.codec.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class BidOrderTest {

    private static BidOffer offer(double price, double sortPrice) {
        BidOffer o = new BidOffer(true, price, "t" + price, "https://w", "https://l", "", "");
        o.sortPrice = sortPrice;
        return o;
    }

    @Test
    public void offersSurviveJsonAndSortHighestSortPriceFirst() {
        BidOffer a = offer(1.0, 1.5);
        a.firmId = 8;
        a.scale = 0.5;
        BidOffer back = BidOffer.fromJson(a.toJson());
        assertEquals(1.5, back.sortPrice, 0);
        assertEquals(1.0, back.getPrice(), 0);
        assertEquals(8, back.firmId);
        assertEquals("t1.0", back.token);
        assertTrue(back.isSuccess);
        assertNull(BidOffer.fromJson("not json"));

        BidOffer b = offer(3.0, 3.0);
        BidOffer c = offer(2.0, 2.0);
        List<BidOffer> offers = new ArrayList<>(Arrays.asList(a, b, c));
        Collections.sort(offers);
        assertEquals(Arrays.asList(b, c, a), offers);
        assertEquals(-1, a.compareTo(null));
    }

    @Test
    public void offerStoredWithoutScaleKeepsItsSortPriceAndClickUrlWhenStoredAgain() throws Exception {
        BidOffer a = offer(1.0, 1.5);
        a.clickUrl = "https://c";
        JSONObject stored = new JSONObject(a.toJson());
        stored.remove(StringDecoder.decode("EAYBLAESBxY"));
        BidOffer restored = BidOffer.fromJson(stored.toString());
        BidOffer back = BidOffer.fromJson(restored.toJson());
        assertEquals(1.5, back.sortPrice, 0);
        assertEquals("https://c", back.clickUrl);
    }

    @Test
    public void bidsOrderByTheirOffersSortPrice() {
        AdBid2 low = new AdBid2();
        low.fillFromOffer(offer(1.0, 1.0), 0, 0, 0);
        AdBid2 high = new AdBid2();
        high.fillFromOffer(offer(0.5, 4.0), 0, 0, 0);
        List<AdBid2> bids = new ArrayList<>(Arrays.asList(low, high));
        Collections.sort(bids);
        assertSame(high, bids.get(0));
        assertEquals(4.0, high.getSortPrice(), 0);
    }
}
