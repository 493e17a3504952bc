package com.android.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import api.MediaServer;

import com.android.media.comment.bean.AppConfigBean;
import com.android.media.comment.bean.SuperDeblocking;
import com.android.media.comment.widget.BottomAdapter;
import com.android.media.film.fragment.MovieFragment;
import com.android.media.film.widget.MovieDetailsActivity;
import com.android.media.friend.fragment.BoxActivity;
import com.android.media.friend.fragment.GirlFriendFragment;
import com.android.media.picture.fragment.PhotoFragment;
import com.android.media.picture.bean.Photo;
import com.android.media.picture.bean.PhotoPan;
import com.android.media.shortvideo.fragment.VideoListFragment;
import com.android.media.shortvideo.fragment.VideoFragment;
import com.android.media.shortvideo.widget.FullScreenVideoPlayer;
import com.android.media.shortvideo.widget.VideoPlayerAvtivity;
import com.android.media.start.MainActivity;
import com.android.media.task.widget.TaskStatusActivity;
import com.android.media.user.widget.AnchorCenterActivity;
import com.android.media.user.fragment.UserCenterFragment;
import com.android.media.user.widget.UserActivity;
import com.brooch.disproof.criticism.R;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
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
 * The media tree's jobs, each from its screen, laid out, through the app's presenters and the media
 * API server stand-in (stubs/server), started once for these tests on the api_host address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MediaScreensTest {

    private static MediaServer server;

    /** Each test starts as a new user, not a super user. */
    @Before
    public void startServer() throws IOException {
        if (server == null) {
            server = MediaServer.start(ApiUrls.getInstance().getHost());
        }
        UserSession.getInstance().clearSession();
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
        UserSession.getInstance().clearSession();
    }

    /** Runs the main looper until the condition holds: answers come back on the io thread. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer from the server in time", done.getAsBoolean());
    }

    /** The media main screen once its config has come and its tabs are made. */
    private static MainActivity mainScreen() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> activity.tabBar.getChildCount() > 0);
        return activity;
    }

    /** A tab's screen in a host that is laid out. */
    private static FragmentActivity host(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /** What the laid-out rows of a list show in their view of the given id, top to bottom. */
    private static List<String> rowTexts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    @Test
    public void mainScreenShowsTheConfiguredTabsAndTheFirstTabsMovies() throws InterruptedException {
        MainActivity activity = mainScreen();
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < activity.tabBar.getChildCount(); i++) {
            tabs.add(((TextView) activity.tabBar.getChildAt(i)).getText().toString());
        }
        assertEquals(List.of("Movies", "Videos", "Photos", "Friends", "Me"), tabs);

        MovieFragment movies = (MovieFragment) ((BottomAdapter) activity.viewPager.getAdapter()).getItem(0);
        RecyclerView list = movies.getViewById(R.id.recycler_view);
        waitFor(() -> rowTexts(list, R.id.item_desp).size() > 1);
        assertEquals(List.of("New this week", "Harbour Lights"), rowTexts(list, R.id.item_desp).subList(0, 2));

        // The user is refreshed before the tabs are made, so the Me tab shows whom the server gave.
        UserCenterFragment me = (UserCenterFragment) ((BottomAdapter) activity.viewPager.getAdapter()).getItem(4);
        assertEquals("Guest", ((TextView) me.getViewById(R.id.user_tv_nickname)).getText().toString());
        assertTrue(((TextView) me.getViewById(R.id.user_tv_id)).getText().toString().matches("OjdJ\\d+"));
    }

    @Test
    public void movieDetailsShowTheDescriptionAndComments() throws InterruptedException {
        Intent intent = new Intent().putExtra("Ghc", "101").putExtra("BxoHHxY", "Harbour Lights");
        MovieDetailsActivity activity = Robolectric.buildActivity(MovieDetailsActivity.class, intent).setup().get();
        RecyclerView comments = activity.findViewById(R.id.recycler_view);
        waitFor(() -> comments.getChildCount() > 0);

        assertEquals("A night ferry, a missing letter and a town that keeps its secrets.",
                ((TextView) activity.findViewById(R.id.tv_desp)).getText().toString());
        assertEquals(List.of("Watched it twice.", "The ending got me."), rowTexts(comments, R.id.item_chat_content));
    }

    @Test
    public void channelListLoadsItsFirstPageThenTheNextAtItsEnd() throws InterruptedException {
        MainActivity activity = mainScreen();
        activity.tabBar.getChildAt(1).performClick();
        VideoFragment videos = (VideoFragment) ((BottomAdapter) activity.viewPager.getAdapter()).getItem(1);
        VideoListFragment dance = (VideoListFragment) videos.fragments.get(0);
        RecyclerView list = dance.getViewById(R.id.recycler_view);
        // page 1: ten videos, an ad item after every fourth (ad_item_config)
        waitFor(() -> list.getChildCount() > 0);
        assertEquals(List.of("Rooftop salsa", "Street popping"), rowTexts(list, R.id.item_desp).subList(0, 2));
        assertEquals(12, dance.adapter.getData().size());

        // at the end of the list its load-more module asks for the next page
        list.scrollToPosition(dance.adapter.getItemCount() - 1);
        waitFor(() -> rowTexts(list, R.id.item_desp).contains("Tap in the rain"));
    }

    @Test
    public void channelListRecreatedWithItsScreenLoadsItsChannelAgain() throws InterruptedException {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        screen.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new VideoListFragment("dance", 0)).commitNow();
        // rotation: Android makes the list again through its no-argument constructor
        screen.recreate();
        VideoListFragment dance = (VideoListFragment) screen.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        waitFor(() -> dance.adapter.getData().size() > 0);
        assertEquals("Rooftop salsa", dance.adapter.getData().get(0).getTitle());
    }

    @Test
    public void channelListRefreshedWhileItsPageIsOnItsWayKeepsThatPage() throws Exception {
        VideoListFragment dance = new VideoListFragment("dance", 0);
        host(dance); // page 1 is asked for at once
        // while it is on its way the user pulls the list down and taps its loading view
        Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(dance.swipeRefreshLayout)).onRefresh();
        dance.loadingView.findViewById(R.id.lv_root).performClick();
        waitFor(() -> !dance.presenter.isLoading());
        // page 1 is in, so the next load-more asks for page 2
        assertEquals(1, dance.page);
    }

    @Test
    public void likeOnThePlayerPageMarksTheVideoLiked() throws InterruptedException {
        VideoListFragment dance = new VideoListFragment("dance", 0);
        FragmentActivity channel = host(dance);
        RecyclerView rows = dance.getViewById(R.id.recycler_view);
        waitFor(() -> rows.getChildCount() > 0);
        // a super user's tap on a video opens the player (anyone else gets the VIP reminder)
        UserSession.getInstance().setIsVip("Qg");
        rows.getChildAt(0).performClick();
        ActivityController<VideoPlayerAvtivity> player =
                Robolectric.buildActivity(VideoPlayerAvtivity.class, shadowOf(channel).getNextStartedActivity());
        // playback stops at the hidden name of the application lookup (AppUtils.getCurrentApplication)
        assertThrows(NullPointerException.class, player::setup);

        FullScreenVideoPlayer page = (FullScreenVideoPlayer) ((RecyclerView) player.get().pager.getChildAt(0)).getChildAt(0);
        ImageView liked = page.findViewById(R.id.view_iv_collect);
        assertEquals("310", ((TextView) page.findViewById(R.id.view_tv_collect_num)).getText().toString());
        assertEquals(R.mipmap.ic_yjf_video_collect_lvc_false, shadowOf(liked.getDrawable()).getCreatedFromResId());
        page.findViewById(R.id.btn_collect).performClick();
        waitFor(() -> shadowOf(liked.getDrawable()).getCreatedFromResId() == R.mipmap.ic_vzf_video_collect_gyn_true);
    }

    @Test
    public void tapOnAVideoAfterAnAdItemPlaysThatVideo() throws InterruptedException {
        VideoListFragment dance = new VideoListFragment("dance", 0);
        FragmentActivity channel = host(dance);
        RecyclerView rows = dance.getViewById(R.id.recycler_view);
        waitFor(() -> rows.getChildCount() > 0);
        UserSession.getInstance().setIsVip("Qg");
        // page 1 has an ad item after every fourth video, so the item at position 5 is the fifth video
        rows.scrollToPosition(5);
        shadowOf(Looper.getMainLooper()).idle();
        rows.findViewHolderForAdapterPosition(5).itemView.performClick();
        ActivityController<VideoPlayerAvtivity> player =
                Robolectric.buildActivity(VideoPlayerAvtivity.class, shadowOf(channel).getNextStartedActivity());
        assertThrows(NullPointerException.class, player::setup);

        VideoPlayerAvtivity page = player.get();
        assertEquals(dance.adapter.getData().get(5).getTitle(), page.videos.get(page.pager.getCurrentItem()).getTitle());
    }

    @Test
    public void channelListShowsAnErrorWhenTheServerDoesNotAnswer() throws InterruptedException {
        server.stop();
        server = null; // the next test starts it again
        VideoListFragment dance = new VideoListFragment("dance", 0);
        host(dance);
        waitFor(() -> !dance.presenter.isLoading());

        assertEquals(ConfigLoader.getInstance().getConfig().getText_error(), dance.loadingView.contentText.getText().toString());
        assertEquals(R.mipmap.ic_zhfkd_list_erbal_error, shadowOf(dance.loadingView.imageView.getDrawable()).getCreatedFromResId());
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
        RecyclerView albums = fragment.getViewById(R.id.recycler_view);
        waitFor(() -> albums.getChildCount() > 0);
        assertEquals(List.of("Autumn in Kyoto", "Coastline", "City lights"), rowTexts(albums, R.id.item_title));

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
    public void watchedAdCountsTowardTheUsersLooks() throws InterruptedException {
        mainScreen(); // its config holds the deblocking texts
        UserActivity activity = Robolectric.buildActivity(UserActivity.class).setup().get();
        View close = activity.findViewById(R.id.btn_close);
        assertEquals(View.VISIBLE, close.getVisibility());

        // UserActivity's report once its reward ad is watched (no ad fills here), then its refresh
        SocialApi.updateLike(null, AdConstants.REWARD_DEBLOCKING, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                UserActivity.startDeblocking(activity);
            }
        });
        // one look counted: the screen may no longer be closed
        waitFor(() -> close.getVisibility() == View.GONE);
        assertEquals("1", UserSession.getInstance().getLookNum());
        assertEquals("Watch 2 more ads to unlock", ((TextView) activity.findViewById(R.id.tv_deblocking)).getText().toString());
    }

    @Test
    public void deblockingButtonWithoutItsConfigAnswersAgainOnceTheUserIsRefreshed() throws InterruptedException {
        AppConfigBean config = MainTabs.getInstance().getConfig();
        SuperDeblocking deblocking = config.getDeblocking();
        config.setDeblocking(null);
        try {
            UserActivity activity = Robolectric.buildActivity(UserActivity.class).setup().get();
            TextView label = activity.findViewById(R.id.tv_deblocking);
            String before = label.getText().toString();
            UserActivity.startDeblocking(activity);
            String requesting = ConfigLoader.getInstance().getConfig().getVip_requst();
            assertEquals(requesting, label.getText().toString());
            // the refreshed user is no super user: the button takes taps again
            waitFor(() -> !requesting.equals(label.getText().toString()));
            assertEquals(before, label.getText().toString());
        } finally {
            config.setDeblocking(deblocking);
        }
    }

    @Test
    public void userInfoRequestThatCannotReachTheServerReportsTheErrorText() throws InterruptedException {
        server.stop();
        server = null; // the next test starts it again
        final String[] error = new String[1];
        SocialApi.refreshUserInfo(new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onFailure(int code, String msg) {
                error[0] = code + " " + msg;
            }
        });
        waitFor(() -> error[0] != null);
        assertEquals("-1 Something went wrong", error[0]);
    }

    @Test
    public void girlFriendTabShowsItsMessages() throws InterruptedException {
        GirlFriendFragment fragment = new GirlFriendFragment(0);
        host(fragment);
        TextView first = fragment.getViewById(R.id.user_plush);
        // The config's step texts stand there until the server's messages replace them.
        waitFor(() -> first.getText().toString().equals("Lina sent you a flower"));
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
        assertEquals("WeChat", ((TextView) activity.findViewById(R.id.tv_sub_wechat)).getText().toString());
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
