/*
 * Abstract base for a toast-style frame layout: a subclass supplies a layout resource that the
 * constructor inflates into this view, and may override the empty styling hooks. startCountdown
 * shows a seconds countdown in the window_delayed child and, when it ends, asks RewardTipsManager
 * to remove the reward tips from the activity ConfigLoader returns. Detaching from the window
 * cancels the timer so it cannot tick or finish afterwards.
 */
package com.android.media.platform.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ad.provider.RewardTipsManager;
import app.ad.provider.ConfigLoader;

import com.brooch.disproof.criticism.R;

import java.util.Locale;

import strings.codec.StringDecoder;

public abstract class BaseToastView extends FrameLayout {
    public CountDownTimer countDownTimer;
    public TextView countdownText;
    public BaseToastView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseToastView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // getLayoutId runs inside this constructor, before subclass field initializers, so an
        // override must return a constant rather than read its own fields.
        inflate(context, getLayoutId(), this);
    }

    public abstract int getLayoutId();

    public void setText(String text) {

    }

    public void setTextSize(float textSize) {

    }

    public void setTextColor(int color) {

    }

    public void setBackGroundColor(int color) {

    }

    public void setViewHeight(int height) {

    }

    /**
     * Nulling the reference after cancelling makes repeat calls no-ops, and lets startCountdown
     * replace an earlier timer cleanly.
     */
    public void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelTimer();
    }

    public void startCountdown(int delay) {
        // A delay of zero or less does nothing at all, leaving any timer that is already running
        // untouched.
        if (delay > 0) {
            // Layouts without this child ignore the call, and no timer is created.
            if (findViewById(R.id.window_delayed) == null) {
                return;
            }

            cancelTimer();
            countdownText = findViewById(R.id.window_delayed);
            // The extra 500 ms lets the first tick show the full delay. With delay 3 the timer
            // runs 3500 ms, and ticks near 3500, 2500 and 1500 ms display 3, 2 and 1 after integer
            // division by 1000.
            countDownTimer = new CountDownTimer(delay * 1000 + 500, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (countdownText != null) {
                        long seconds = millisUntilFinished / 1000;
                        countdownText.setText(String.format(Locale.CHINESE, StringDecoder.decode("W1YXlNThWg"), seconds));
                    }
                }

                @Override
                public void onFinish() {
                    RewardTipsManager.getInstance().removeRewardTips(ConfigLoader.getInstance().getActivity(getContext()));
                }
            };
            countDownTimer.start();
        }
    }
}
