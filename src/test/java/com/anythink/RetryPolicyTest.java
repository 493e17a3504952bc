package com.anythink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.anythink.expressad.foundation.request.DefaultRetryPolicy;
import org.junit.Test;

public class RetryPolicyTest {
    @Test
    public void retriesUpToMaxThenStops() {
        DefaultRetryPolicy policy = new DefaultRetryPolicy(1000, 2000, 3000, 500, 2);
        assertTrue(policy.retry());
        assertTrue(policy.retry());
        assertFalse(policy.retry());
        assertEquals(3, policy.getRetryCount());
    }
}
