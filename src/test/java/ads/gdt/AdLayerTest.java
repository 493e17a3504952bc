package ads.gdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.media.comment.bean.AppConfigBean;
import com.android.media.platform.data.AdEvent;
import com.android.media.platform.data.AdvPostConfig;
import com.android.media.platform.data.PostConfig;
import com.android.movie.adv.activity.AdvActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.TimeUnit;

import app.ad.constant.AdConstants;
import app.ad.provider.RewardTipsManager;
import app.main.tabs.MainTabs;

@RunWith(RobolectricTestRunner.class)
public class AdLayerTest {

    private static PostConfig slot(String source, String code, String prob) {
        PostConfig config = new PostConfig();
        config.setAd_source(source);
        config.setAd_code(code);
        config.setProb(prob);
        return config;
    }

    private static AdvPostConfig rewardSlots(PostConfig... slots) {
        AdvPostConfig adv = new AdvPostConfig();
        adv.setAd_reward(new ArrayList<>(Arrays.asList(slots)));
        return adv;
    }

    @Test
    public void weightedPickSkipsZeroWeightAndRetryTakesFirstOtherCode() {
        AdConfigManager manager = AdConfigManager.getInstance();
        manager.setAdConfig(rewardSlots(slot(AdConstants.SOURCE_GDT, "A", "0"), slot(AdConstants.SOURCE_KS, "B", "1")));
        for (int i = 0; i < 20; i++) {
            assertEquals("B", manager.getRewardConfig().getAd_code());
        }
        // An unparsable weight counts as 1, so the first slot always wins.
        manager.setAdConfig(rewardSlots(slot(AdConstants.SOURCE_GDT, "A", "x"), slot(AdConstants.SOURCE_KS, "B", "1")));
        assertEquals("A", manager.getRewardConfig().getAd_code());
        // The retry takes the first slot whose code differs from the failed one.
        PostConfig retry = manager.getConfigExcluding(AdConstants.TYPE_REWARD, "A");
        assertEquals("B", retry.getAd_code());
        assertEquals(AdConstants.SOURCE_KS, retry.getAd_source());
    }

    @Test
    public void failedRewardLoadRetriesOnceWithAnotherCodeThenShowsError() {
        AdConfigManager.getInstance().reset();
        AdConfigManager.getInstance().setAdConfig(rewardSlots(
                slot(AdConstants.SOURCE_ADMANAGER2, "A", "1"), slot(AdConstants.SOURCE_ADMANAGER2, "B", "1")));
        AdvActivity activity = Robolectric.buildActivity(AdvActivity.class).get();

        activity.loadAd(AdConstants.TYPE_REWARD);

        assertTrue(activity.loadFailed);
        assertEquals(1, activity.loadCount);
        assertEquals("B", activity.adCode);
    }

    @Test
    public void movieReporterEventCarriesTheErrorCode() {
        final List<Runnable> queued = new ArrayList<>();
        app.ad.provider.AdReporter.getInstance().executor = new AbstractExecutorService() {
            @Override public void execute(Runnable command) { queued.add(command); }
            @Override public void shutdown() { }
            @Override public List<Runnable> shutdownNow() { return queued; }
            @Override public boolean isShutdown() { return false; }
            @Override public boolean isTerminated() { return false; }
            @Override public boolean awaitTermination(long timeout, TimeUnit unit) { return true; }
        };

        AdReporter.getInstance().reportWithCodeA(AdConstants.MODE_NONE, AdConstants.AD_INTERSTITIAL, AdConstants.AD_REWARD, "123", "40003", "no fill");

        assertEquals(1, queued.size());
        AdEvent event = ((app.ad.provider.AdReporter.AdEventTask) queued.get(0)).event;
        assertEquals("123", event.getAd_code());
        assertEquals("40003", event.getError_code());
        assertEquals(AdConstants.MODE_NONE, event.getAd_source());
    }

    @Test
    public void rewardTipShownTwiceForOneAdRepeatsOnce() {
        AppConfigBean before = MainTabs.getInstance().getConfig();
        MainTabs.getInstance().setConfigOnly(new Gson().fromJson(
                "{\"video_ad_popup\":{\"offon\":\"Qg\",\"video\":\"Watch to the end\",\"show_second\":\"2\"}}", AppConfigBean.class));
        RewardTipsManager tips = RewardTipsManager.getInstance();
        try {
            // RewardActivity's onEcpm runs from onShow and again from the SDK for the same ad
            tips.showRewardTips(AdConstants.VIDEO);
            tips.showRewardTips(AdConstants.VIDEO);
            int shown = ShadowToast.shownToastCount();

            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS); // show_second 2, plus 3

            assertEquals(shown + 1, ShadowToast.shownToastCount());
        } finally {
            tips.cancelHide();
            MainTabs.getInstance().setConfigOnly(before);
        }
    }
}
