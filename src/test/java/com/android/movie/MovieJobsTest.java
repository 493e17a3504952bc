package com.android.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.media.App;
import com.android.movie.adv.activity.AdvActivity;
import com.android.movie.adv.activity.ForegStartActivity;
import com.android.movie.entity.AppConfig;
import com.android.movie.entity.UserInfo;
import com.android.movie.main.activity.MainActivity;
import com.android.movie.main.fragment.MineFragment;
import com.android.movie.movie.entity.Tabs;
import com.android.movie.movie.entity.Video;
import com.android.movie.movie.ui.activity.VideoDetailsActivity;
import com.android.movie.movie.ui.dialog.SuperUserDialog;
import com.android.movie.movie.ui.fragment.VideoFragment;
import com.brooch.disproof.criticism.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.ad.constant.AdConstants;
import app.config.ConfigManager;
import app.session.AppHelper;
import app.session.UserSession;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The movie tree's jobs, from the Application in the manifest on.
 */
@RunWith(RobolectricTestRunner.class)
public class MovieJobsTest {

    @After
    public void reset() {
        ConfigManager.instance = null;
        UserSession.instance = null;
        AppHelper.instance = null;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void useConfig(String json) {
        ConfigManager.getInstance().setConfig(new Gson().fromJson(json, AppConfig.class));
    }

    @Test
    public void splashAsksForTheConfigAndOffersARetryWhenTheRequestFails() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // ConfigManager -> ApiService -> UrlRequest -> ApiClient: signing needs a digest whose
        // name is a hidden string, so the request fails before it leaves and a retry is offered.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
        assertNotNull(((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE));
    }

    @Test
    public void splashRetryDialogStaysUntilRetryIsTapped() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void returningToTheForegroundShowsTheAdTheCountersAskFor() {
        useConfig("{\"change_app_ad_config\":{\"full_screen_ad\":\"0\",\"table_screen_ad\":\"0\",\"start_screen_ad\":\"1\"}}");
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        screen.pause().stop();
        screen.start();
        Intent next = shadowOf(App.getInstance()).getNextStartedActivity();
        assertEquals(ForegStartActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void adCountersGoFullThenInterstitialThenSplashAndRefill() {
        useConfig("{\"change_app_ad_config\":{\"full_screen_ad\":\"2\",\"table_screen_ad\":\"1\",\"start_screen_ad\":\"1\"}}");
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            types.add(AppHelper.getInstance().nextAdType());
        }
        assertEquals(List.of(1, 1, 2, 3, 1), types);
    }

    @Test
    public void filterTabsComeFromTheConfigWithTheFirstSelected() {
        assertTrue(ConfigManager.getInstance().getTypeTabs().isEmpty());
        useConfig("{\"tags_config\":{\"type\":[\"new\",\"hot\"],\"tags\":[\"all\"]}}");
        List<Tabs> types = ConfigManager.getInstance().getTypeTabs();
        assertEquals(2, types.size());
        assertTrue(types.get(0).isSelected());
        assertFalse(types.get(1).isSelected());
        assertEquals("all", ConfigManager.getInstance().getTagTabs().get(0).getText());
    }

    @Test
    public void userInfoKeepsHeldValuesAndGatesInterstitialsOnTheRemainingCount() {
        UserSession session = UserSession.getInstance();
        session.updateFromUserInfo(new Gson().fromJson("{\"userid\":\"7\",\"nickname\":\"Ann\",\"remain_num\":\"3\"}", UserInfo.class));
        session.updateFromUserInfo(new Gson().fromJson("{\"nickname\":\"\",\"remain_num\":\"0\"}", UserInfo.class));
        assertEquals("Ann", session.getNickname());
        assertEquals("7", session.getUserId());
        assertTrue(session.isRemainExhausted());
        assertFalse(App.getInstance().isVipShow());
    }

    @Test
    public void aVideoTappedWithNoUnlocksLeftOpensItsDetails() throws Exception {
        useConfig("{\"tabs\":[{\"target_id\":\"1\",\"text\":\"Video\"}]}");
        UserSession.getInstance().setRemainNum("0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        VideoFragment fragment = new VideoFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View item = new View(main);
        item.setTag(new Gson().fromJson("{\"id\":\"42\",\"image\":\"cover.png\",\"title\":\"Sea\"}", Video.class));
        fragment.videoAdapter.getOnItemClickListener().onItemClick(fragment.videoAdapter, item, 0);

        Intent next;
        do {
            next = shadowOf(App.getInstance()).getNextStartedActivity();
        } while (next != null && !VideoDetailsActivity.class.getName().equals(next.getComponent().getClassName()));
        assertNotNull(next);
        assertEquals("42", next.getStringExtra("Ghc"));

        VideoDetailsActivity details = Robolectric.buildActivity(VideoDetailsActivity.class, next).setup().get();
        assertEquals("Sea", ((TextView) details.findViewById(R.id.tv_title)).getText().toString());
        // its details request fails like every signed request, and the message is shown
        TextView tips = details.findViewById(R.id.tv_tips);
        waitFor(() -> !tips.getText().toString().equals(details.getString(R.string.liao_loading)));
        assertFalse(tips.getText().toString().equals(details.getString(R.string.liao_loading)));
    }

    @Test
    public void aVideoTabHearsDataChangesOnlyWhileItsViewLives() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoFragment fragment = new VideoFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        int[] redraws = new int[1];
        fragment.videoAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                redraws[0]++;
            }
        });
        App.getInstance().updateObservable(AdConstants.DATA_CHANGED);
        assertEquals(1, redraws[0]);

        host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        App.getInstance().updateObservable(AdConstants.DATA_CHANGED);
        assertEquals(1, redraws[0]);
    }

    @Test
    public void mineTabUnlockDialogAndAdScreenStopAtTheirHiddenNames() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // the mine tab's title colour and the ad screen's text colour are hidden strings
        assertThrows(IllegalArgumentException.class, () -> host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MineFragment()).commitNow());
        assertThrows(IllegalArgumentException.class, () -> Robolectric.buildActivity(AdvActivity.class).setup());
        // the dialogs ask for the window service by a hidden name and get none
        assertThrows(NullPointerException.class, () -> new SuperUserDialog(host).show());
    }
}
