/*
 * Full-screen video page that plays one bound VideoInfo through the shared PlayerController
 * singleton and shows its title, author, counts and like state. The running flag, set on attach
 * and cleared on detach, gates playback: tryPlay plays a known URL at once or fetches it first
 * with SocialApi.loadVideoInfo. Fetch errors are routed by code to a toast, an unlock dialog or a
 * reward-ad request. When that ad returns an ad code, requestVideo reports it to the server and
 * calls tryPlay again. A single loadingDialog field serves every request; showLoading shows it and
 * dismissLoading drops it.
 */
package com.android.media.shortvideo.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ad.constant.AdConstants;
import app.ad.provider.ConfigLoader;
import app.ad.provider.RewardAdManager;
import app.api.SocialApi;
import app.api.callback.ResultCallback;
import app.session.ImageLoader;
import app.util.StringUtil;
import app.util.ToastUtil;
import app.ui.video.VideoEntryHelper;
import app.video.player.VideoPlayer;
import app.media.player.core.BasePlayer2;
import app.media.player.engine.PlayerActionListener;
import app.player.PlayerController;

import com.android.media.base.BaseDialog;
import com.android.media.comment.bean.VideoInfo;
import com.android.media.comment.widget.LoadingProgress;
import com.android.media.platform.data.PostConfig;
import com.android.media.shortvideo.controller.FullScreenController;
import com.android.media.shortvideo.dialog.DeblockingVideoDialog;
import com.android.media.user.widget.AnchorCenterActivity;
import com.android.player.base.BasePlayer;
import com.brooch.disproof.criticism.R;

import rx.functions.Action1;

import strings.codec.StringDecoder;

public class FullScreenVideoPlayer extends BasePlayer<FullScreenController> implements View.OnClickListener {
    /**
     * The bound video; getMediaPath fills in its URL and onPlayerRelease clears it again.
     */
    public VideoInfo videoInfo;
    public LoadingProgress loadingDialog;
    /**
     * True only between onAttachedToWindow and onDetachedFromWindow.
     */
    public boolean running;

    public FullScreenVideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenVideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_fullscreen_player_layout;
    }

    /**
     * position is not used; only the video reference is kept, and bindViews fills the views from
     * it on attach.
     */
    public void bindVideo(VideoInfo video,int position) {
        this.videoInfo = video;
    }

    public final boolean isRunning() {
        return running;
    }

    public void restart() {
        PlayerController mp = PlayerController.getInstance();
        // Stops the shared player and calls resetPlayer before trying again.
        mp.stop();
        resetPlayer();

        tryPlay();
    }

    /**
     * Returns quietly when nothing is bound or the view is detached; a missing URL goes through
     * getMediaPath, which calls tryPlay again once the URL arrives.
     */
    public final void tryPlay() {
        if (videoInfo == null) {
            return;
        }
        if (getContext() == null) {
            return;
        }

        if (isRunning()) {
            if (TextUtils.isEmpty(videoInfo.getUrl())) {
                getMediaPath();
            } else {
                playVideoUrl();
            }
        }
    }

    private void getMediaPath() {
        if (videoInfo == null) {
            return;
        }
        showLoading(ConfigLoader.getInstance().getConfig().getVideo_reday());
        // Captured so a late response can be compared with whatever is bound when it returns.
        final VideoInfo requested = videoInfo;
        SocialApi.loadVideoInfo(videoInfo.getId(), videoInfo.getIs_youxun(), new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                dismissLoading();
                if (data != null && data instanceof VideoInfo) {
                    VideoInfo video = (VideoInfo) data;
                    // videoInfo can be cleared while the request is in flight; the response then
                    // becomes the current video. A response for a video no longer bound is ignored.
                    if (videoInfo == null) {
                        videoInfo = video;
                    } else if (videoInfo != requested) {
                        return;
                    }
                    // Only the URL is copied into the bound object; bindVideoInfo refreshes the
                    // other on-screen fields from the response without storing them.
                    videoInfo.setUrl(video.getUrl());
                    bindVideoInfo(video);
                    // An empty URL releases the shared player instead of starting it; a detached
                    // view leaves the shared player alone.
                    if (TextUtils.isEmpty(videoInfo.getUrl())) {
                        if (isRunning()) {
                            PlayerController.getInstance().stop();
                        }
                    } else {
                        // tryPlay now finds a URL and goes to playVideoUrl instead of fetching
                        // again.
                        tryPlay();
                    }
                }
            }

            @Override
            public void onError(int which, final String msg) {
                dismissLoading();
                // Nothing happens when detached; otherwise the shared player is stopped before any
                // message is shown.
                if (isRunning()) {
                    PlayerController.getInstance().stop();
                    // 3008 shows a toast, 4000 opens the DeblockingVideoDialog, 4100 goes straight
                    // to a reward ad, and any other code shows a toast.
                    if (3008 == which) {
                        if (isRunning()) {
                            ToastUtil.showBottom(msg);
                        }
                    } else if (4000 == which) {
                        if (isRunning()) {
                            showErrorDialog(msg, true);
                        }
                    } else if (4100 == which) {
                        if (isRunning()) {
                            showErrorDialog(msg, false);
                        }
                    } else {
                        ToastUtil.showBottom(msg);
                    }
                }
            }
        });
    }

    private void setRuning(boolean runing) {
        this.running = runing;
    }

    private void playVideoUrl() {
        // Guarded again so it does nothing without a URL or after detach; it hands the URL to the
        // shared controller and starts it.
        if (isRunning()
                && videoInfo != null
                && !TextUtils.isEmpty(videoInfo.getUrl())) {
            PlayerController mp = PlayerController.getInstance();
            mp.setUrl(videoInfo.getUrl());
            mp.play();
        }
    }

    public final void dismissLoading() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // The field is nulled even when the dialog was not showing, so the next showLoading
            // builds a new LoadingProgress.
            loadingDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void collectVideo() {
        if (videoInfo == null) {
            return;
        }
        String isUp = videoInfo.getUp();
        // A value equal to the decoded marker means the video is already collected, so no request
        // is sent.
        if (StringDecoder.decode("Qg").equals(isUp)) {
            return;
        }

        showLoading(ConfigLoader.getInstance().getConfig().getVideo_collect());
        // On success the marker is stored locally and the icon redrawn with the existing up_num,
        // so this path does not increase the shown count.
        SocialApi.loadLikeInfo(videoInfo.getId(), new ResultCallback() {

            @Override
            public void onSuccess(Object data) {
                dismissLoading();
                if (videoInfo != null) {
                    String up = StringDecoder.decode("Qg");
                    videoInfo.setUp(up);
                    updateCollectState(up, videoInfo.getUp_num());
                }
            }

            @Override
            public void onError(int which, String msg) {
                dismissLoading();
                ToastUtil.showBottom(msg);
            }
        });
    }

    public final void bindViews() {
        if (videoInfo == null) {
            return;
        }
        TextView tvCommentNum = findViewById(R.id.view_tv_commend_num);
        tvCommentNum.getPaint().setFakeBoldText(false);
        // The comment count is not read from videoInfo; it is a random number from
        // randomInt(10000, 50000), formatted for display.
        tvCommentNum.setText(StringUtil.formatCount(StringUtil.randomInt(10000,50000), true));

        TextView tvVideoDesp = findViewById(R.id.view_tv_desp);
        TextView tvUserNickname = findViewById(R.id.user_tv_nickname);
        ImageView ivUserAvatar = findViewById(R.id.view_ic_avatar);
        TextView tvPlayNum = findViewById(R.id.view_tv_num);

        tvVideoDesp.setText(videoInfo.getTitle());
        // An empty title hides the description view instead of showing blank text.
        tvVideoDesp.setVisibility(TextUtils.isEmpty(videoInfo.getTitle()) ? GONE : VISIBLE);
        ImageLoader.getInstance().loadImageWithoutContext(ivUserAvatar, videoInfo.getAvatar());

        tvUserNickname.setText(VideoEntryHelper.getInstance().decodeUrl(videoInfo.getNickname()));
        updateCollectState(videoInfo.getUp(), videoInfo.getUp_num());
        tvPlayNum.setText(StringUtil.formatCountString(videoInfo.getNum(), true));
        ImageView ivCover = getVideoCover();
        if(ivCover != null) ImageLoader.getInstance().loadImageWithoutContext(ivCover, videoInfo.getCover_url());
    }

    /**
     * Partial update from a server response: an empty title, avatar or play count leaves the
     * current view untouched, while the collect state is always rewritten.
     */
    public final void bindVideoInfo(VideoInfo video) {
        if (video == null) {
            return;
        }
        if (!TextUtils.isEmpty(video.getTitle())) {
            TextView tvDesp = findViewById(R.id.view_tv_desp);
            tvDesp.setText(video.getTitle());
            tvDesp.setVisibility(VISIBLE);
        }
        if (!TextUtils.isEmpty(video.getAvatar())) {
            ImageView ivUserAvatar = findViewById(R.id.view_ic_avatar);
            ImageLoader.getInstance().loadImageWithoutContext(ivUserAvatar, video.getAvatar());
        }
        if (!TextUtils.isEmpty(video.getNum())) {
            TextView tvPlayNum = findViewById(R.id.view_tv_num);
            tvPlayNum.setText(StringUtil.formatCountString(video.getNum(), true));
        }
        updateCollectState(video.getUp(), video.getUp_num());
    }

    public final void updateCollectState(String isUp, String upNum) {
        ImageView ivCollect = findViewById(R.id.view_iv_collect);
        // Only an exact match with the decoded marker shows the collected icon; any other value,
        // null included, shows the uncollected one.
        ivCollect.setImageResource(StringDecoder.decode("Qg").equals(isUp) ? R.mipmap.ic_vzf_video_collect_gyn_true : R.mipmap.ic_yjf_video_collect_lvc_false);
        TextView mTvCollectNum = findViewById(R.id.view_tv_collect_num);
        mTvCollectNum.getPaint().setFakeBoldText(false);
        mTvCollectNum.setText(StringUtil.formatCountString(upNum, true));
    }

    public final void showLoading(String message) {
        try {
            // One LoadingProgress is reused across consecutive showLoading calls until
            // dismissLoading nulls it; failures to show are only logged.
            if (loadingDialog == null) {
                loadingDialog = new LoadingProgress(getContext());
            }
            loadingDialog.setMessage(message);
            loadingDialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void showErrorDialog(String msg, boolean isCtrl) {
        // true shows the DeblockingVideoDialog, and button 1 there re-enters with false; false
        // requests an AD_UNLOCK_VIDEO reward ad directly.
        if (isCtrl) {
            try {
                DeblockingVideoDialog errorDialog = new DeblockingVideoDialog(getContext());
                errorDialog.setContent(msg);
                errorDialog.setListener(new BaseDialog.ProgressCallback() {
                    @Override
                    public void onResult(int btn) {
                        if (1 == btn) {
                            showErrorDialog(null, false);
                        }
                    }
                });
                errorDialog.show();
            } catch (Throwable e) {
                e.printStackTrace();
                // If the dialog cannot be shown, the flow falls through to the reward-ad path
                // instead of stopping.
                showErrorDialog(null, false);
            }
        } else {
            if (videoInfo != null) {
                RewardAdManager.getInstance().requestRewardAdDefault(AdConstants.AD_UNLOCK_VIDEO, null).subscribe(new Action1<PostConfig>() {
                    @Override
                    public void call(PostConfig postConfig) {
                        // Only a result carrying a non-empty ad code leads to requestVideo; null
                        // or empty results end the flow.
                        if (postConfig != null && !TextUtils.isEmpty(postConfig.getAd_code())) {
                            requestVideo();
                        }
                    }
                });
            }
        }
    }

    public final void requestVideo() {
        if (videoInfo == null) {
            return;
        }
        showLoading(ConfigLoader.getInstance().getConfig().getVideo_loading());
        // Both outcomes call tryPlay; the URL is still empty after the earlier error, so tryPlay
        // goes through getMediaPath again and the new loadVideoInfo response decides what happens.
        SocialApi.updateLike(videoInfo.getId(), AdConstants.AD_UNLOCK_VIDEO, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                dismissLoading();
                tryPlay();
            }

            @Override
            public void onError(int which, String msg) {
                dismissLoading();
                tryPlay();
            }
        });
    }

    @Override
    public void initPlayer() {
        FullScreenController controller = new FullScreenController(getContext());
        setController(controller, false);
        // Tapping anywhere on the player calls play on the shared controller without fetching the
        // URL again.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayerController controller = PlayerController.getInstance();
                controller.play();
            }
        });

        // The base class gets its playback engine from this listener, here a VideoPlayer; onRetry
        // goes through tryPlay, so a missing URL is fetched again.
        setOnPlayerActionListener(new PlayerActionListener() {


            @Override
            public BasePlayer2 createPlayer() {
                return new VideoPlayer(getContext());
            }

            @Override
            public void onRetry() {
                tryPlay();
            }
        });

        PlayerController playerController = PlayerController.getInstance();
        // Looping and a progress interval of 100 are set on the singleton, so they apply to every
        // view using PlayerController.
        playerController.setLooping(true);
        playerController.setProgressInterval(100);

        findViewById(R.id.btn_collect).setOnClickListener(this);
        findViewById(R.id.btn_num).setOnClickListener(this);
        findViewById(R.id.btn_commend).setOnClickListener(this);
        findViewById(R.id.btn_wechat).setOnClickListener(this);
        findViewById(R.id.view_ic_avatar).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_collect:
                collectVideo();
                break;
            case R.id.btn_commend:
                // Comment and share taps request a reward ad and ignore its result.
                RewardAdManager.getInstance().requestRewardAdDefault(AdConstants.AD_COMMENT, null).subscribe(new Action1<PostConfig>() {
                    @Override
                    public void call(PostConfig adCache) {

                    }
                });
                break;
            case R.id.btn_wechat:
                RewardAdManager.getInstance().requestRewardAdDefault(AdConstants.AD_WECHAT_SHARE, null).subscribe(new Action1<PostConfig>() {
                    @Override
                    public void call(PostConfig adCache) {

                    }
                });
                break;
            case R.id.view_ic_avatar:
                if(videoInfo == null) return;
                try{
                    Intent intent = new Intent(getContext(), AnchorCenterActivity.class);
                    // The author's user id travels under a decoded extra key; a failure to start
                    // the activity is only logged.
                    intent.putExtra(StringDecoder.decode("Ghc"), videoInfo.getUserid());
                    getContext().startActivity(intent);
                }catch (Throwable e){
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onPlayerRelease() {
        PlayerController.getInstance().stop();
        // Clearing the URL makes the next tryPlay fetch a new one through getMediaPath instead of
        // reusing the old one.
        if(videoInfo != null) videoInfo.setUrl(null);

        dismissLoading();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // running is set first; bindViews then fills the views from the video given to bindVideo,
        // and attaching does not start playback itself.
        setRuning(true);
        bindViews();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // running is cleared before releasePlayer, so network callbacks that arrive later do not
        // start or stop the shared player.
        setRuning(false);
        this.releasePlayer();
    }
}
