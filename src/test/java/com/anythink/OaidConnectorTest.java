package com.anythink;

import static org.junit.Assert.assertTrue;

import com.anythink.china.oaid.OaidCallback;
import com.anythink.china.oaid2.OaidBindingConnector;
import com.anythink.china.oaid2.OaidServiceConnector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The vendor OAID connectors answer the callback as OaidHelper's wrapper takes it, even when the service never connects. */
@RunWith(RobolectricTestRunner.class)
public class OaidConnectorTest {
    @Test
    public void boundServicesThatNeverConnectStillAnswerTheCallback() throws Exception {
        // The main looper is not run, so neither bound service's connection arrives.
        CountDownLatch answered = new CountDownLatch(2);
        OaidCallback callback = new OaidCallback() {
            @Override
            public void onSuccess(String oaid, boolean onTime) {
                answered.countDown();
            }

            @Override
            public void onFail() {
                answered.countDown();
            }
        };
        new Thread(() -> new OaidServiceConnector(RuntimeEnvironment.getApplication()).connect(callback)).start();
        new Thread(() -> new OaidBindingConnector(RuntimeEnvironment.getApplication()).fetchOaid(callback)).start();
        assertTrue(answered.await(10, TimeUnit.SECONDS));
    }
}
