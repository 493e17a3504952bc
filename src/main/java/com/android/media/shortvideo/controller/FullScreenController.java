/*
 * Full-screen player overlay with a loading spinner, a start button, a mobile-data tip and a
 * bottom progress bar, driven by state codes and progress callbacks from the base controller.
 * initViews looks up the views and wires the start and mobile-play buttons to the control
 * listener. onStateChanged maps each known state to one set of visibilities through
 * setViewVisibilities. The progress bar's max starts at zero and is taken from the first duration
 * updateProgress receives; resetProgress clears it again so the next playback sets it anew.
 */
package com.android.media.shortvideo.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ad.provider.ConfigLoader;
import app.net.util.Logger;
import app.player.PlayerController;

import com.android.player.base.BaseController;
import com.brooch.disproof.criticism.R;

import strings.codec.StringDecoder;

public class FullScreenController extends BaseController {

    public View startPlayView;
    public ProgressBar loadingBar, bottomProgressBar;
    public View mobileTipsView;

    public FullScreenController(@NonNull Context context) {
        this(context, null);
    }

    public FullScreenController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullScreenController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        loadingBar = findViewById(R.id.video_loading);
        bottomProgressBar = findViewById(R.id.video_bottom_progress);
        // A max of 0 marks the bar as unsized, which lets updateProgress adopt the duration on its
        // first call.
        bottomProgressBar.setMax(0);
        bottomProgressBar.setProgress(0);
        startPlayView = findViewById(R.id.video_start);
        mobileTipsView = findViewById(R.id.video_mobile);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // Both buttons share one listener that branches on the clicked view's id.
                    case R.id.video_start:
                        if (controlListener != null) {
                            controlListener.onStartPlay();
                        }
                        break;
                    // Playing over mobile data first records the permission on the shared
                    // PlayerController, then asks the listener to start, so the start already sees
                    // it.
                    case R.id.video_mobile_play:
                        Logger.debug(StringDecoder.decode("MRIAFjAcHQcBHB8fFgE"), StringDecoder.decode("HB0wHxoQGF5eTQ"));
                        PlayerController.getInstance().setAllowMobileData(true);
                        if (controlListener != null) {
                            controlListener.onStartPlay();
                        }
                        break;
                }
            }
        };
        startPlayView.setOnClickListener(onClickListener);
        findViewById(R.id.video_mobile_play).setOnClickListener(onClickListener);
        TextView mobile_tips = findViewById(R.id.video_mobile_tips);
        // The tip text comes from the loaded config rather than the layout.
        mobile_tips.setText(ConfigLoader.getInstance().getConfig().getVideo_mobile_tips());
        // Initial state: start button visible, loading and mobile tips hidden.
        setViewVisibilities(View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
    }

    @Override
    public void updateSecondaryProgress(int percent) {
        // Writes the secondary progress only when it changes. The buffered percentage is put on
        // the bar's scale.
        if (bottomProgressBar != null) {
            // The multiplication is done in long so that max times a percent up to 100 cannot
            // overflow int. For example, max 120000 at 25 percent gives 30000.
            int bufferProgress = (int) ((long) bottomProgressBar.getMax() * percent / 100);
            if (bottomProgressBar.getSecondaryProgress() != bufferProgress) {
                bottomProgressBar.setSecondaryProgress(bufferProgress);
            }
        }
    }

    @Override
    public void resetProgress() {
        // The max is cleared, so the next duration seen by updateProgress takes effect after a reset.
        if (bottomProgressBar != null) {
            bottomProgressBar.setMax(0);
            bottomProgressBar.setSecondaryProgress(0);
            bottomProgressBar.setProgress(0);
        }
        setViewVisibilities(View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_fullscreen_controller_layout;
    }

    @Override
    public void onStateChanged(int state, String msg) {
        // States 0 and 5 reset progress and show only the start button, 1 shows only loading, 2
        // hides all, 3 shows start, 4 shows the mobile tips, and 6 shows start. Any other state
        // leaves the current visibilities unchanged.
        switch (state) {
            case 0:
            case 5:
                resetProgress();
                break;
            case 1:
                setViewVisibilities(View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
                break;
            case 2:
                setViewVisibilities(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
                break;
            case 3:
                setViewVisibilities(View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
                break;
            case 4:
                setViewVisibilities(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE);
                break;
            case 6:
                setViewVisibilities(View.INVISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void updateProgress(long position, long duration, int secondaryProgress) {
        if (bottomProgressBar != null) {
            // The max stays at the first duration until resetProgress sets it back to 0. Position
            // and duration are both cast to int, so the progress sits on the same scale as that
            // max.
            if (bottomProgressBar.getMax() == 0) bottomProgressBar.setMax((int) duration);
            if (bottomProgressBar.getSecondaryProgress() != secondaryProgress) {
                bottomProgressBar.setSecondaryProgress(secondaryProgress);
            }
            bottomProgressBar.setProgress((int) position);
        }
    }

    /**
     * Each view is null-checked, so a call before initViews has run changes nothing and does not
     * throw.
     */
    public final void setViewVisibilities(int loadingVisibility, int startPlayVisibility, int mobilePlayVisibility, int mobileTipsVisibility) {
        if (loadingBar != null)
            loadingBar.setVisibility(loadingVisibility);
        if (startPlayView != null) {
            startPlayView.setVisibility(startPlayVisibility);
        }
        if (mobileTipsView != null) {
            mobileTipsView.setVisibility(mobileTipsVisibility);
        }
    }

    @Override
    public void onRelease() {

    }
}
