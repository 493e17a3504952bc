/*
 * Non-cancelable dialog that animates its progress bar from 0 to a value the caller gives, on a
 * 0–100 scale. startProgress shows the dialog, finds the bar and runs an ObjectAnimator on this
 * dialog. The animator's update callback copies each animated value into the bar and tells the
 * listener once the target value arrives.
 */
package com.android.media.film.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

import app.util.StringUtil;

import com.android.media.base.BaseDialog;
import com.brooch.disproof.criticism.R;

import strings.codec.StringDecoder;

/**
 * 进度动画
 */
public class Progress extends BaseDialog {
    public ProgressBar progressBar;
    public ProgressListener progressListener;

    public static Progress create(Context context) {
        return new Progress(context);
    }

    public Progress(Context context) {
        super(context);
        setContentView(R.layout.dialog_progress);
        setAdaptiveSize();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initViews() { }

    @SuppressLint("ObjectAnimatorBinding")
    public void startProgress(final int end) {
        show();
        progressBar = findViewById(R.id.pb_progress);
        progressBar.setMax(100);
        // A decoded string is parsed as seconds and multiplied by 1000 for the duration in
        // milliseconds; if it fails to parse, 1.0 gives 1000 ms.
        long delay = (long) (StringUtil.parseDoubleOr(StringDecoder.decode("Qg"), 1.0) * 1000);
        ObjectAnimator animator = ObjectAnimator.ofInt(this, StringDecoder.decode("HQYeERYB"), 0, end);
        animator.setDuration(delay);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int curValue = (int) valueAnimator.getAnimatedValue();
                if (progressBar != null) {
                    progressBar.setProgress(curValue);
                }
                // With a linear interpolator the final frame yields exactly end, so for example
                // startProgress(90) reports 90 to the listener on that frame.
                if (curValue == end && progressListener != null) {
                    progressListener.onProgressReached(end);
                }
            }
        });
        animator.start();
    }

    public interface ProgressListener {
        void onProgressReached(int end);
    }
}
