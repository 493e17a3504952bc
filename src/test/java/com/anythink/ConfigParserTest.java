package com.anythink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.anythink.expressad.videocommon.setting.CacheConfig;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import strings.codec.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class ConfigParserTest {
    @Test
    public void parsesCacheConfigWithNamedValues() throws Exception {
        JSONObject json = new JSONObject()
                .put(StringDecoder.decode("EBIDHxoABw"), new JSONObject().put("a", 0).put("b", 7))
                .put(StringDecoder.decode("ARYEEgEX"), new JSONArray().put(new JSONObject()
                        .put(StringDecoder.decode("Ghc"), "k").put(StringDecoder.decode("HRIeFg"), "coin")
                        .put(StringDecoder.decode("Eh4cBh0H"), 3)))
                .put(StringDecoder.decode("AQYQBw"), 60);
        CacheConfig config = CacheConfig.parse(json.toString());
        assertEquals(1000, (int) config.getCountLimits().get("a"));
        assertEquals(7, (int) config.getCountLimits().get("b"));
        assertEquals("coin", config.getNamedValues().get("k").getName());
        assertEquals(3, config.getNamedValues().get("k").getWeight());
        assertEquals(60, config.retryInterval);
        assertEquals(43200, config.refreshInterval);
        assertNull(CacheConfig.parse(""));
    }
}
