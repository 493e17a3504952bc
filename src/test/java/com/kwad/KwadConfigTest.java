package com.kwad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kwad.components.ad.reward.kwai.RewardConfigHelper;
import com.kwad.sdk.core.config.AdConfig;

import org.json.JSONObject;
import org.junit.Test;

/** Config items created by the initConfigList methods take their values from a config JSON (keys stay hidden). */
public class KwadConfigTest {
    @Test
    public void configJsonSetsItemsAndMissingKeysRestoreDefaults() throws Exception {
        AdConfig.initConfigList();
        JSONObject config = new JSONObject();
        config.put("ARYEEgEXIBgaAycaAwA", "watch to the end");
        config.put("ABscAQclGhcWHDUcHx8cBCEWBBIBFyMfEgogBwofFg", 3);
        AdConfig.loadConfig(config);
        assertEquals("watch to the end", RewardConfigHelper.getRewardText());
        assertTrue(RewardConfigHelper.isRewardModeOrderCard());

        AdConfig.loadConfig(new JSONObject());
        assertEquals("", RewardConfigHelper.getRewardText());
        assertFalse(RewardConfigHelper.isRewardModeOrderCard());
        assertEquals(3000L, RewardConfigHelper.getRewardTimeoutMs());
    }
}
