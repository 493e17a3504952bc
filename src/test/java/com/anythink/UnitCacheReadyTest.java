package com.anythink;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.videocommon.cache2.CacheEntry;
import com.anythink.expressad.videocommon.cache2.UnitCacheController;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnitCacheReadyTest {
    @Test
    public void aCachedVideoIsReadyOnceItsShareIsDownloaded() {
        CacheEntry e = new CacheEntry(null, null, null, "u1");
        e.downloadUrl = "http://localhost:1/v.mp4";
        e.totalSize = 1000;
        e.downloadedSize = 499;
        assertFalse(UnitCacheController.isUsable(e, 50));
        e.downloadedSize = 500;
        assertTrue(UnitCacheController.isUsable(e, 50));

        // rate 0: ready without bytes, but only for a campaign with a video URL
        e.downloadedSize = 0;
        assertFalse(UnitCacheController.isUsable(e, 0));
        e.campaign = new CampaignInfo();
        e.campaign.videoUrl = "http://localhost:1/v.mp4";
        assertTrue(UnitCacheController.isUsable(e, 0));

        // nothing to download: ready at once
        e.downloadUrl = "";
        e.campaign = null;
        assertTrue(UnitCacheController.isUsable(e, 100));
    }
}
