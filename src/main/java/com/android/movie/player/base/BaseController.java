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
 * views bound: danmu toggle (lastSource), seek bar (resultCode), tips (fillType), elapsed time
 * (score), total time (appName), loading view (playCount) and play view (adSource).
 */
public abstract class BaseController extends FrameLayout implements View.OnClickListener {
    /** The player this controller is laid over (set by BasePlayer.setController). */
    public BasePlayer<?> player;
    public ImageView lastSource;
    public SeekBar resultCode;
    public TextView fillType;
    public TextView score;
    public TextView appName;
    public View playCount;
    public View adSource;
    /** Told when playback reaches its end (or the controls are reset). */
    public OnCompletedListener landingUrl;
    /** Total length in ms set through setTotalTime; 0 means the player's own length is used. */
    public long clickCount;
    /** True while the user drags the seek bar. */
    public boolean showCount;

    public BaseController(@NonNull Context context) {
        this(context, null);
    }

    public BaseController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, getLayoutResId(), this);
        lastSource = findViewById(R.id.controller_danmu);
        resultCode = findViewById(R.id.controller_seek_bar);
        fillType = findViewById(R.id.controller_tips);
        score = findViewById(R.id.controller_current);
        appName = findViewById(R.id.controller_total);
        playCount = findViewById(R.id.controller_loading);
        adSource = findViewById(R.id.controller_play);
        if (lastSource != null) {
            lastSource.setOnClickListener(this);
        }
        if (resultCode != null) {
            resultCode.setMax(1000);
            resultCode.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    showCount = true;
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    showCount = false;
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        if (v == lastSource && player != null) {
            player.toggleDanmuVisibility();
        }
    }

    public void setOnCompletedListener(OnCompletedListener listener) {
        landingUrl = listener;
    }

    public abstract int getLayoutResId();

    public abstract void setDanmuIcon(boolean isOpen);

    public abstract void setBufferProgress(int progress);

    public abstract void reset();

    public void showCompletedState(boolean isFull) {
        if (playCount != null) {
            playCount.setVisibility(View.INVISIBLE);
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
