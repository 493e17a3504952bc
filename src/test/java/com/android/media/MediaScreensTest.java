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

import api.MediaServer;

import com.android.media.comment.bean.VideoInfo;
import com.android.media.comment.bean.Tabs;
import com.android.media.film.fragment.MovieFragment;
import com.android.media.film.widget.MovieDetailsActivity;
import com.android.media.friend.fragment.BoxActivity;
import com.android.media.friend.fragment.GirlFriendFragment;
import com.android.media.picture.fragment.PhotoFragment;
import com.android.media.picture.bean.Photo;
import com.android.media.picture.bean.PhotoPan;
import com.android.media.shortvideo.bean.LikeInfo;
import com.android.media.shortvideo.fragment.VideoListFragment;
import com.android.media.start.MainActivity;
import com.android.media.task.widget.TaskStatusActivity;
import com.android.media.user.fragment.UserCenterFragment;
import com.android.media.user.widget.AnchorCenterActivity;
import com.brooch.disproof.criticism.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ad.constant.AdConstants;
import app.ad.provider.ConfigLoader;
import app.api.ApiUrls;
import app.api.SocialApi;
import app.api.callback.ResultCallback;
import app.common.core.photo.contract.IPhotoView;
import app.common.core.photo.presenter.PhotoPresenter;
import app.download.TaskManager;
import app.main.tabs.MainTabs;
import app.main.tabs.UserSession;

/**
 * The media tree's jobs, each from its screen (or its caller where the screen's layout does not
 * open yet) through the app's presenters and the media API server stand-in (stubs/server), started
 * once for these tests on the api_host address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MediaScreensTest {

    private static MediaServer server;

    @Before
    public void startServer() throws IOException {
        if (server == null) {
            server = MediaServer.start(ApiUrls.getInstance().getHost());
        }
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Runs the main looper until the condition holds: answers come back on the io thread. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer from the server in time", done.getAsBoolean());
    }

    /** A host resumed but not laid out: item_video_list's rows fail to bind on layout (issue 10). */
    private static FragmentActivity host(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).create().start().resume().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /** A SocialApi callback that keeps what it is given. */
    private static class Answer extends ResultCallback {
        Object data;
        String error;

        @Override
        public void onSuccess(Object data) {
            this.data = data;
        }

        @Override
        public void onError(int code, String msg) {
            error = code + " " + msg;
        }
    }

    @Test
    public void mainScreenShowsTheConfiguredTabsAndTheFirstTabsMovies() throws InterruptedException {
        // Not laid out, so its pager makes no pages: the video tab's rows fail to bind (issue 10).
        // The first tab is made the way showConfig makes it.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().start().postCreate(null).resume().get();
        waitFor(() -> activity.tabBar.getChildCount() > 0);

        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < activity.tabBar.getChildCount(); i++) {
            tabs.add(((TextView) activity.tabBar.getChildAt(i)).getText().toString());
        }
        assertEquals(List.of("Movies", "Videos", "Photos", "Friends", "Me"), tabs);
        Tabs first = MainTabs.getInstance().getConfig().getTabs().get(0);
        MovieFragment movies = (MovieFragment) MainActivity.newTab(Integer.parseInt(first.getTarget_id()), 0);
        host(movies);
        waitFor(() -> movies.adapter.getData().size() > 0);
        assertEquals("New this week", movies.adapter.getData().get(0).getTitle());
        assertEquals("Harbour Lights", movies.adapter.getData().get(1).getTitle());
    }

    @Test
    public void movieDetailsShowTheDescriptionAndComments() throws InterruptedException {
        Intent intent = new Intent().putExtra("Ghc", "101").putExtra("BxoHHxY", "Harbour Lights");
        MovieDetailsActivity activity = Robolectric.buildActivity(MovieDetailsActivity.class, intent).setup().get();
        waitFor(() -> activity.anchorDetails != null);

        assertEquals("A night ferry, a missing letter and a town that keeps its secrets.",
                ((TextView) activity.findViewById(R.id.tv_desp)).getText().toString());
        assertEquals(2, activity.commentAdapter.getData().size());
        assertEquals("Mia", activity.commentAdapter.getData().get(0).getName());
    }

    @Test
    public void channelListLoadsItsFirstPageThenTheNext() throws InterruptedException {
        VideoListFragment fragment = new VideoListFragment("dance", 0);
        host(fragment);
        // page 1: ten videos, an ad item after every fourth (ad_item_config)
        waitFor(() -> fragment.adapter.getData().size() > 0);
        assertEquals(12, fragment.adapter.getData().size());
        assertEquals("Rooftop salsa", fragment.adapter.getData().get(0).getTitle());

        // what its load-more listener does at the end of the list, which is not laid out (issue 10)
        fragment.extraInt2++;
        fragment.presenter.loadVideoList("dance", fragment.extraInt2, null, true);
        waitFor(() -> fragment.adapter.getData().size() > 12);
        assertEquals("Tap in the rain", fragment.adapter.getData().get(fragment.adapter.getData().size() - 1).getTitle());
    }

    @Test
    public void likeMarksTheVideoAndAddsToItsCount() throws InterruptedException {
        // FullScreenVideoPlayer's calls: its layout does not open yet (issue 10)
        Answer before = new Answer();
        SocialApi.loadVideoInfo("5", null, before);
        waitFor(() -> before.data != null || before.error != null);
        int count = Integer.parseInt(((VideoInfo) before.data).getUp_num());

        Answer like = new Answer();
        SocialApi.loadLikeInfo("5", like);
        waitFor(() -> like.data != null || like.error != null);
        assertEquals("Qg", ((LikeInfo) like.data).getUp());
        assertEquals(String.valueOf(count + 1), ((LikeInfo) like.data).getUp_num());

        Answer after = new Answer();
        SocialApi.loadVideoInfo("5", null, after);
        waitFor(() -> after.data != null || after.error != null);
        assertEquals("Qg", ((VideoInfo) after.data).getUp());
        assertEquals(String.valueOf(count + 1), ((VideoInfo) after.data).getUp_num());
    }

    @Test
    public void anchorPageShowsTheProfileAndVideos() throws InterruptedException {
        Intent intent = new Intent().putExtra("Ghc", "20001");
        AnchorCenterActivity activity = Robolectric.buildActivity(AnchorCenterActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_user_name);
        waitFor(() -> name.getText().length() > 0 && activity.bannerAdapter.getRealCount() > 0);

        assertEquals("Kim", name.getText().toString());
        assertEquals("Dancing every day", ((TextView) activity.findViewById(R.id.tv_user_signtrue)).getText().toString());
        assertEquals(4, activity.bannerAdapter.getRealCount());
        waitFor(() -> activity.mediaView.miniAdapter.getData().size() > 0);
        assertEquals("Desert night sky", activity.mediaView.miniAdapter.getData().get(3).getTitle());
    }

    @Test
    public void photoTabShowsTheAlbumsAndSavingOneGivesItsPan() throws InterruptedException {
        PhotoFragment fragment = new PhotoFragment(0);
        host(fragment);
        waitFor(() -> fragment.adapter.getData().size() > 0);
        assertEquals(3, fragment.adapter.getData().size());
        assertEquals("Coastline", fragment.adapter.getData().get(1).getTitle());

        // PictureActivity's save, once its reward ad is watched (no ad fills here): its success dialog
        // stops at BaseDialog's hidden window-service name, so the answer is taken at the view callback
        PhotoPan[] pan = new PhotoPan[1];
        PhotoPresenter presenter = new PhotoPresenter();
        presenter.attachView(new IPhotoView() {
            @Override public void showPhotoList(List<Photo> photos) { }
            @Override public void showPhotoPan(PhotoPan photoPan) { pan[0] = photoPan; }
            @Override public void showLoading(String tag, String msg) { }
            @Override public void showError(String tag, int code, String msg) { }
            @Override public void complete(String tag) { }
        });
        presenter.requestPhotoPan("2");
        waitFor(() -> pan[0] != null);
        assertEquals("Code: c0a5 - 24 photos, 31 MB", pan[0].getDownload_info());
    }

    @Test
    public void watchedAdCountsTowardTheUsersLooksAndTheUserTabShowsTheUser() throws InterruptedException {
        // UserActivity's calls: its layout does not open yet (issue 10)
        Answer first = new Answer();
        SocialApi.refreshUserInfo(first);
        waitFor(() -> first.data != null || first.error != null);
        int looks = Integer.parseInt(UserSession.getInstance().getLookNum());

        Answer report = new Answer();
        SocialApi.updateLike(null, AdConstants.AD_DEBLOCKING, report);
        waitFor(() -> report.data != null || report.error != null);
        Answer then = new Answer();
        SocialApi.refreshUserInfo(then);
        waitFor(() -> then.data != null || then.error != null);
        assertEquals(String.valueOf(looks + 1), UserSession.getInstance().getLookNum());

        UserCenterFragment fragment = new UserCenterFragment();
        fragment.extraInt1 = 1;
        host(fragment);
        assertEquals("Guest", ((TextView) fragment.getViewById(R.id.user_tv_nickname)).getText().toString());
    }

    @Test
    public void girlFriendTabShowsItsMessages() throws InterruptedException {
        GirlFriendFragment fragment = new GirlFriendFragment(0);
        host(fragment);
        TextView first = (TextView) fragment.getViewById(R.id.user_plush);
        waitFor(() -> first.getText().length() > 0);

        assertEquals("Lina sent you a flower", first.getText().toString());
        assertEquals("Ivy is nearby and online", ((TextView) fragment.getViewById(R.id.user_light_money)).getText().toString());
    }

    @Test
    public void boxShowsTheContactCard() throws InterruptedException {
        BoxActivity activity = Robolectric.buildActivity(BoxActivity.class).setup().get();
        TextView wechat = activity.findViewById(R.id.box_wechat);
        waitFor(() -> wechat.getText().length() > 0);

        assertEquals("lina_2024", wechat.getText().toString());
        assertEquals("24", ((TextView) activity.findViewById(R.id.box_age)).getText().toString());
        assertEquals("Lisbon", ((TextView) activity.findViewById(R.id.box_town)).getText().toString());
    }

    @Test
    public void uiStringsComeFromTheNativeConfig() {
        // com.java.natives.Media.getJson (stubs/native) -> Base64 -> Gson -> Jsons
        assertEquals("Loading...", ConfigLoader.getInstance().getConfig().getText_loading());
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
