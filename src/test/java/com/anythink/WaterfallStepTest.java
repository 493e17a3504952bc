package com.anythink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.anythink.core.common.ad.ah;
import com.anythink.core.common.l.f_2;
import com.anythink.core.common.l.g_2;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;

// The serial waterfall BaseAdLoader2 runs through its queue: with one source allowed at a time,
// the next source is handed out only after the loading one ends (failed or timed out).
public class WaterfallStepTest {
    @Test
    public void failedSourceMovesLoadToNext() {
        ah first = LoadQueueTest.source(5, 0), second = LoadQueueTest.source(3, 0);
        g_2 record = new g_2();
        record.c = new com.anythink.core.c.d_2() {
            @Override public int k() { return 1; }   // serial mode
            @Override public int aa() { return 1; }  // one source at a time
        };
        record.d = new ArrayList<>(Arrays.asList(first, second));
        f_2 queue = new f_2(record);

        assertEquals(Arrays.asList(first), queue.b(1));
        queue.a(1, 1);                       // BaseAdLoader2.loadAd: first is loading
        assertTrue(queue.b(1).isEmpty());    // the next waits while it loads
        queue.a(-1, 1);                      // first failed or timed out
        assertEquals(Arrays.asList(second), queue.b(1));
    }
}
