package com.anythink;

import static org.junit.Assert.assertEquals;

import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.foundation.entity.VideoTracking;
import com.anythink.expressad.video.module.report.VideoReporter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoTrackingReportTest {
    @Test
    public void percentageUrlsFireOnceTheirShareIsPlayedAndAreDropped() {
        CampaignInfo c = new CampaignInfo();
        c.setUnitId("u1");
        c.videoTracking = new VideoTracking();
        c.videoTracking.percentageUrls = new ArrayList<>();
        Map<Integer, String> quarter = new HashMap<>();
        quarter.put(25, "http://localhost:1/q");
        Map<Integer, String> threeQuarters = new HashMap<>();
        threeQuarters.put(75, "http://localhost:1/t");
        c.videoTracking.percentageUrls.add(quarter);
        c.videoTracking.percentageUrls.add(threeQuarters);

        VideoReporter.reportTimedUrls(RuntimeEnvironment.getApplication(), c, 8, 40, 1); // 22%: nothing yet
        assertEquals(2, c.videoTracking.percentageUrls.size());
        VideoReporter.reportTimedUrls(RuntimeEnvironment.getApplication(), c, 9, 40, 1); // 25%: the quarter fires
        assertEquals(1, c.videoTracking.percentageUrls.size());
        assertEquals(threeQuarters, c.videoTracking.percentageUrls.get(0));
        VideoReporter.reportTimedUrls(RuntimeEnvironment.getApplication(), c, 39, 0, 1); // no duration: ignored
        assertEquals(1, c.videoTracking.percentageUrls.size());
    }
}
