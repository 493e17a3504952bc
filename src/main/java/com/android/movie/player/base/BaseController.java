package com.android.movie.player.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brooch.disproof.criticism.R;

/**
 * Player controls laid over a BasePlayer. The subclass layout is inflated here and its common
 * views bound: danmu toggle (danmuButton), seek bar (seekBar), tips (tipsView), elapsed time
 * (currentTimeView), total time (totalTimeView), loading view (loadingView) and play view (playView).
 */
public abstract class BaseController extends FrameLayout implements View.OnClickListener {
    /** The player this controller is laid over (set by BasePlayer.setController). */
    public BasePlayer<?> player;
    public ImageView danmuButton;
    public SeekBar seekBar;
    public TextView tipsView;
    public TextView currentTimeView;
    public TextView totalTimeView;
    public View loadingView;
    public View playView;
    /** Told when playback reaches its end (or the controls are reset). */
    public OnCompletedListener completedListener;
    /** Total length in ms set through setTotalTime; 0 means the player's own length is used. */
    public long totalTime;
    /** True while the user drags the seek bar. */
    public boolean dragging;

    public BaseController(@NonNull Context context) {
        this(context, null);
    }

    public BaseController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, getLayoutResId(), this);
        danmuButton = findViewById(R.id.controller_danmu);
        seekBar = findViewById(R.id.controller_seek_bar);
        tipsView = findViewById(R.id.controller_tips);
        currentTimeView = findViewById(R.id.controller_current);
        totalTimeView = findViewById(R.id.controller_total);
        loadingView = findViewById(R.id.controller_loading);
        playView = findViewById(R.id.controller_play);
        if (danmuButton != null) {
            danmuButton.setOnClickListener(this);
        }
        if (seekBar != null) {
            seekBar.setMax(1000);
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    dragging = true;
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    dragging = false;
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        if (v == danmuButton && player != null) {
            player.toggleDanmuVisibility();
        }
    }

    public void setOnCompletedListener(OnCompletedListener listener) {
        completedListener = listener;
    }

    public abstract int getLayoutResId();

    public abstract void setDanmuIcon(boolean isOpen);

    public abstract void setBufferProgress(int progress);

    public abstract void reset();

    public void showCompletedState(boolean isFull) {
        if (loadingView != null) {
            loadingView.setVisibility(View.INVISIBLE);
        }
    }

    public abstract void showError(int code, String msg);

    public abstract void setScrrenOrientation(int orientation);

    public abstract void onStart();

    public abstract void onPause();

    public abstract void showLoading();

    public abstract void onResume();

    public abstract void hideAllControls();

    public abstract void updateProgress(long allSeconds, long seconds);

    public abstract void setTitle(String title);

    public abstract void setTotalTime(String time);

    public abstract void onDetach();

    public interface OnCompletedListener {
        void onCompleted(boolean isFull);
    }
}
