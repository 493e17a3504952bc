/*
 * Shows one movie's details and a vertical player, loaded by the id passed in the launching
 * intent. parseIntent creates a FilmPresenter, which calls back into showAnchor, showDeblocking,
 * showLoading, showError and complete. showAnchor stores anchorDetails, builds the player, fills
 * in the text and comments, and starts playback when the mark matches. Unlocking runs either
 * through the controller's unlock tap, which requests deblocking silently, or through a confirm
 * dialog that first requests a reward ad; showDeblocking then unlocks at once or shows a progress
 * dialog. Pause, resume and stop follow the activity lifecycle through the shared
 * PlayerController.
 */
package com.android.media.film.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.res.EventTracker;
import app.ad.constant.AdConstants;
import app.ad.provider.AdConfigManager;
import app.ad.provider.ConfigLoader;
import app.ad.provider.RewardAdManager;
import app.ad.provider.ScreenUtils;
import app.film.presenter.FilmPresenter;
import app.film.view.FilmView;
import app.main.tabs.MainTabs;
import app.main.tabs.UserSession;
import app.session.ImageLoader;
import app.util.StringUtil;
import app.video.player.VideoPlayer;
import app.media.player.core.BasePlayer2;
import app.media.player.engine.PlayerActionListener;
import app.player.PlayerController;

import com.android.media.base.BaseActivity;
import com.android.media.film.adapter.CommentAdapter;
import com.android.media.film.bean.AnchorDetails;
import com.android.media.film.bean.Barrage;
import com.android.media.film.bean.Deblocking;
import com.android.media.film.bean.Movie;
import com.android.media.film.controller.MovieVerticalController;
import com.android.media.film.dialog.DeblockingResource;
import com.android.media.film.dialog.ProgressPosition;
import com.android.media.platform.data.PostConfig;
import com.android.media.platform.view.ExpressAdView;
import com.android.media.platform.view.LoadingView;
import com.android.movie.h5.WebViewActivity;
import com.android.player.base.BaseController;
import com.brooch.disproof.criticism.R;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

import strings.codec.StringDecoder;

public class MovieDetailsActivity extends BaseActivity<FilmPresenter> implements FilmView {

    public MovieVerticalPlayerView playerView;

    /**
     * Null until the first showAnchor.
     */
    public AnchorDetails anchorDetails;
    public DeblockingResource deblockingResource;

    public LoadingView detailsLoadingView;
    public CommentAdapter commentAdapter;

    public String movieId;
    public String coverUrl;
    public String title;
    /**
     * Blocks parallel silent deblocking requests from the controller's unlock tap.
     */
    public boolean isRequesting = false;
    /**
     * Set by showAnchor from the loaded mark; onVipClick passes it to showDeblockingDialog to pick
     * the dialog text.
     */
    public boolean isVipPlay = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setTranslucent(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_center);
        // The layout is set first because parseIntent looks up the loading view in it.
        parseIntent(getIntent());
    }

    public final void initPlayer() {
        FrameLayout playerContainer = findViewById(R.id.video_player);
        Context context = playerContainer.getContext();

        // showAnchor can run more than once, after a retry or a new intent, so the old player is
        // stopped and removed before a new one is added.
        if (playerView != null) {
            playerView.stopPlayback();
            playerContainer.removeView(playerView);
        }
        playerView = new MovieVerticalPlayerView(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        playerContainer.addView(playerView, layoutParams);

        ViewGroup.LayoutParams params = findViewById(R.id.video_container).getLayoutParams();
        // The video area is 16:9 to the screen width in integer math: a width of 1080 px gives
        // 9720 / 16 = 607.
        params.height = ScreenUtils.getInstance().getScreenWidth() * 9 / 16;

        playerView.setOnPlayerActionListener(new PlayerActionListener() {
            @Override
            public BasePlayer2 createPlayer() {
                // The player view gets its playback engine through this factory.
                return new VideoPlayer(MovieDetailsActivity.this);
            }
        });
        playerView.setLoop(false);
        playerView.setCallBackSpaceMilliss(200);
        playerView.prepare();

        BaseController controller = new MovieVerticalController(getHostContext());
        controller.init();

        controller.setOnControllerListener(new BaseController.ControllerListener() {
            @Override
            public String getTotalTime() {
                // Falls back to a fixed decoded string when the details or their total time are
                // missing.
                return anchorDetails != null && !TextUtils.isEmpty(anchorDetails.getTotalTime()) ? anchorDetails.getTotalTime() : StringDecoder.decode("Qw");
            }

            @Override
            public void onUnlockClick() {
                // isRequesting is set before the call, so repeated taps start only one silent
                // deblocking request. A failed one clears it in showError, so a later tap retries.
                if (!isRequesting && presenter != null && anchorDetails != null) {
                    isRequesting = true;
                    presenter.loadDeblockingSilently(anchorDetails.getId());
                }
            }

            @Override
            public void onVipClick() {
                showDeblockingDialog(isVipPlay);
            }

            @Override
            public void onBack() {
                MovieDetailsActivity.this.onBackPressed();
            }
        });

        playerView.setController(controller, false);

        // Cover and title come from the intent extras, not from the loaded details.
        if (playerView.getVideoCover() != null && !TextUtils.isEmpty(coverUrl)) {
            ImageLoader.getInstance().loadImageWithoutContext(playerView.getVideoCover(), coverUrl);
        }

        if (!TextUtils.isEmpty(title)) {
            playerView.setTitle(title);
        }
    }

    public final void refreshAdConfig() {
        if (this.anchorDetails != null) {
            // Requests a reward ad; only a response with a non-empty ad code leads on to the
            // visible deblocking request, so a null or empty response ends the flow.
            RewardAdManager.getInstance().requestRewardAdDefault(AdConstants.impressCount, null)
                    .subscribe(new Action1<PostConfig>() {
                        @Override
                        public void call(PostConfig postConfig) {
                            if (postConfig != null && !TextUtils.isEmpty(postConfig.getAd_code())) {
                                if (presenter != null) {
                                    presenter.loadDeblocking(anchorDetails.getId());
                                }
                            }
                        }
                    });
        }
    }

    public final void showDeblockingDialog(boolean isVipPlay) {
        // At most one dialog at a time: a call while one is showing does nothing, and the dismiss
        // listener clears the field so the next call builds a new one.
        if (deblockingResource == null) {
            deblockingResource = DeblockingResource.create(getHostContext());
            // The parameter picks the text: movie_vip_play when true, movie_today_remove
            // otherwise.
            deblockingResource.setContentText(!isVipPlay ? ConfigLoader.getInstance().getConfig().getMovie_today_remove() : ConfigLoader.getInstance().getConfig().getMovie_vip_play());
            deblockingResource.setConfirmListener(new DeblockingResource.ConfirmListener() {
                @Override
                public void onConfirm() {
                    refreshAdConfig();
                }
            });
            deblockingResource.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    deblockingResource = null;
                }
            });

            deblockingResource.show();
        }
    }

    public final void parseIntent(Intent intent) {
        // Three extras are read under decoded keys, and only the id is required.
        movieId = intent.getStringExtra(StringDecoder.decode("Ghc"));
        coverUrl = intent.getStringExtra(StringDecoder.decode("EBwFFgE"));
        title = intent.getStringExtra(StringDecoder.decode("BxoHHxY"));

        // Without an id the screen closes before any presenter is created, so no callbacks follow.
        if (TextUtils.isEmpty(movieId)) {
            Toast.makeText(this, ConfigLoader.getInstance().getConfig().getText_id_error(), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Reset because onNewIntent can reuse this activity for another movie.
        isVipPlay = false;
        detailsLoadingView = findViewById(R.id.loading);
        detailsLoadingView.setRefreshListener(new LoadingView.RefreshListener() {
            @Override
            public void onRefresh() {
                if (presenter != null) {
                    presenter.loadAnchor(movieId);
                }
            }
        });

        // Each call creates and attaches a fresh presenter and starts loading details; the loading
        // view's retry uses whichever presenter is current.
        presenter = new FilmPresenter();
        presenter.attachView(this);
        presenter.loadAnchor(movieId);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        parseIntent(intent);
    }

    @Override
    public void initViews() {
        ViewGroup.LayoutParams layoutParams = findViewById(R.id.status_view).getLayoutParams();
        // A spacer that matches the status bar height, since onCreate makes the window
        // translucent.
        layoutParams.height = ScreenUtils.getInstance().getStatusBarHeight(getHostContext());

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(commentAdapter = new CommentAdapter(null));

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        findViewById(R.id.ll_input).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the comment input shows the locked tip unless the details carry the same
                // unlocked marker that handleUnlock writes.
                if (anchorDetails == null || !StringDecoder.decode("Qg").equals(anchorDetails.getUnlocked())) {
                    Toast.makeText(MovieDetailsActivity.this, ConfigLoader.getInstance().getConfig().getMovie_locker_tips(), Toast.LENGTH_SHORT).show();
                }
            }
        });

        ((TextView) findViewById(R.id.tv_send_comment)).setText(ConfigLoader.getInstance().getConfig().getText_send_comment());

        PostConfig postConfig = AdConfigManager.getInstance().getBanner();
        ExpressAdView adView = findViewById(R.id.express_view);
        adView.setAdSource(postConfig.getAd_source());
        adView.setAdType(postConfig.getAd_type());
        // Width in dp: a 360 dp screen gives 328.
        adView.setAdWidth(ScreenUtils.getInstance().getScreenWidthDp() - 32);
        adView.setAdPost(postConfig.getAd_code());

        // The banner slot is hidden when loadAd reports failure.
        boolean status = adView.loadAd();
        if (!status) {
            adView.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void showMovieList(List<Movie> movieList) {

    }

    @Override
    public void showAnchor(AnchorDetails anchorDetails) {
        // Presenter callbacks can arrive after finish(), and returning here leaves a closing
        // activity untouched.
        if (isFinishing()) {
            return;
        }

        this.anchorDetails = anchorDetails;

        // 生成播放器
        initPlayer();

        // 先隐藏loading
        if (detailsLoadingView != null) {
            detailsLoadingView.hideLoading();
            detailsLoadingView.setVisibility(View.GONE);
        }

        // 显示出内容布局
        findViewById(R.id.content).setVisibility(View.VISIBLE);

        // 显示 主播信息
        ((TextView) findViewById(R.id.tv_desp)).setText(anchorDetails.getDescption());

        // 刷新 评论
        if (commentAdapter != null) {
            commentAdapter.setList(anchorDetails.getComment());
        }

        // 请求、播放视频
        if (playerView != null) {
            String mark = anchorDetails.getMark();
            // Only this mark sets the movie source and danmu and starts playback; any other mark
            // ends playback through the shared controller.
            if (StringDecoder.decode("Qw").equals(mark)) {
                isVipPlay = true;
                playerView.setDataSource(anchorDetails.getMovie());

                List<Barrage> barrageList = anchorDetails.getBarrage();
                // A null or empty barrage list leaves the danmu data unset.
                if (barrageList != null && barrageList.size() > 0) {
                    List<String> content = new ArrayList<>();
                    for (Barrage barrage : barrageList) {
                        content.add(barrage.getContent());
                    }
                    playerView.setDanmuData(content);
                }

                playerView.play();
            } else {
                isVipPlay = false;
                PlayerController.getInstance().finishPlayback();
            }

        }

        // Logs a tracking event with a fixed decoded name and value each time details are shown.
        EventTracker.getInstance().put(StringDecoder.decode("MRIAFjIQBxoFGgcK"), StringDecoder.decode("FxIHEg"));
    }

    @Override
    public void showDeblocking(Deblocking deblocking) {
        // A response that comes after the screen is closing, or before details exist, is dropped,
        // because the dialog needs the anchor id.
        if (isFinishing() || anchorDetails == null) {
            return;
        }
        // Progress arrives as a text fraction: 0.6 shows the progress dialog, 1 or more unlocks at
        // once, and text that fails to parse counts as 0.
        String progress = UserSession.getInstance().resolveProgress(deblocking.getProgress());
        if (StringUtil.parseDoubleOr(progress, 0) >= 1) {
            handleUnlock();
        } else {
            ProgressPosition dialog = ProgressPosition.create(getHostContext());
            dialog.setUnlockId(anchorDetails.getId());
            dialog.setFinishListener(new ProgressPosition.FinishCallback() {
                @Override
                public void onFinish() {
                    handleUnlock();
                }
            });

            // The last argument is true when look_num parses to 1 or less.
            dialog.showProgress(progress, deblocking.getCoin(), StringUtil.parseIntSafe(deblocking.getLook_num()) <= 1);
        }
    }

    public final void handleUnlock() {
        if (playerView != null) {
            // Playback stops before any jump or loading view is shown.
            playerView.stopPlayback();
        }
        if (anchorDetails != null) {
            // The same marker the comment input checks, so the locked tip no longer shows after an
            // unlock.
            anchorDetails.setUnlocked(StringDecoder.decode("Qg"));
        }

        final String youxun = StringDecoder.decode("Qg");
        // When the shared config flag equals that marker, a non-empty jump target opens in
        // WebViewActivity and an empty one shows a toast; otherwise the in-player loading view is
        // shown.
        if (youxun.equals(MainTabs.getInstance().getConfig().getIs_youxun())) {
            String target = MainTabs.getInstance().getConfig().getUnlock_jump();
            if (!TextUtils.isEmpty(target)) {
                Intent push = new Intent(getHostContext(), WebViewActivity.class);
                push.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                push.putExtra(StringDecoder.decode("BgEf"), target);
                startActivity(push);
            } else {
                String message = ConfigLoader.getInstance().getConfig().getMovie_inavil();
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        } else {
            VideoLoadingView loadingView = findViewById(R.id.video_loading);
            loadingView.setVisibility(View.VISIBLE);
            loadingView.showLoading();
        }
    }

    @Override
    public void showError(String stageNo, int state, String message) {
        // Reset even when the activity is finishing; a successful deblocking response does not
        // reset it.
        isRequesting = false;
        if (isFinishing()) {
            return;
        }

        if (detailsLoadingView != null) {
            detailsLoadingView.showError(message);
        }

        // State 4001 hides the loading view right after the error is shown, so the error does not
        // stay on screen.
        if (4001 == state && detailsLoadingView != null) {
            detailsLoadingView.hideLoading();
            detailsLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading(String stageNo, String message) {
        // The full-screen loading view appears only before details first arrive, so later loads
        // keep the content visible.
        if (detailsLoadingView != null && anchorDetails == null) {
            detailsLoadingView.setVisibility(View.VISIBLE);
            detailsLoadingView.showLoading();
        }
        // A stage equal to the decoded marker also opens a progress dialog, which complete closes
        // for any stage.
        if (!TextUtils.isEmpty(stageNo) && StringDecoder.decode("Qg").equals(stageNo)) {
            showProgressLoading(message);
        }
    }

    @Override
    public void complete(String stageNo) {
        closeProgressDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down is sent to onBackPressed and consumed; auto-repeats of a held
        // key go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        //需要将activity的onBack事件传递给播放view,主持处理后退按
        if (playerView != null) {
            // The player sees the back press first, and the activity goes back only when
            // handleBackPressed returns true.
            if (playerView.handleBackPressed()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pause, resume and stop all go through the shared PlayerController, not through
        // playerView.
        PlayerController.getInstance().resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        PlayerController.getInstance().pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PlayerController.getInstance().stop();
    }

}
