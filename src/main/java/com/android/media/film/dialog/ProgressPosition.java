/*
 * Full-screen unlock-progress dialog. The submit button requests a rewarded ad, and when the
 * result carries a non-empty ad code the presenter loads unlock data for unlockId. The presenter
 * answers through the FilmView callbacks: showLoading opens a separate Progress dialog, and
 * showDeblocking or showError closes it, with showDeblocking passing the new progress to
 * updateProgress. updateProgress either finishes the flow once progress reaches 1 or redraws the
 * percentage, the remaining text, the coin label and the bubble animation. Callers set unlockId
 * and the finish listener before calling showProgress.
 */
package com.android.media.film.dialog;

import rx.functions.Action1;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.ad.provider.RewardAdManager;
import app.ad.provider.ConfigLoader;
import app.film.presenter.FilmPresenter;
import app.main.tabs.MainTabs;
import app.util.StringUtil;

import app.film.view.FilmView;
import app.ad.constant.AdConstants;

import com.android.media.base.BaseDialog;
import com.android.media.film.bean.AnchorDetails;
import com.android.media.film.bean.Deblocking;
import com.android.media.film.bean.Movie;
import com.android.media.film.widget.BubbleProgressView;
import com.android.media.platform.data.PostConfig;
import com.brooch.disproof.criticism.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

import strings.codec.StringDecoder;

public class ProgressPosition extends BaseDialog implements FilmView {

    /**
     * Created and attached in initViews, so it is null until the views are set up; the click
     * handler checks for that.
     */
    public FilmPresenter presenter;
    /**
     * Passed unchanged to loadDeblocking, so it must be set through setUnlockId before the user
     * taps submit.
     */
    public String unlockId;
    public BubbleProgressView bubbleView;
    public TextView progressView, surplusView, coinView;
    /**
     * Created lazily by showLoading and reused across loads; dismiss releases it.
     */
    public Progress loadingDialog;
    public FinishCallback finishListener;

    public static ProgressPosition create(Context context) {
        return new ProgressPosition(context);
    }

    public ProgressPosition(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_progress_position);
        setFullScreen();
    }

    @Override
    public void initViews() {
        TextView dialog_title = findViewById(R.id.dialog_title);
        dialog_title.setText(ConfigLoader.getInstance().getConfig().getMovie_unlocker_free());
        TextView submit_btn = findViewById(R.id.btn_submit);
        submit_btn.setText(ConfigLoader.getInstance().getConfig().getMovie_unlocker_continue());
        setCanceledOnTouchOutside(false);
        presenter = new FilmPresenter();
        presenter.attachView(this);
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            RewardAdManager.getInstance()
                    .requestRewardAdDefault(AdConstants.UNLOCK_REWARD, null)
                    .subscribe(new Action1<PostConfig>() {
                        @Override
                        public void call(PostConfig config) {
                            // A null result, or one with an empty ad code, ends here, so no unlock
                            // request is sent unless an ad code came back.
                            if (null != config) {
                                if (TextUtils.isEmpty(config.getAd_code())) {
                                    return;
                                }
                                if (null != presenter) {
                                    presenter.loadDeblocking(unlockId);
                                }
                            }
                        }
                    });
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Also closes the loading dialog and drops the reference, so the next showLoading builds a
        // new one.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public ProgressPosition setFinishListener(FinishCallback listener) {
        finishListener = listener;
        return this;
    }

    public ProgressPosition setUnlockId(String unlockId) {
        this.unlockId = unlockId;
        return this;
    }

    @SuppressLint("ObjectAnimatorBinding")
    public void showProgress(String progress, String coin, boolean is_free) {
        show();
        updateProgress(progress, coin, is_free);
    }

    /**
     * progress is a fraction string where 1 means complete. An empty or null progress only closes
     * the dialog and does not call the finish listener.
     */
    public final void updateProgress(String progress, String coin, boolean is_free) {
        if (!TextUtils.isEmpty(progress)) {
            if (TextUtils.isEmpty(progress)) {
                progress = StringDecoder.decode("Q11DQw");
            }
            // Text that fails to parse becomes 0 here and is treated as still in progress.
            double progress_value = StringUtil.parseDoubleOr(progress, 0.0f);
            // At 1.0 or above the user sees the success toast, the dialog closes and the finish
            // listener runs; none of the progress views are touched.
            if (progress_value >= 1.0f) {
                Toast.makeText(getContext(), ConfigLoader.getInstance().getConfig().getMovie_locker_success(), Toast.LENGTH_SHORT).show();
                dismiss();
                if (null != finishListener) {
                    finishListener.onFinish();
                }
                return;
            }
            // Each view is looked up once, on the first call that gets this far, and then cached
            // in its field.
            if (bubbleView == null) {
                bubbleView = findViewById(R.id.pb_progress);
            }
            if (progressView == null) {
                progressView = findViewById(R.id.tv_progress);
            }
            if (surplusView == null) {
                surplusView = findViewById(R.id.surplus_progress);
            }
            if (coinView == null) {
                coinView = findViewById(R.id.coin_progress);
            }
            float progress_float = Float.valueOf(progress.trim()).floatValue();
            // Turns the fraction into a percentage rounded to two decimals with setScale mode 4
            // (half-up); for example 0.4567 becomes 45.67, which leaves 54.33 as the remaining
            // share below.
            BigDecimal bg = new BigDecimal(progress_float * 100);
            float end_value = bg.setScale(2, 4).floatValue();
            String surplusProgress = new DecimalFormat(StringDecoder.decode("UF1DQw")).format(100 - end_value);
            if (surplusProgress.startsWith(StringDecoder.decode("XQ"))) {
                surplusProgress = StringDecoder.decode("Qw") + surplusProgress;
            }
            progressView.setText(end_value + StringDecoder.decode("Vg"));
            surplusView.setText(ConfigLoader.getInstance().getConfig().getText_jin() + surplusProgress + StringDecoder.decode("Vl-cz_8") + ConfigLoader.getInstance().getConfig().getMovie_progress_tips());
            // The coin label is hidden when the unlock is free and shown otherwise.
            coinView.setVisibility(is_free ? View.GONE : View.VISIBLE);
            coinView.setText(StringDecoder.decode("WA") + coin + StringDecoder.decode("Vg"));
            // The animation length is the config's progress_finish value in seconds times 1000,
            // with 1000 ms used when it does not parse. The bubble animates to the raw fraction,
            // not the percentage.
            long delay = (long) (StringUtil.parseDoubleOr(MainTabs.getInstance().getConfig().getProgress_finish(), 1.0f) * 1000);
            bubbleView.animateProgress(progress_float, delay);
        } else {
            dismiss();
        }
    }

    @Override
    public void complete(String result) { }

    @Override
    public void showAnchor(AnchorDetails details) { }

    @Override
    public void showMovieList(List<Movie> list) { }

    @Override
    public void showDeblocking(Deblocking data) {
        // Dismissed but kept in the field, so showLoading reuses the same dialog.
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
        // The unlock counts as free when look_num parses to 1 or less; for example "1" hides the
        // coin label.
        updateProgress(data.getProgress(), data.getCoin(), StringUtil.parseIntSafe(data.getLook_num()) <= 1);
    }

    @Override
    public void showError(String msg, int code, String url) {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showLoading(String msg, String url) {
        if (null == loadingDialog) {
            loadingDialog = Progress.create(getContext());
        }
        // Drives the loading bar toward 90 of 100; the bar stays up until showDeblocking or
        // showError dismisses it.
        loadingDialog.startProgress(90);
    }

    public interface FinishCallback {
        void onFinish();
    }
}
