package com.android.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.media.comment.bean.AppConfigBean;
import com.android.media.comment.bean.Tabs;
import com.android.media.friend.bean.GrilsBean;
import com.android.media.friend.bean.IntetionBeam;
import com.android.media.friend.fragment.BoxActivity;
import com.android.media.friend.fragment.GirlFriendFragment;
import com.android.media.start.MainActivity;
import com.android.media.task.widget.TaskStatusActivity;
import com.android.media.user.fragment.UserCenterFragment;
import com.brooch.disproof.criticism.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ad.provider.ConfigLoader;
import app.download.TaskManager;
import app.main.tabs.UserSession;

/** The media tree's screens, each fed the data its presenter or config would give. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MediaScreensTest {

    private static Tabs tab(String target, String text) {
        Tabs tab = new Tabs();
        tab.setTarget_id(target);
        tab.setText(text);
        return tab;
    }

    @Test
    public void mainScreenShowsOnePagePerConfiguredTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppConfigBean config = new AppConfigBean();
        config.setTabs(Arrays.asList(tab("5", "Me"), tab("9", "unknown"), tab("2", "Video")));
        activity.showConfig(config);
        shadowOf(Looper.getMainLooper()).idle();

        // target 9 names no screen and is left out; the rest keep their order and texts
        assertEquals(2, activity.viewPager.getAdapter().getCount());
        assertEquals("Me", ((TextView) activity.tabBar.getChildAt(0)).getText().toString());
        assertEquals("Video", ((TextView) activity.tabBar.getChildAt(1)).getText().toString());
        assertTrue(MainActivity.newTab(5, 0) instanceof UserCenterFragment);
        activity.tabBar.getChildAt(1).performClick();
        assertEquals(1, activity.viewPager.getCurrentItem());
    }

    @Test
    public void uiStringsComeFromTheNativeConfig() {
        // com.java.natives.Media.getJson (stubs/native) -> Base64 -> Gson -> Jsons
        assertEquals("Loading...", ConfigLoader.getInstance().getConfig().getText_loading());
    }

    @Test
    public void girlFriendTabShowsTheMessagesItsDataGives() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GirlFriendFragment fragment = new GirlFriendFragment(1);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        GrilsBean girls = new GrilsBean();
        girls.setMsg1("first");
        girls.setMsg2("second");
        fragment.showGirls(girls);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("first", ((TextView) fragment.getViewById(R.id.user_plush)).getText().toString());
        assertEquals("second", ((TextView) fragment.getViewById(R.id.user_light_money)).getText().toString());
    }

    @Test
    public void boxShowsTheContactCard() {
        BoxActivity activity = Robolectric.buildActivity(BoxActivity.class).setup().get();
        IntetionBeam card = new IntetionBeam();
        card.setAge("25");
        card.setWeixin("wx-id");
        card.setCity("Town");
        card.setSay("hello");
        activity.showIntion(card);

        assertEquals("25", ((TextView) activity.findViewById(R.id.box_age)).getText().toString());
        assertEquals("wx-id", ((TextView) activity.findViewById(R.id.box_wechat)).getText().toString());
        assertEquals("Town", ((TextView) activity.findViewById(R.id.box_town)).getText().toString());
        assertEquals("hello", ((TextView) activity.findViewById(R.id.box_tell)).getText().toString());
    }

    @Test
    public void userCenterShowsTheSessionNickname() {
        UserSession.getInstance().setNickname("Neo");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserCenterFragment fragment = new UserCenterFragment();
        fragment.extraInt1 = 1;
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, (Fragment) fragment).commitNow();

        assertEquals("Neo", ((TextView) fragment.getViewById(R.id.user_tv_nickname)).getText().toString());
    }

    @Test
    public void taskStatusAnswers101OnlyOnceTheTaskIsFinished() {
        Intent intent = new Intent().putExtra("BxoHHxY", "Install the app");
        TaskManager.getInstance().setFinished(false);
        TaskStatusActivity running = Robolectric.buildActivity(TaskStatusActivity.class, intent).setup().get();
        assertFalse(running.isFinishing());
        assertEquals("Install the app", ((TextView) running.findViewById(R.id.tv_title)).getText().toString());

        TaskManager.getInstance().setFinished(true);
        TaskStatusActivity done = Robolectric.buildActivity(TaskStatusActivity.class, intent).setup().get();
        assertTrue(done.isFinishing());
        assertEquals(101, shadowOf(done).getResultCode());
    }
}
