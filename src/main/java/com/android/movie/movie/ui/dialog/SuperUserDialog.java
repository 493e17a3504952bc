/*
 * Presents a full-screen, non-cancelable dialog that plays a looping muted video and lets the user
 * earn remaining uses by launching a task or watching an ad. After a successful ad, it fetches
 * deblocking from ConfigManager, and requestDeblocking then refreshes user info. refreshStatus
 * either shows the remaining count or, once the remainder is exhausted, broadcasts
 * EVENT_VIP_CHANGED and dismisses. The tv_deblocking text doubles as request state: the
 * in-progress string blocks repeat taps, and the error string turns the next tap into a retry.
 */
package com.android.movie.movie.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.ad.constant.AdConstants;
import app.download.TaskManager;
import ads.gdt.AdvLauncher;
import app.callback.ApiCallback;
import app.config.ConfigManager;
import app.session.AppHelper;
import app.session.TabManager;
import app.session.ToastUtils;
import app.session.UserSession;

import com.android.media.App;
import com.android.movie.base.BaseDialog;
import com.android.movie.entity.AppConfig;
import com.android.movie.view.SuperUserInit;
import com.android.player.VideoView;
import com.brooch.disproof.criticism.R;

import strings.codec.StringDecoder;

public class SuperUserDialog extends BaseDialog {

    public SuperUserDialog(Context ctx) {
        super(ctx);
        setContentView(R.layout.liao_dialog_super_user);
        applyFullScreenLayout();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.tv_name)).setText(AppHelper.getInstance().getUuid());
        // One listener serves the close button and all four action buttons; every id other than
        // btn_close takes the unlock path.
        View.OnClickListener clickListener = v -> {
            if (v.getId() == R.id.btn_close) {
                dismiss();
            } else {
                String text = ((TextView) findViewById(R.id.tv_deblocking)).getText().toString();
                // Text equal to the error string means the last refresh failed, so this tap
                // retries the refresh without another ad.
                if (TabManager.getInstance().getStrings().getVip_requst_error().equals(text)) {
                    requestDeblocking();
                    return;
                } else if (TabManager.getInstance().getStrings().getVip_requst_ing().equals(text)) {
                    // The in-progress string means a refresh is running, so the tap is ignored.
                    return;
                }
                // A pending task takes priority over the ad path.
                if (TaskManager.getInstance().hasTask()) {
                    TaskManager.getInstance().launchTaskAt(1);
                    return;
                }
                AdvLauncher.getInstance().launchAdSimple(AdConstants.AD_TYPE, AdConstants.SCENE_SUPER_USER, new AdvLauncher.AdvCallback() {
                    @Override
                    public void onResult(boolean success) {
                        if (!success) return;
                        // The refresh runs only after fetchDeblocking succeeds. On error, its
                        // message is shown in a toast and the status text stays as it was.
                        ConfigManager.getInstance().fetchDeblocking(new ApiCallback() {
                            @Override
                            public void onApiSuccess(Object data) {
                                requestDeblocking();
                            }

                            @Override
                            public void onApiError(int code, String error) {
                                Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
            }
        };
        findViewById(R.id.btn_deblocking).setOnClickListener(clickListener);
        findViewById(R.id.btn_1).setOnClickListener(clickListener);
        findViewById(R.id.btn_2).setOnClickListener(clickListener);
        findViewById(R.id.btn_3).setOnClickListener(clickListener);
        findViewById(R.id.btn_close).setOnClickListener(clickListener);

        String num = UserSession.getInstance().getCurrentNum();
        AppConfig config = ConfigManager.getInstance().getConfig();
        // A positive current count skips the countdown view, hides close and shows the status
        // panel directly.
        if (AppHelper.getInstance().parseInt(num) > 0) {
            findViewById(R.id.btn_close).setVisibility(View.GONE);
            findViewById(R.id.el_init).setVisibility(View.GONE);
            findViewById(R.id.ll_deblocking).setVisibility(View.VISIBLE);
        } else {
            // With no count, close is shown only when a config exists and its close_num equals a
            // decoded string. Otherwise the dialog has no close button.
            findViewById(R.id.btn_close).setVisibility(config == null || !StringDecoder.decode("Qg").equals(config.getClose_num()) ? View.GONE : View.VISIBLE);
            findViewById(R.id.ll_deblocking).setVisibility(View.GONE);
            initView = findViewById(R.id.el_init);
            initView.setVisibility(View.VISIBLE);
            initView.bindData();
            findViewById(R.id.el_init).setVisibility(View.VISIBLE);
        }

        if (config != null && !TextUtils.isEmpty(config.getSuper_user_tips2())) {
            ((TextView) findViewById(R.id.tv_tips2)).setText(ConfigManager.getInstance().getConfig().getSuper_user_tips2());
        }
        // Runs at construction so the status text is filled immediately. If the remainder is
        // already exhausted, this dismisses the dialog right away.
        refreshStatus();
    }

    public SuperUserInit initView;
    public VideoView videoPlayer;

    @Override
    public void dismiss() {
        // Releasing and clearing the player after dismissing lets a later show look up the view
        // again; player errors are printed and swallowed.
        super.dismiss();
        try {
            if (videoPlayer != null) {
                videoPlayer.release();
                videoPlayer = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void requestDeblocking() {
        if (null != initView) {
            initView.stopCountdown();
            initView.setVisibility(View.GONE);
        }
        // Swaps the countdown view for the status panel. It then sets the in-progress text that
        // the click handler uses to ignore taps.
        findViewById(R.id.ll_deblocking).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_deblocking)).setText(TabManager.getInstance().getStrings().getVip_requst_ing());

        ConfigManager.getInstance().refreshUserInfo(new ApiCallback() {
            @Override
            public void onApiSuccess(Object data) {
                refreshStatus();
            }

            @Override
            public void onApiError(int code, String error) {
                // On failure the error string is written to the status text, which makes the next
                // tap retry.
                Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
                ((TextView) findViewById(R.id.tv_deblocking)).setText(TabManager.getInstance().getStrings().getVip_requst_error());
            }
        });
    }

    public final void playDefaultVideo() {
        // Calls super.show() because show() here is overridden to choose between this method and
        // playVideo, so calling it would recurse.
        super.show();
        try {
            videoPlayer = findViewById(R.id.video_player);
            videoPlayer.setZoomModel(1);
            videoPlayer.setLoop(true);
            videoPlayer.setSoundMute(true);
            // The source path is built from decoded parts, the package name and a fixed numeric
            // string. Any failure to play is printed and the dialog stays shown.
            String path = StringDecoder.decode("Eh0XARwaF10BFgAcBgEQFklcXA") + getContext().getPackageName() + StringDecoder.decode("XA") + "2131558400";
            videoPlayer.setDataSource(path);
            videoPlayer.startPlay();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public final void playVideo(String url) {
        // Same setup as playDefaultVideo but with a caller-supplied url; show() passes the
        // config's super_image.
        super.show();
        try {
            videoPlayer = findViewById(R.id.video_player);
            videoPlayer.setZoomModel(1);
            videoPlayer.setLoop(true);
            videoPlayer.setSoundMute(true);
            videoPlayer.setDataSource(url);
            videoPlayer.startPlay();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void show() {
        AppConfig config = ConfigManager.getInstance().getConfig();
        // A missing config or an empty super_image falls back to the default video.
        if (null == config || TextUtils.isEmpty(config.getSuper_image())) {
            playDefaultVideo();
        } else {
            playVideo(config.getSuper_image());
        }
    }

    public final void refreshStatus() {
        // An exhausted remainder stops the countdown, shows a toast, notifies observers and closes
        // the dialog. Otherwise the remaining count is formatted into the status text.
        if (UserSession.getInstance().isRemainExhausted()) {
            if (initView != null) {
                initView.stopCountdown();
            }
            ToastUtils.show(TabManager.getInstance().getStrings().getVip_receive_try());
            App.getInstance().updateObservable(AdConstants.EVENT_VIP_CHANGED);
            dismiss();
        } else {
            ((TextView) findViewById(R.id.tv_deblocking)).setText(String.format(TabManager.getInstance().getStrings().getVip_progress_try(), UserSession.getInstance().getRemainNum()));
        }
    }
}
