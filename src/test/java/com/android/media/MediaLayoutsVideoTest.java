package com.android.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.media.comment.bean.VideoInfo;
import com.android.media.shortvideo.fragment.VideoListFragment;
import com.android.media.shortvideo.widget.FullScreenVideoPlayer;
import com.android.media.shortvideo.widget.VideoPlayerAvtivity;
import com.android.media.user.dialog.SuperUserDialog;
import com.android.media.user.widget.UserActivity;
import com.brooch.disproof.criticism.R;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.main.tabs.UserSession;

/** The video and VIP screens whose layouts held views of a type their code doesn't take. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MediaLayoutsVideoTest {

    private static VideoInfo video(String nickname, String title) {
        VideoInfo video = new VideoInfo();
        video.setId(nickname);
        video.setNickname(nickname);
        video.setTitle(title);
        video.setUrl("http://127.0.0.1:8080/" + nickname);
        return video;
    }

    @Test
    public void vipScreenAndDialogTakeTheirCountersAndPlayer() {
        // a new user: not VIP and no ads watched, so the screen shows its counters
        UserSession.getInstance().clearSession();
        UserActivity activity = Robolectric.buildActivity(UserActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.userInitView.getVisibility());
        assertNotNull(activity.userInitView.quarterText);
        assertNotNull(activity.videoView);

        // the dialog's views pass initViews; it then asks for the window service by a hidden name and gets none
        assertThrows(NullPointerException.class, () -> new SuperUserDialog(activity));
    }

    @Test
    public void videoPlayerBuildsAPageForEachVideo() {
        Intent intent = new Intent().putExtra("GQAcHQ", new Gson().toJson(
                Arrays.asList(video("Ann", "First clip"), video("Bob", "Second clip"))));
        ActivityController<VideoPlayerAvtivity> controller = Robolectric.buildActivity(VideoPlayerAvtivity.class, intent);
        // playback stops at the hidden name of the application lookup (AppUtils.getCurrentApplication)
        assertThrows(NullPointerException.class, controller::setup);

        RecyclerView pages = (RecyclerView) controller.get().pager.getChildAt(0);
        assertEquals(2, pages.getAdapter().getItemCount());
        FullScreenVideoPlayer first = (FullScreenVideoPlayer) pages.getChildAt(0);
        assertEquals("Ann", ((TextView) first.findViewById(R.id.user_tv_nickname)).getText().toString());
        assertNotNull(first.getController().bottomProgressBar);
    }

    @Test
    public void videoTabListLaysOutItsRows() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoListFragment fragment = new VideoListFragment("hot", 1);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.extraInt2 = 1;
        fragment.showVideoList(Collections.singletonList(video("Ann", "First clip")));
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = (RecyclerView) fragment.getViewById(R.id.recycler_view);
        View row = list.getChildAt(0);
        assertEquals("First clip", ((TextView) row.findViewById(R.id.item_desp)).getText().toString());
        assertEquals("Ann", ((TextView) row.findViewById(R.id.item_title)).getText().toString());
    }
}
