package com.anythink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.reward.control.LoadFallbackCallback;
import com.anythink.expressad.reward.control.LoadListenerImpl;
import com.anythink.expressad.reward.control.LoadPostTask;
import com.anythink.expressad.reward.control.PostFailureTask;
import com.anythink.expressad.reward.control.ReportCallback;
import com.anythink.expressad.reward.control.RetryLoadListener;
import com.anythink.expressad.reward.control.RewardController;
import com.anythink.expressad.reward.control.RewardLoadCallback;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RewardLoadFailureTest {
    static final class Recorder implements ReportCallback {
        final List<String> errors = new ArrayList<>();
        int loads;
        public void onLoad() { loads++; }
        public void onComplete() { }
        public void onError(String msg) { errors.add(msg); }
    }

    private static RewardController controller(Recorder r) {
        RewardController c = new RewardController(RuntimeEnvironment.getApplication(), "unit", "placement");
        c.setReportCallback(r);
        return c;
    }

    @Test
    public void failedCampaignLoadThenFailedRetryReportsOnceAndCancelsPendingWork() {
        Recorder r = new Recorder();
        RewardController c = controller(r);
        CampaignInfo campaign = new CampaignInfo();
        campaign.ignoredFailTypes = Arrays.asList(3);
        RewardController.loadCampaigns(c, Arrays.asList(campaign));
        RewardLoadCallback load = new RewardLoadCallback(c, campaign, false, 1);
        c.loading = true;
        load.onFailure("unit", "req");                      // type 3 failures are ignored
        assertTrue(c.loading);
        assertTrue(r.errors.isEmpty());

        campaign.ignoredFailTypes = null;
        load.onFailure("unit", "req");                      // the campaign load fails and is reported
        load.onFailure("unit", "req");
        assertFalse(c.loading);
        assertEquals(1, r.errors.size());

        RetryLoadListener retry = new RetryLoadListener(new LoadPostTask(load, "task", "unit", "url"));
        RewardController.getHandler(c).sendEmptyMessageDelayed(5, 60_000);
        retry.onFailure("placement", "unit");               // the retried page load fails too
        retry.onFailure("placement", "unit");
        assertFalse(RewardController.getHandler(c).hasMessages(5));
        assertEquals(2, r.errors.size());
        assertTrue(r.errors.get(1).endsWith("unit"));
    }

    @Test
    public void fallbackPageFailureIsReportedOnceUnlessItsTypeIsIgnored() {
        Recorder r = new Recorder();
        RewardController c = controller(r);
        PostFailureTask task = new PostFailureTask();
        task.listener = new LoadListenerImpl(c, false, null, 0);
        task.campaign = new CampaignInfo();
        task.campaign.ignoredFailTypes = Arrays.asList(3);
        LoadFallbackCallback fallback = new LoadFallbackCallback(task);
        fallback.onFailure("unit", "boom");
        assertTrue(r.errors.isEmpty());

        task.campaign.ignoredFailTypes = Arrays.asList(1);
        fallback.onFailure("unit", "boom");
        fallback.onFailure("unit", "boom");
        assertEquals(Arrays.asList(r.errors.get(0)), r.errors);
        assertTrue(r.errors.get(0).endsWith("boom"));
        assertEquals(0, r.loads);
    }
}
