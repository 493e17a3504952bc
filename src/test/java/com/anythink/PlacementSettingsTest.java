package com.anythink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.anythink.core.common.ad.PlacementSettings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlacementSettingsTest {

    @Test
    public void modesComeInOneBasedAndOptionalKeysOnlyWhenPresent() {
        // Keys are the SDK's hidden strings, which pass through undecoded on both sides.
        PlacementSettings s = PlacementSettings.fromJson(
                "{\"BSwQ\":2,\"FiwQLBI\":3,\"EhgsEBUe\":1,\"EB4\":2,\"HywcLB0GHg\":5,\"HxcsBw\":3000,\"HAEsBw\":7200,"
                        + "\"EgcsEB8sAAQ\":4,\"ABsYLAcaHhY\":99}");
        assertEquals(1, s.requestMode);
        assertEquals(2, s.cacheMode);
        assertEquals(0, s.refreshMode);
        assertEquals(1, s.getSwitchMode());
        assertEquals(5, s.getMaxRequests());
        assertEquals(3000, s.loadTimeout);
        assertEquals(7200L, s.cacheDuration);
        assertEquals(4, s.loadFailLimit);
        assertEquals(99L, s.updateInterval);
        assertEquals(0, s.loadFailWindow);
        assertNull(s.extraConfig);
        assertNull(PlacementSettings.fromJson(""));
    }
}
