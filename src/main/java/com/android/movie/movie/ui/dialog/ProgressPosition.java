/*
 * Shows an unlock-progress dialog that also acts as the MovieView for its own MoviePresenter.
 * Tapping submit either launches a pending task or plays an ad. A successful ad asks the presenter
 * to load deblocking data for unlockId, and showDeblockingSuccess passes the result to
 * updateProgress. Once the fraction reaches 1, updateProgress closes the dialog and calls
 * FinishListener. Otherwise it fills in the percent, remaining and coin texts and animates the
 * bubble bar. A nested Progress dialog serves as the loading indicator and is torn down with this
 * one.
 */
package com.android.movie.movie.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.ad.constant.AdConstants;
import app.download.TaskManager;
import ads.gdt.AdvLauncher;
import app.config.ConfigManager;
import app.movie.presenter.MoviePresenter;
import app.movie.view.MovieView;
import app.session.AppHelper;
import app.session.TabManager;

import com.android.movie.base.BaseDialog;
import com.android.movie.movie.entity.AnchorDetails;
import com.android.movie.movie.entity.Deblocking;
import com.android.movie.movie.entity.Video;
import com.android.movie.view.BubbleProgressView;
import com.brooch.disproof.criticism.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

import strings.codec.StringDecoder;

public class ProgressPosition extends BaseDialog implements MovieView {
    public TextView progressText;
    public TextView coinText;
    public TextView surplusText;

    public BubbleProgressView progressView;
    /**
     * Attached to this dialog in the constructor, so its callbacks arrive in the MovieView methods
     * below.
     */
    public final MoviePresenter presenter;

    public static ProgressPosition newInstance(Context ctx) {
        return new ProgressPosition(ctx);
    }

    public FinishListener finishListener;
    /**
     * Passed to loadDeblocking after each successful ad. Set it with setUnlockId before the user
     * can tap submit.
     */
    public String unlockId;

    public ProgressPosition setListener(FinishListener listener) {
        this.finishListener = listener;
        return this;
    }

    public ProgressPosition setUnlockId(String unlockId) {
        this.unlockId = unlockId;
        return this;
    }

    public ProgressPosition(Context ctx) {
        super(ctx);
        setContentView(R.layout.liao_dialog_progress_position);
        ((TextView) findViewById(R.id.dialog_title)).setText(TabManager.getInstance().getStrings().getMovie_unlocker_free());
        ((TextView) findViewById(R.id.btn_submit)).setText(TabManager.getInstance().getStrings().getMovie_unlocker_continue());
        applyAdaptiveLayout(this);
        setCanceledOnTouchOutside(false);
        presenter = new MoviePresenter();
        presenter.attachView(this);
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            // A pending task takes priority over the ad: the task at position 1 is launched and no
            // progress is loaded.
            if (TaskManager.getInstance().hasTask()) {
                TaskManager.getInstance().launchTaskAt(1);
                return;
            }
            AdvLauncher.getInstance().launchAdSimple(AdConstants.AD_TYPE, AdConstants.SCENE_PROGRESS_UNLOCK, new AdvLauncher.AdvCallback() {
                @Override
                public void onResult(boolean success) {
                    // A failed ad result leaves the progress untouched.
                    if (!success) return;
                    if (presenter != null) {
                        presenter.loadDeblocking(unlockId);
                    }
                }
            });
        });
    }

    /**
     * No-op, as is showAnchorDetails; this dialog only reacts to deblocking results and errors.
     */
    @Override
    public void showVideos(List<Video> list) {

    }

    @Override
    public void showAnchorDetails(AnchorDetails anchorDetails) {

    }

    @Override
    public void showDeblockingSuccess(Deblocking deblocking) {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
        // The third argument hides the coin line when the parsed look_num is 1 or less. For
        // example, "1" gives true and "3" gives false.
        updateProgress(deblocking.getProgress(), deblocking.getCoin(), AppHelper.getInstance().parseInt(deblocking.getLook_num()) <= 1);
    }

    /**
     * Only closes the loading indicator; no message is shown to the user here.
     */
    @Override
    public void showError(int code, String error) {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the reference makes the next showLoading build a fresh Progress dialog.
        if (null != loadingDialog) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @SuppressLint("ObjectAnimatorBinding")
    public void showProgress(String totalProgress, String totalCoin, boolean soon) {
        show();
        updateProgress(totalProgress, totalCoin, soon);
    }

    public Progress loadingDialog;

    @Override
    public void showLoading() {
        if (null == loadingDialog) {
            loadingDialog = Progress.newInstance(getContext());
        }
        // Each loading call restarts the animation toward 90.
        loadingDialog.startAnimation(90);
    }

    public final void updateProgress(String totalProgress, String totalCoin, boolean soon) {
        // An empty progress string closes the dialog without calling finishListener.
        if (TextUtils.isEmpty(totalProgress)) {
            dismiss();
            return;
        }
        totalProgress = TextUtils.isEmpty(totalProgress) ? StringDecoder.decode("Q11DQw") : totalProgress;
        // The progress is a fraction; reaching 1 means the resource is unlocked
        double progress = AppHelper.getInstance().parseDoubleOr(totalProgress, 0);
        // Reaching or passing 1 shows the success toast, closes this dialog and then notifies
        // finishListener.
        if (progress >= 1) {
            Toast.makeText(getContext(), TabManager.getInstance().getStrings().getMovie_locker_success(), Toast.LENGTH_SHORT).show();
            dismiss();
            if (null != finishListener) {
                finishListener.onFinish();
            }
            return;
        }
        // Views are looked up once and cached in the fields, because this runs on every deblocking
        // result.
        if (null == progressView) {
            progressView = findViewById(R.id.pb_progress);
        }
        if (null == progressText) {
            progressText = findViewById(R.id.tv_progress);
        }
        if (null == surplusText) {
            surplusText = findViewById(R.id.surplus_progress);
        }
        if (null == coinText) {
            coinText = findViewById(R.id.coin_progress);
        }

        float dp = Float.valueOf(totalProgress.trim());
        // The fraction becomes a percent rounded half up to two decimals, so "0.4567" gives 45.67.
        // The remaining value is 100 minus that, formatted with a decoded pattern.
        BigDecimal bigDecimal = new BigDecimal(dp * 100);
        bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        float percent = bigDecimal.floatValue();
        DecimalFormat decimalFormat = new DecimalFormat(StringDecoder.decode("UF1DQw"));
        String remaining = decimalFormat.format(100 - percent);
        // When the formatted remaining text begins with a particular decoded string, another
        // decoded string is prepended to it.
        if (remaining.startsWith(StringDecoder.decode("XQ"))) {
            remaining = StringDecoder.decode("Qw") + remaining;
        }

        progressText.setText(percent + StringDecoder.decode("Vg"));
        surplusText.setText(StringDecoder.decode("l8j2lsTd") + remaining + StringDecoder.decode("Vl-cz_8") + TabManager.getInstance().getStrings().getMovie_progress_tips());
        coinText.setVisibility(soon ? View.GONE : View.VISIBLE);
        coinText.setText(StringDecoder.decode("WA") + totalCoin + StringDecoder.decode("Vg"));
        String progress_finish = ConfigManager.getInstance().getConfig().getProgress_finish();
        // The bar animation length is the config's progress_finish in seconds, with 1 second as
        // the fallback passed in.
        long duration = (long) (AppHelper.getInstance().parseDoubleOr(progress_finish, 1) * 1000);
        progressView.animateProgress(dp, duration);
    }

    public interface FinishListener {
        void onFinish();
    }
}
