/*
 * Shows a non-cancelable progress bar and drives it from 0 to a target with a linear
 * ObjectAnimator. It notifies a ProgressListener when the animated value reaches the target.
 * startAnimation calls show() itself, so callers only construct the dialog and call that method.
 */
package com.android.movie.movie.ui.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

import app.session.AppHelper;

import com.android.movie.base.BaseDialog;
import com.brooch.disproof.criticism.R;

import strings.codec.StringDecoder;

public class Progress extends BaseDialog {

    public ProgressBar progressBar;
    public ProgressListener progressListener;

    public static Progress newInstance(Context ctx) {
        return new Progress(ctx);
    }

    public Progress(Context ctx) {
        super(ctx);
        setContentView(R.layout.liao_dialog_progress);
        applyAdaptiveLayout(this);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @SuppressLint("ObjectAnimatorBinding")
    public void startAnimation(int target) {
        show();
        progressBar = findViewById(R.id.pb_progress);
        progressBar.setMax(100);
        // The duration is a decoded string parsed as seconds and scaled to milliseconds. If
        // parsing fails, the fallback of 1 gives 1000 ms.
        long duration = (long) (AppHelper.getInstance().parseDoubleOr(StringDecoder.decode("Qg"), 1) * 1000);
        // The animator targets a property of this dialog named by a decoded string. The bar itself
        // is moved by the update listener below.
        ObjectAnimator animator = ObjectAnimator.ofInt(
                this,
                StringDecoder.decode("HQYeERYB"),
                0, target
        );
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                if (null != progressBar) {
                    progressBar.setProgress(value);
                }
                // A linear int animation from 0 ends on exactly target, so the completion callback
                // fires on the frame that reaches it.
                if (value == target) {
                    if (null != progressListener) {
                        progressListener.onProgressComplete(target);
                    }
                }
            }
        });
        animator.start();
    }

    public interface ProgressListener {
        void onProgressComplete(int progress);
    }
}
