/*
 * Drives the horizontal player controls by switching a loading view against a play view, keeping a
 * seek bar and the elapsed, total and remaining time labels in step with playback, and reporting
 * completion to completedListener. onStart, onPause, onResume, showError and showCompletedState
 * all end in the same idle layout through setViewVisibility, and showLoading reverses it.
 * setTotalTime stores totalTime as its parsed input times 1000. updateProgress divides by that
 * value when it is positive and otherwise by allSeconds, so calling setTotalTime first changes how
 * progress is scaled.
 */
package com.android.movie.player.controller;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.session.AppHelper;
import app.session.DensityUtil;

import com.android.movie.player.base.BaseController;
import com.brooch.disproof.criticism.R;

import strings.codec.StringDecoder;

/**
 * Controller for the horizontal player layout. The seek bar is seekBar, the remaining-time
 * label is tipsView, elapsed time is currentTimeView and total time is totalTimeView.
 */
public class HorizontalContronller extends BaseController {
    public HorizontalContronller(@NonNull Context context) {
        this(context, null);
    }

    public HorizontalContronller(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout must contain status_bar, since the lookup result is used without a null check;
     * its existing layout params are resized to the status bar height.
     */
    public HorizontalContronller(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View statusBar = findViewById(R.id.status_bar);
        statusBar.getLayoutParams().height = DensityUtil.getInstance().getStatusBarHeight(getContext());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.liao_layout_controller_horizontal;
    }

    @Override
    public void setDanmuIcon(boolean isOpen) {
        // Before danmuButton is set, the call does nothing.
        if (danmuButton != null) {
            danmuButton.setImageResource(isOpen ? R.mipmap.liao_htstx_ic_danmu_jtexev_open : R.mipmap.liao_xdo_ic_danmu_eptzld_close);
        }
    }

    @Override
    public void setBufferProgress(int progress) {
        if (seekBar != null) {
            // The value is passed on unchanged, so callers must give it on the seek bar's own
            // scale.
            seekBar.setSecondaryProgress(progress);
        }
    }

    @Override
    public void reset() {
        // Reset reuses the completed state, so it also calls completedListener.onCompleted(false).
        showCompletedState(false);
    }

    @Override
    public void showCompletedState(boolean isFull) {
        // The base class runs first, then this layout's idle views, fixed texts and zeroed bar,
        // and the listener is told last with the caller's isFull.
        super.showCompletedState(isFull);

        setViewVisibility(View.INVISIBLE, View.VISIBLE);
        if (tipsView != null) {
            if (tipsView.getVisibility() != View.VISIBLE) {
                tipsView.setVisibility(View.VISIBLE);
            }
            tipsView.setText(StringDecoder.decode("m9zmlO_4lMjgle7snM__lvb-m8fKm9zmlOfbl8_pluLrm9zElvb7m9TQmufylvbblPr0"));
        }
        if (seekBar != null) {
            seekBar.setProgress(0);
        }
        if (currentTimeView != null) {
            currentTimeView.setText(StringDecoder.decode("Q0NJQ0M"));
        }
        if (completedListener != null) {
            completedListener.onCompleted(isFull);
        }
    }

    @Override
    public void showError(int code, String msg) {
        // code and msg are not used, and unlike showCompletedState no listener is notified and
        // tipsView keeps its text.
        if (seekBar != null) {
            seekBar.setProgress(0);
        }
        setViewVisibility(View.INVISIBLE, View.VISIBLE);
        if (currentTimeView != null) {
            currentTimeView.setText(StringDecoder.decode("Q0NJQ0M"));
        }
    }

    @Override
    public void setScrrenOrientation(int orientation) {

    }

    @Override
    public void onStart() {
        // onStart, onPause and onResume share this idle layout; only showLoading reverses it, and
        // hideAllControls hides both views.
        setViewVisibility(View.INVISIBLE, View.VISIBLE);
    }

    @Override
    public void onPause() {
        setViewVisibility(View.INVISIBLE, View.VISIBLE);
    }

    @Override
    public void showLoading() {
        setViewVisibility(View.VISIBLE, View.INVISIBLE);
    }

    @Override
    public void onResume() {
        setViewVisibility(View.INVISIBLE, View.VISIBLE);
    }

    @Override
    public void hideAllControls() {
        setViewVisibility(View.INVISIBLE, View.INVISIBLE);
    }

    @Override
    public void updateProgress(long allSeconds, long seconds) {
        if (seekBar != null) {
            float s = 0;
            if (totalTime > 0) {
                // Example: after setTotalTime("120"), totalTime is 120000, so seconds 30000 gives
                // s 0.25 and a bar value of 250.
                s = (float) seconds / (float) totalTime;
            } else {
                // If allSeconds is also 0, float division gives NaN for seconds 0, which casts to
                // 0, or Infinity for positive seconds, which casts to Integer.MAX_VALUE.
                s = (float) seconds / (float) allSeconds;
            }
            // the seek bar runs from 0 to 1000
            int value = (int) (s * 1000f);

            // When dragging is set, the seek bar and time labels stay as they are. The
            // remaining-time text still updates.
            if (!dragging) {
                seekBar.setProgress(value);
            }
            if (tipsView != null) {
                if (tipsView.getVisibility() != View.VISIBLE) {
                    tipsView.setVisibility(View.VISIBLE);
                }
                // The remaining time, allSeconds minus seconds, is formatted by AppHelper and put
                // into a decoded format string.
                tipsView.setText(String.format(StringDecoder.decode("m9zmlO_4VgCcz_-U7_iVzPOW-cKb1PWa0eKb1NCa5_KW9tuU-vQ"), AppHelper.getInstance().formatDuration(allSeconds - seconds)));
            }
            if (!dragging && currentTimeView != null) {
                // The total label is filled from allSeconds only while no positive totalTime
                // exists, so a value from setTotalTime is not overwritten.
                if (totalTime <= 0) {
                    totalTimeView.setText(AppHelper.getInstance().formatDuration(allSeconds));
                }
                currentTimeView.setText(AppHelper.getInstance().formatDuration(seconds));
            }
        }
    }

    /**
     * The first argument sets loadingView and the second sets playView. showLoading passes (VISIBLE,
     * INVISIBLE); idle states pass the reverse.
     */
    public final void setViewVisibility(int loadingVisibility, int playVisibility) {
        if (loadingView != null) {
            loadingView.setVisibility(loadingVisibility);
        }
        if (playView != null) {
            playView.setVisibility(playVisibility);
        }
    }

    @Override
    public void setTitle(String title) {
        // video_title is looked up on every call, not cached.
        TextView videoTitle = findViewById(R.id.video_title);
        videoTitle.setText(title);
    }

    @Override
    public void setTotalTime(String time) {
        if (!TextUtils.isEmpty(time)) {
            try {
                // Example: "90" gives totalTime 90000. Null or empty time skips the whole block,
                // leaving totalTime and the label unchanged.
                totalTime = AppHelper.getInstance().parseInt(time) * 1000;
            } catch (Throwable th) {
                th.printStackTrace();
            } finally {
                // This runs even if parsing throws, so the label then shows the previous
                // totalTime.
                if (totalTimeView != null) {
                    String timer = AppHelper.getInstance().formatDuration(totalTime);
                    totalTimeView.setText(timer);
                }
            }
        }
    }

    @Override
    public void onDetach() {

    }
}
