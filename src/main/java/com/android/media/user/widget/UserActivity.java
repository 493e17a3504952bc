/*
 * Shows a full-screen unlock prompt whose background is either a looping muted video or a still
 * image, picked from the deblocking config. Tapping an action button first asks for a reward ad,
 * then reports it to the server, then refreshes user info. The text on tv_deblocking doubles as
 * the request state: the click listener reads it to decide whether to retry, ignore the tap or
 * start a new ad. updateDeblockingState closes the screen once the user is VIP, and otherwise
 * shows how many unlocks remain. The back key is swallowed, so the close button or a VIP result is
 * the way out.
 */
package com.android.media.user.widget;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.api.SocialApi;
import app.api.callback.ResultCallback;
import app.ad.constant.AdConstants;
import app.ad.provider.ConfigLoader;
import app.ad.provider.RewardAdManager;
import app.ad.provider.ScreenUtils;
import app.main.tabs.MainTabs;
import app.main.tabs.UserSession;
import app.main.tabs.VipReminderManager;
import ui.span.RoundedBackgroundSpan;
import app.session.ImageLoader;
import app.util.StringUtil;
import app.util.ToastUtil;
import app.session.AppHelper;
import strings.codec.StringDecoder;

import com.android.media.base.BaseActivity;
import com.android.media.comment.bean.SuperDeblocking;
import com.android.media.platform.data.PostConfig;
import com.android.player.VideoView;
import com.brooch.disproof.criticism.R;

import rx.functions.Action1;

import java.util.List;

/**
 * 该界面不允许按返回键
 */
public class UserActivity extends BaseActivity {
    /**
     * Set only by playDefaultVideo or showVideo, and released and nulled in finish; it stays null
     * when a cover image is shown, so the lifecycle methods check it first.
     */
    public VideoView videoView;
    /**
     * Assigned only when the look count is zero or less, so every use checks for null.
     */
    public SuperUserInit userInitView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setTranslucent(true);
        setShowAnchor(false);
        setShowWindowAd(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_vip);
        // Paired with finish, which sets the same flag back to false.
        VipReminderManager.getInstance().setDialogShowing(true);
    }

    /**
     * Left empty so a back press does nothing; onKeyDown also sends the first back key event here.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * A missing config or an empty bg_image both fall back to the bundled default video.
     */
    @Override
    public void initData() {
        SuperDeblocking superPop = MainTabs.getInstance().getConfig().getDeblocking();
        if (superPop != null) {
            if (!TextUtils.isEmpty(superPop.getBg_image())) {
                String url = superPop.getBg_image();
                // 匹配图片后缀时显示封面，否则按视频播放
                if (url.endsWith(StringDecoder.decode("XRkDFA")) || url.endsWith(StringDecoder.decode("XQMdFA"))
                        || url.endsWith(StringDecoder.decode("XRkDFhQ")) || url.endsWith(StringDecoder.decode("XRQaFQ")) ||
                        url.endsWith(StringDecoder.decode("XQQWEQM")))
                    showCover(url);
                else
                    showVideo(url);
            } else playDefaultVideo();
        } else playDefaultVideo();
    }

    /**
     * Builds the local media path from a decoded prefix, the package name, a decoded separator and
     * a fixed number. Any failure is printed and swallowed, so the screen stays open without a
     * video.
     */
    public final void playDefaultVideo() {
        try {
            videoView = findViewById(R.id.video_player);
            videoView.setZoomModel(1);
            videoView.setLoop(true);
            videoView.setSoundMute(true);
            String prefix = StringDecoder.decode("Eh0XARwaF10BFgAcBgEQFklcXA");
            getHostContext();
            String path = prefix + getPackageName() +
                    StringDecoder.decode("XA") + "2131558400";
            videoView.setDataSource(path);
            videoView.start();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Uses the same player setup as playDefaultVideo (zoom model 1, looping, muted), but with a
     * remote URL; an empty URL falls back to the default video.
     */
    public void showVideo(String url) {
        if (TextUtils.isEmpty(url)) {
            playDefaultVideo();
            return;
        }
        try {
            videoView = findViewById(R.id.video_player);
            videoView.setZoomModel(1);
            videoView.setLoop(true);
            videoView.setSoundMute(true);
            videoView.setDataSource(url);
            videoView.start();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Only loads the image and never creates the player, so videoView stays null on this path.
     */
    public final void showCover(String url) {
        if (TextUtils.isEmpty(url)) {
            playDefaultVideo();
            return;
        }
        ImageView iv = findViewById(R.id.dialog_cover);
        ImageLoader.getInstance().loadImageWithoutContext(iv, url);
    }

    @Override
    public void initViews() {
        // Sizes the status_bar placeholder to the real status bar height, which keeps content
        // below it on a translucent window.
        ViewGroup.LayoutParams layoutParams = findViewById(R.id.status_bar).getLayoutParams();
        ScreenUtils screenUtils = ScreenUtils.getInstance();
        getHostContext();
        layoutParams.height = screenUtils.getStatusBarHeight(this);
        // Shared by five buttons: btn_close finishes, and the other four all act on the current
        // tv_deblocking label.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.btn_close) {
                    finish();
                } else {
                    final String label = ((TextView) findViewById(R.id.tv_deblocking)).getText().toString();
                    // The error label retries the refresh without another ad. The request label
                    // means a refresh is already running, so the tap is dropped. Any other label
                    // starts the ad flow.
                    if (ConfigLoader.getInstance().getConfig().getVip_error().equals(label))
                        startDeblocking(UserActivity.this);
                    else if (ConfigLoader.getInstance().getConfig().getVip_requst().equals(label))
                        return;
                    else {
                        // Continues only when the ad returns a config with a non-empty ad code;
                        // otherwise the tap ends with no feedback.
                        RewardAdManager.getInstance().requestRewardAdDefault(AdConstants.REWARD_DEBLOCKING, null).subscribe(new Action1<PostConfig>() {
                            @Override
                            public void call(PostConfig config) {
                                if (config != null && !TextUtils.isEmpty(config.getAd_code())) {
                                    showProgressLoading(ConfigLoader.getInstance().getConfig().getText_loading());
                                    // Reports the reward to the server before unlocking; the
                                    // progress dialog is closed on both outcomes.
                                    SocialApi.updateLike(null, AdConstants.REWARD_DEBLOCKING, new ResultCallback() {
                                        @Override
                                        public void onSuccess(Object comment) {
                                            closeProgressDialog();
                                            startDeblocking(UserActivity.this);
                                        }

                                        @Override
                                        public void onError(int errorCode, String msg) {
                                            closeProgressDialog();
                                            ToastUtil.showCenter(msg);
                                        }
                                    });
                                }
                            }
                        });
                    }
                }
            }
        };
        findViewById(R.id.btn_deblocking).setOnClickListener(listener);
        findViewById(R.id.btn_1).setOnClickListener(listener);
        findViewById(R.id.btn_2).setOnClickListener(listener);
        findViewById(R.id.btn_3).setOnClickListener(listener);
        findViewById(R.id.btn_close).setOnClickListener(listener);

        // A look count above zero means unlocking has started, so the init view is hidden and the
        // deblocking panel is shown instead. A non-numeric value is passed through parseIntSafe
        // before the comparison.
        int pass = StringUtil.parseIntSafe(UserSession.getInstance().getLookNum());
        if (pass > 0) {
            findViewById(R.id.el_init).setVisibility(View.GONE);
            findViewById(R.id.ll_deblocking).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.ll_deblocking).setVisibility(View.GONE);
            userInitView = findViewById(R.id.el_init);
            userInitView.setVisibility(View.VISIBLE);
            userInitView.updateView();
            findViewById(R.id.el_init).setVisibility(View.VISIBLE);
        }


        ((TextView) findViewById(R.id.tv_name)).setText(AppHelper.getInstance().getUuid());
        // Passing true also fills in the tip texts, which later refreshes skip.
        updateDeblockingState(true);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down is consumed; repeated back events reach super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public static void startDeblocking(UserActivity context) {
        context.requestDeblocking();
    }

    public static void refreshDeblockingState(UserActivity context, boolean isDialog) {
        context.updateDeblockingState(isDialog);
    }

    /**
     * Setting the label to the request text makes the click listener ignore taps until the refresh
     * answers. On error the label becomes the error text, so the next tap retries directly.
     */
    public final void requestDeblocking() {
        if (userInitView != null) {
            userInitView.release();
            userInitView.setVisibility(View.GONE);
        }
        findViewById(R.id.ll_deblocking).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_deblocking)).setText(ConfigLoader.getInstance().getConfig().getVip_requst());
        SocialApi.refreshUserInfo(new ResultCallback() {
            @Override
            public void onSuccess(Object user) {
                // Passes false so the tips built at startup are not rebuilt.
                refreshDeblockingState(UserActivity.this, false);
            }

            @Override
            public void onError(int errorCode, String msg) {
                ToastUtil.showCenter(msg);
                ((TextView) findViewById(R.id.tv_deblocking)).setText(ConfigLoader.getInstance().getConfig().getVip_error());
            }
        });
    }

    /**
     * The close button and the counter are refreshed on every call, while the tips are refreshed
     * only when isDialog is true.
     */
    public final void updateDeblockingState(boolean isDialog) {
        SuperDeblocking superPop = MainTabs.getInstance().getConfig().getDeblocking();

        // Once unlocking has started the close button is hidden for good; before that it shows
        // only when show_close equals the decoded flag.
        if (StringUtil.parseIntSafe(UserSession.getInstance().getLookNum()) > 0)
            findViewById(R.id.btn_close).setVisibility(View.GONE);
        else
            findViewById(R.id.btn_close).setVisibility((superPop != null &&
                    StringDecoder.decode("Qg").equals(superPop.getShow_close()) ? View.VISIBLE : View.GONE));
        if (isDialog) {

            ((TextView) findViewById(R.id.tv_tips2)).setText(superPop == null ? "" : superPop.getDeblocking_tips2());
            TextView tv_tips = findViewById(R.id.tv_tips);
            ImageView iv_tips = findViewById(R.id.iv_tips);
            if (superPop == null || TextUtils.isEmpty(superPop.getTitle())
                    || superPop.getTitle_attribute() == null || superPop.getTitle_attribute().size() <= 0) {
                tv_tips.setVisibility(View.GONE);
                iv_tips.setVisibility(View.VISIBLE);
            } else {
                try {
                    SpannableString spannable = new SpannableString(superPop.getTitle());
                    List<String> attributes = superPop.getTitle_attribute();
                    for (int i = 0; i < attributes.size(); i++) {
                        // Each entry splits into start, end, corner radius in dp and two colors.
                        // For example, fields 0, 4, 6, #FF0000 and #FFFFFF put a rounded span over
                        // characters 0 to 3 with a radius of dpToPx(6). Entries with fewer than
                        // five fields are skipped.
                        String[] fields = attributes.get(i).split(StringDecoder.decode("Xw"));
                        if (fields != null && fields.length >= 5) {
                            spannable.setSpan(new RoundedBackgroundSpan(ScreenUtils.getInstance().dpToPx(StringUtil
                                    .parseFloatSafe(fields[2])), Color.parseColor(fields[3]), Color.parseColor(fields[4])),
                                    StringUtil.parseIntSafe(fields[0]), StringUtil.parseIntSafe(fields[1]),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    iv_tips.setVisibility(View.GONE);
                    tv_tips.setVisibility(View.VISIBLE);
                    tv_tips.setText(spannable);
                } catch (Throwable t) {
                    t.printStackTrace();
                    tv_tips.setVisibility(View.GONE);
                    iv_tips.setVisibility(View.VISIBLE);
                }
            }
        }

        // finish runs in the finally block, so the screen closes even if the notify call or the
        // toast throws.
        if (UserSession.getInstance().isVip()) {
            try {
                if (userInitView != null)
                    userInitView.release();
                MainTabs.getInstance().notifyObservers(StringDecoder.decode("EQ"));
                // The configured success text is used when present; otherwise a decoded default is
                // shown.
                ToastUtil.showStyledToast(superPop == null || TextUtils.isEmpty(superPop.getDeblocking_success()) ?
                        StringDecoder.decode("mtH1lvzllfvjlvns") : superPop.getDeblocking_success());
            } catch (Throwable t) {
                t.printStackTrace();
            } finally {
                finish();
            }

        } else {
            if (superPop != null) {
                // Remaining unlocks are configNum minus lookNum; with 5 and 2, the value 3 is
                // formatted into deblocking_submit. Replacing the request label here also
                // re-enables the click listener.
                int allPass = StringUtil.parseIntSafe(UserSession.getInstance().getConfigNum());
                int pass = allPass - StringUtil.parseIntSafe(UserSession.getInstance().getLookNum());
                ((TextView) findViewById(R.id.tv_deblocking)).setText(String.format(superPop.getDeblocking_submit(), pass));
            } else {
                // No config gives no counter text, but the request text must still go.
                ((TextView) findViewById(R.id.tv_deblocking)).setText("");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped when a cover image was shown or after finish has released the player.
        if (videoView != null)
            videoView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null && videoView.isPlaying())
            videoView.pause();
    }

    /**
     * The flag is cleared and the player released here rather than in onDestroy. Nulling videoView
     * stops onResume and onPause from touching the released player.
     */
    @Override
    public void finish() {
        super.finish();
        VipReminderManager.getInstance().setDialogShowing(false);
        try {
            if (videoView != null) {
                videoView.release();
                videoView = null;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
