package com.anythink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.anythink.core.common.ad.ah;
import com.anythink.core.common.l.f_2;
import com.anythink.core.common.l.g_2;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;

// The ad-source queue BaseAdLoader2 loads from: deferred sources (l() == 8) are split off, and
// the price view stays in descending eCPM order with equal prices keeping their arrival order.
public class LoadQueueTest {
    static ah source(double ecpm, int step) {
        return new ah() {
            @Override public double ag() { return ecpm; }
            @Override public int l() { return step; }
        };
    }

    @Test
    public void queueSplitsDeferredSourcesAndOrdersByEcpm() {
        ah normal = source(3, 0), deferred = source(9, 8);
        g_2 record = new g_2();
        record.c = new com.anythink.core.c.d_2();
        record.d = new ArrayList<>(Arrays.asList(normal, deferred));
        f_2 queue = new f_2(record);
        assertEquals(Arrays.asList(normal), queue.a());
        assertEquals(Arrays.asList(deferred), queue.c());

        record.d = new ArrayList<>(Arrays.asList(normal));
        queue = new f_2(record);
        ah high = source(10, 0), equal = source(3, 0);
        queue.a(high);
        queue.a(equal);
        assertSame(high, queue.n.get(0));
        assertEquals(Arrays.asList(high, normal, equal), queue.n);
    }
}
