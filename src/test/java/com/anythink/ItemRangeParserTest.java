package com.anythink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.anythink.expressad.videocommon.c.ItemRange;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import strings.codec.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class ItemRangeParserTest {
    @Test
    public void parsesRangesAndRejectsEmpty() throws Exception {
        JSONArray arr = new JSONArray()
                .put(new JSONObject().put(StringDecoder.decode("Ghc"), 3).put(StringDecoder.decode("BxoeFhwGBw"), 9))
                .put(new JSONObject());
        List<ItemRange> list = ItemRange.parseList(arr);
        assertEquals(2, list.size());
        assertEquals(3, list.get(0).getStart());
        assertEquals(9, list.get(0).getEnd());
        assertNull(list.get(0).info);
        assertEquals(0, list.get(1).getEnd());
        assertNull(ItemRange.parseList(new JSONArray()));
    }
}
