package com.anythink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.anythink.core.api.AdError;
import com.anythink.core.common.http.RequestCallback;
import com.anythink.core.common.request.ServerBidRequest;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServerBidRetryTest {

    @Test
    public void aFailedBidIsRetriedOnceThroughTheFirstLoadsCallback() {
        ServerBidRequest request = new ServerBidRequest(RuntimeEnvironment.getApplication(), 1, "p1", null, null);
        List<Integer> errors = new ArrayList<>();
        request.callback = new RequestCallback() {
            public void onLoadStart(int id) { }
            public void onLoadFinish(int id, Object result) { }
            public void onLoadError(int id, String message, AdError error) { errors.add(id); }
            public void onLoadCanceled(int id) { }
        };

        request.onFailed(new AdError("9999", "", "", ""));

        // The retry loads again (no bid URL here, so it fails) and tells the same callback once;
        // that second failure is reported, not retried.
        assertTrue(request.retried);
        assertEquals(1, errors.size());
    }
}
