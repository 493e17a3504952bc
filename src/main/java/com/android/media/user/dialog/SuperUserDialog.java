/*
 * A full-screen, non-cancelable dialog that gates VIP access behind reward ads. show picks a
 * background from the deblocking config. A URL ending in one of five decoded suffixes is shown as
 * a still cover, any other URL plays as a muted looping video, and a missing URL plays a packaged
 * source. Several buttons share one listener that reads the deblocking label to decide what to do.
 * updateViews then either closes the dialog for a VIP user or shows how many views remain. Every
 * show path marks VipReminderManager as showing, and dismiss clears that flag and releases the
 * player.
 */
package com.android.media.user.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ad.provider.ConfigLoader;
import app.ad.provider.RewardAdManager;
import app.ad.provider.ScreenUtils;
import app.api.SocialApi;
import app.main.tabs.MainTabs;
import app.main.tabs.UserSession;
import app.main.tabs.VipReminderManager;
import app.session.AppHelper;
import app.session.ImageLoader;
import app.util.StringUtil;
import app.util.ToastUtil;
import ui.span.RoundedBackgroundSpan;

import app.ad.constant.AdConstants;
import app.api.callback.ResultCallback;

import com.android.media.base.BaseDialog;
import com.android.media.comment.bean.SuperDeblocking;
import com.android.media.platform.data.PostConfig;
import com.android.media.user.widget.SuperUserInit;
import com.android.player.VideoView;
import com.brooch.disproof.criticism.R;

import rx.functions.Action1;

import java.util.List;

import strings.codec.StringDecoder;

public class SuperUserDialog extends BaseDialog {

    public VideoView videoPlayer;
    public SuperUserInit userInit;

    public SuperUserDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.activity_user_vip);
        setFullScreen();
        // Neither the back key nor an outside tap closes it. Only the close button or the VIP
        // branch of updateViews calls dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initViews() {
        ViewGroup.LayoutParams layoutParams = findViewById(R.id.status_bar).getLayoutParams();
        // The spacer matches the status bar height, so the full-screen content starts below it.
        layoutParams.height = ScreenUtils.getInstance().getStatusBarHeight(getContext());


        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btn_close) {
                    dismiss();
                } else {
                    // The label acts as state. The error text means the last refresh failed, so
                    // the tap retries requestDeblocking directly. The requesting text means a
                    // refresh is in flight, so the tap is ignored. Any other text starts a reward
                    // ad.
                    String label = ((TextView) findViewById(R.id.tv_deblocking)).getText().toString();
                    String vip_error = ConfigLoader.getInstance().getConfig().getVip_error();
                    if (!vip_error.equals(label)) {
                        String vip_requst = ConfigLoader.getInstance().getConfig().getVip_requst();
                        if (vip_requst.equals(label)) {
                            return;
                        }
                    } else {
                        requestDeblocking();
                        return;
                    }

                    //播放解锁广告
                    RewardAdManager.getInstance().requestRewardAdDefault(AdConstants.AD_DEBLOCKING, null).subscribe(new Action1<PostConfig>() {
                        @Override
                        public void call(PostConfig adCache) {
                            // The progress display and server call only happen for a result with a
                            // nonempty ad code. A null or empty result does nothing.
                            if (adCache != null && !TextUtils.isEmpty(adCache.getAd_code())) {
                                //开始解锁
                                showProgress(ConfigLoader.getInstance().getConfig().getText_loading());
                                // On failure only the message is shown and the label is left as it
                                // was. On success requestDeblocking refreshes the user.
                                SocialApi.updateLike(null,AdConstants.AD_DEBLOCKING, new ResultCallback() {
                                    @Override
                                    public void onSuccess(Object data) {
                                        dismissProgress();
                                        requestDeblocking();
                                    }

                                    @Override
                                    public void onFailure(int code, String msg) {
                                        dismissProgress();
                                        ToastUtil.showCenter(msg);
                                    }
                                });

                            }
                        }
                    });

                }
            }
        };

        findViewById(R.id.btn_deblocking).setOnClickListener(listener);
        findViewById(R.id.btn_1).setOnClickListener(listener);
        findViewById(R.id.btn_2).setOnClickListener(listener);
        findViewById(R.id.btn_3).setOnClickListener(listener);
        findViewById(R.id.btn_close).setOnClickListener(listener);

        // A look count of zero or below shows the SuperUserInit panel instead of the deblocking
        // row. userInit is assigned only here, so otherwise it stays null and the later null
        // checks skip it.
        int lookNum = StringUtil.parseIntSafe(UserSession.getInstance().getLookNum());
        if (lookNum <= 0) {
            findViewById(R.id.ll_deblocking).setVisibility(View.GONE);
            userInit = findViewById(R.id.el_init);
            userInit.setVisibility(View.VISIBLE);
            userInit.updateView();
            findViewById(R.id.el_init).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.el_init).setVisibility(View.GONE);
            findViewById(R.id.ll_deblocking).setVisibility(View.VISIBLE);
        }

        ((TextView)findViewById(R.id.tv_name)).setText(AppHelper.getInstance().getUuid());

        // true also builds the tip text. The refresh path passes false, which leaves the tips
        // untouched.
        updateViews(true);
    }

    /**
     * Hides the init panel and shows the deblocking row with the requesting label, which blocks
     * further taps. It then refreshes the user. Success runs updateViews without rebuilding tips.
     * Failure shows the message and switches the label to the error text, so the next tap retries.
     */
    public final void requestDeblocking() {
        if (userInit != null) {
            userInit.release();
            userInit.setVisibility(View.GONE);
        }
        findViewById(R.id.ll_deblocking).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_deblocking)).setText(ConfigLoader.getInstance().getConfig().getVip_requst());

        SocialApi.refreshUserInfo(new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                updateViews(false);
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.showCenter(msg);
                ((TextView) findViewById(R.id.tv_deblocking)).setText(ConfigLoader.getInstance().getConfig().getVip_error());
            }
        });
    }

    /**
     * The fallback background is a local URI built from a decoded prefix, the package name, a
     * decoded separator and a fixed numeric suffix. super.show is called directly so the selection
     * logic in show does not run again. A player failure is printed, and the dialog stays open
     * without video.
     */
    public final void playVideo() {
        super.show();
        VipReminderManager.getInstance().setDialogShowing(true);
        try {
            videoPlayer = findViewById(R.id.video_player);
            videoPlayer.setZoomModel(1);
            videoPlayer.setLoop(true);
            videoPlayer.setSoundMute(true);
            String uri = StringDecoder.decode("Eh0XARwaF10BFgAcBgEQFklcXA") +
                    getContext().getPackageName() + StringDecoder.decode("XA") +
                    "2131558400";
            videoPlayer.setDataSource(uri);
            videoPlayer.start();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * show only passes nonempty URLs here. The empty branch falls back to show when this is called
     * from elsewhere.
     */
    public final void showCover(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            show();
        } else {
            super.show();
            VipReminderManager.getInstance().setDialogShowing(true);
            ImageView cover = findViewById(R.id.dialog_cover);
            ImageLoader.getInstance().loadImageWithoutContext(cover, imageUrl);
        }
    }

    /**
     * Same player setup as playVideo, but with the configured URL instead of the packaged source.
     */
    public void playVideoUrl(String videoUrl) {
        if (TextUtils.isEmpty(videoUrl)) {
            show();
        } else {
            super.show();
            VipReminderManager.getInstance().setDialogShowing(true);
            try {
                videoPlayer = findViewById(R.id.video_player);
                videoPlayer.setZoomModel(1);
                videoPlayer.setLoop(true);
                videoPlayer.setSoundMute(true);
                videoPlayer.setDataSource(videoUrl);
                videoPlayer.start();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void show() {
        SuperDeblocking deblocking = MainTabs.getInstance().getConfig().getDeblocking();
        if (deblocking != null) {
            String videoUrl = deblocking.getBg_image();
            if (!TextUtils.isEmpty(videoUrl)) {
                if (videoUrl.endsWith(StringDecoder.decode("XRkDFA")) ||
                        videoUrl.endsWith(StringDecoder.decode("XQMdFA")) ||
                        videoUrl.endsWith(StringDecoder.decode("XRkDFhQ")) ||
                        videoUrl.endsWith(StringDecoder.decode("XRQaFQ")) ||
                        videoUrl.endsWith(StringDecoder.decode("XQQWEQM"))) {
                    showCover(videoUrl);
                } else {
                    playVideoUrl(videoUrl);
                }
            } else {
                // Config without a background URL falls back to the packaged video, the same as
                // missing config.
                playVideo();
            }
        } else {
            playVideo();
        }
    }

    @Override
    public void dismiss() {
        // The flag is cleared before teardown, so it resets even if releasing the player throws.
        // Nulling the player keeps a second dismiss from releasing it twice.
        VipReminderManager.getInstance().setDialogShowing(false);
        try {
            if (videoPlayer != null) {
                videoPlayer.release();
                videoPlayer = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        super.dismiss();
    }

    public final void updateViews(boolean updateTips) {
        SuperDeblocking deblocking = MainTabs.getInstance().getConfig().getDeblocking();
        int lookNum = StringUtil.parseIntSafe(UserSession.getInstance().getLookNum());
        // While looks remain, the close button is hidden. At zero it shows only when show_close
        // equals the decoded flag.
        if (lookNum > 0) {
            findViewById(R.id.btn_close).setVisibility(View.GONE);
        } else {
            findViewById(R.id.btn_close).setVisibility(deblocking != null ? (StringDecoder.decode("Qg").equals(deblocking.getShow_close()) ?View.VISIBLE : View.GONE) : View.GONE);
        }

        //更新提示
        if (updateTips) {
            ((TextView) findViewById(R.id.tv_tips2)).setText(deblocking != null ? deblocking.getDeblocking_tips2() : "");
            TextView textView = findViewById(R.id.tv_tips);
            ImageView imageView = findViewById(R.id.iv_tips);
            if (deblocking != null && !TextUtils.isEmpty(deblocking.getTitle()) && deblocking.getTitle_attribute() != null && deblocking.getTitle_attribute().size() > 0) {
                try {
                    SpannableString spannable = new SpannableString(deblocking.getTitle());
                    List<String> attributes = deblocking.getTitle_attribute();
                    for (int i = 0; i < attributes.size(); i++) {
                        // Each attribute needs at least five fields: start index, end index, a dp
                        // size for the span, then two colors. For example, fields "0","4","6"
                        // cover characters 0 to 3, with dpToPx(6) passed to RoundedBackgroundSpan.
                        // Entries with fewer fields are skipped.
                        String[] fields = attributes.get(i).split(StringDecoder.decode("Xw"));
                        // 设置span
                        if (fields != null && fields.length >= 5) {
                            spannable.setSpan(new RoundedBackgroundSpan(ScreenUtils.getInstance().dpToPx(StringUtil.parseFloatSafe(fields[2])),
                                            Color.parseColor(fields[3]), Color.parseColor(fields[4])),
                                    StringUtil.parseIntSafe(fields[0]), StringUtil.parseIntSafe(fields[1]), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

                        }
                    }

                    imageView.setVisibility(View.GONE);
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(spannable);
                } catch (Throwable e) {
                    e.printStackTrace();
                    textView.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                }
            } else {
                textView.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
            }
        }

        // For a VIP user this releases the init panel, notifies observers with a decoded key, and
        // toasts the configured success text or a decoded fallback. dismiss sits in finally, so
        // the dialog closes even if any of those steps throws.
        if (UserSession.getInstance().isVip()) {
            try {
                if (userInit != null) {
                    userInit.release();
                }
                MainTabs.getInstance().notifyObservers(StringDecoder.decode("EQ"));
                ToastUtil.showStyledToast(deblocking != null && !TextUtils.isEmpty(deblocking.getDeblocking_success()) ? deblocking.getDeblocking_success() : StringDecoder.decode("mtH1lvzllfvjlvns"));
            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                dismiss();
            }
        } else {
            if (deblocking != null) {
                // The remaining count is the config number minus the look number. For example,
                // config 5 and looks 2 give 3, which String.format puts into the submit template.
                int num = StringUtil.parseIntSafe(UserSession.getInstance().getConfigNum()) - StringUtil.parseIntSafe(UserSession.getInstance().getLookNum());
                ((TextView) findViewById(R.id.tv_deblocking)).setText(String.format(deblocking.getDeblocking_submit(), num));
            } else {
                // No config gives no counter text, but the requesting text must still go.
                ((TextView) findViewById(R.id.tv_deblocking)).setText("");
            }
        }
    }
}
