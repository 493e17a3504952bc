/*
 * Drives the vertical player controls with the same progress, time-label and loading-or-play
 * visibility logic as the horizontal controller, but takes its tip texts from the strings that
 * TabManager supplies. On completion it also shows a deblocking view, and a click on that view
 * reports completion again with false, so completedListener can get onCompleted twice for one
 * completed state. The title is not shown, and screen orientation and detach are ignored.
 * setTotalTime must run before updateProgress for totalTime to set the progress scale.
 */
package com.android.movie.player.controller;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.session.AppHelper;
import app.session.TabManager;

import com.android.movie.player.base.BaseController;
import com.brooch.disproof.criticism.R;

import strings.codec.StringDecoder;

public class VerticalContronller extends BaseController implements View.OnClickListener {
    public VerticalContronller(@NonNull Context context) {
        this(context, null);
    }

    public VerticalContronller(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalContronller(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.liao_layout_controller_vertical;
    }

    @Override
    public void setDanmuIcon(boolean isOpen) {
        if (danmuButton != null) {
            danmuButton.setImageResource(isOpen ? R.mipmap.liao_htstx_ic_danmu_jtexev_open : R.mipmap.liao_xdo_ic_danmu_eptzld_close);
        }
    }

    @Override
    public void setBufferProgress(int progress) {
        if (seekBar != null) {
            seekBar.setSecondaryProgress(progress);
        }
    }

    @Override
    public void reset() {
        // Reset reuses the completed state, so it shows the deblocking view and calls
        // completedListener.onCompleted(false).
        showCompletedState(false);
    }

    @Override
    public void showCompletedState(boolean isFull) {
        // super.showCompletedState is not called here, so only the steps below make up the
        // completed state.
        setViewVisibility(View.INVISIBLE, View.VISIBLE);
        if (tipsView != null) {
            if (tipsView.getVisibility() != View.VISIBLE) {
                tipsView.setVisibility(View.VISIBLE);
            }
            tipsView.setText(TabManager.getInstance().getStrings().getMovie_vip_play2());
        }
        // Each call sets a new anonymous listener that replaces the one from the previous
        // completion, so repeated completions never stack click handlers.
        findViewById(R.id.deblocking).setVisibility(View.VISIBLE);
        findViewById(R.id.deblocking).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // completedListener is read at click time, not when the listener is set. A click always
                // reports false, whatever isFull was.
                if (VerticalContronller.this.completedListener != null) {
                    VerticalContronller.this.completedListener.onCompleted(false);
                }
            }
        });
        if (seekBar != null) {
            seekBar.setProgress(0);
        }
        if (currentTimeView != null) {
            currentTimeView.setText(StringDecoder.decode("Q0NJQ0M"));
        }
        // This immediate call carries isFull; a later click on deblocking adds a second call with
        // false.
        if (completedListener != null) {
            completedListener.onCompleted(isFull);
        }
    }

    @Override
    public void showError(int code, String msg) {
        // code and msg are ignored, and neither the listener nor the deblocking view is touched.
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
        // onStart, onPause and onResume share this idle layout; showLoading reverses it and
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
                // Example: after setTotalTime("200"), totalTime is 200000, so seconds 50000 gives
                // s 0.25 and a bar value of 250.
                s = (float) seconds / (float) totalTime;
            } else {
                // With allSeconds 0 as well, the float result is NaN, which casts to 0, or
                // Infinity, which casts to Integer.MAX_VALUE.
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
                // getMovie_try() is used as a format string with one argument, the remaining time;
                // for example, allSeconds 600 and seconds 150 pass the formatted 450.
                tipsView.setText(String.format(TabManager.getInstance().getStrings().getMovie_try(), AppHelper.getInstance().formatDuration(allSeconds - seconds)));
            }
            if (!dragging && currentTimeView != null) {
                // allSeconds fills the total label only while no positive totalTime is stored, so
                // the setTotalTime text survives.
                if (totalTime <= 0) {
                    totalTimeView.setText(AppHelper.getInstance().formatDuration(allSeconds));
                }
                currentTimeView.setText(AppHelper.getInstance().formatDuration(seconds));
            }
        }
    }

    /**
     * The first argument sets loadingView and the second sets playView.
     */
    public final void setViewVisibility(int loadingVisibility, int playVisibility) {
        if (loadingView != null) {
            loadingView.setVisibility(loadingVisibility);
        }
        if (playView != null) {
            playView.setVisibility(playVisibility);
        }
    }

    /**
     * Titles are ignored in this layout.
     */
    @Override
    public void setTitle(String title) {

    }

    @Override
    public void setTotalTime(String time) {
        if (!TextUtils.isEmpty(time)) {
            try {
                // Example: "45" gives totalTime 45000. Null or empty input skips parsing and the
                // label update.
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
