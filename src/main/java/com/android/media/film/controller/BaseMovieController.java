/*
 * Drives the control overlay of a video player. It wires click and seek-bar listeners to the views
 * of the layout a subclass supplies, and maps player state codes to which of four views shows: the
 * loading bar, the play button, the unlock view and the mobile-data prompt. It also mirrors
 * playback and buffering progress onto the seek bar and time labels. The fields tryDuration and
 * vipPlaying are set by setPreViewTotalDuration and by state 5, and the seek, progress and state
 * handlers read them to cap the bar length and to block seeking during a capped preview. Commands
 * go to the PlayerController singleton, and UI events go out through viewListener and
 * controllerListener.
 */
package com.android.media.film.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ad.provider.ConfigLoader;
import app.player.PlayerController;
import app.util2.AppUtils;

import com.android.player.base.BaseController;
import com.brooch.disproof.criticism.R;

public class BaseMovieController extends BaseController {
    public View playView;
    public ProgressBar loadingBar;
    public View mobileView;
    public View deblockingView;//解锁
    public TextView tipsView;//试看提示
    public SeekBar seekBar;
    public TextView currentDurationView, totalDurationView;
    /**
     * True while the user holds the seek-bar thumb, so progress callbacks leave the bar's position
     * alone and the thumb does not jump under the finger.
     */
    public boolean dragging;

    /**
     * Set only by state 5 and never cleared in this class; together with a positive tryDuration it
     * turns every seek-bar release into finishPlayback.
     */
    public boolean vipPlaying;
    /**
     * Preview cap, or 0 or less for no cap; the String overload of setPreViewTotalDuration fills
     * it with seconds times 1000. When positive it replaces the video's duration as the seek-bar
     * maximum and the total label.
     */
    public long tryDuration;

    public BaseMovieController(@NonNull Context context) {
        super(context);
    }

    public BaseMovieController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseMovieController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void release() {
    }


    @Override
    public void initView() {
        // One listener serves every clickable view and branches on the view id; ids that match no
        // case do nothing.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.controller_root_view:
                        if (viewListener != null) viewListener.onContentClick();
                        break;
                    case R.id.controller_title_back:
                        if (!isSmallWindow()) {
                            //退出全屏
                            if (viewListener != null) viewListener.toggleFullscreen();
                        } else {
                            //退出整个界面
                            if (controllerListener != null) controllerListener.onExit();
                        }
                        break;
                    case R.id.controller_btn_danmu:
                        // Without a danmu container the button does nothing; this return leaves
                        // onClick, which here has the same effect as break.
                        if (danmuContainer == null) {
                            return;
                        }
                        // Showing the container clears old danmu at once, while hiding pauses them
                        // first and removes the container 200 ms later through a post on the
                        // container itself.
                        if (danmuContainer.getVisibility() != View.VISIBLE) {
                            danmuContainer.setVisibility(View.VISIBLE);
                            PlayerController.getInstance().clearDanmu();
                        } else {
                            PlayerController.getInstance().pauseDanmu();
                            danmuContainer.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    danmuContainer.setVisibility(View.GONE);
                                }
                            }, 200);
                        }
                        break;
                    case R.id.controller_btn_fullscreen:
                        if (viewListener != null) viewListener.toggleFullscreen();
                        break;
                    case R.id.controller_deblocking:
                        if (controllerListener != null) controllerListener.onDeblock();
                        break;
                    case R.id.controller_mobile:
                        // Mobile data is allowed before the content click is forwarded, and this
                        // happens even when viewListener is null.
                        PlayerController.getInstance().setAllowMobileData(true);
                        if (viewListener != null) viewListener.onContentClick();
                        break;
                }
            }
        };
        findViewById(R.id.controller_title_back).setOnClickListener(onClickListener);
        findViewById(R.id.controller_btn_danmu).setOnClickListener(onClickListener);
        findViewById(R.id.controller_btn_fullscreen).setOnClickListener(onClickListener);
        findViewById(R.id.controller_root_view).setOnClickListener(onClickListener);

        playView = findViewById(R.id.controller_play);
        loadingBar = findViewById(R.id.controller_loading);
        mobileView = findViewById(R.id.controller_mobile);
        currentDurationView = findViewById(R.id.controller_current_duration);
        totalDurationView = findViewById(R.id.controller_total_duration);
        tipsView = findViewById(R.id.controller_tips);

        deblockingView = findViewById(R.id.controller_deblocking);
        // The unlock and mobile views share the same listener; the play view and loading bar get
        // no click listener here.
        deblockingView.setOnClickListener(onClickListener);
        mobileView.setOnClickListener(onClickListener);

        seekBar = findViewById(R.id.controller_seek_bar);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (currentDurationView != null) {
                    // This fires both for user drags and for setProgress calls from the progress
                    // updaters, so the current-time label follows either.
                    currentDurationView.setText(AppUtils.getInstance().formatDuration(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                BaseMovieController.this.dragging = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                BaseMovieController.this.dragging = false;
                // During a capped preview of a VIP video any drag ends playback instead of
                // seeking, and the released position is discarded.
                if (vipPlaying && tryDuration > 0) {
                    PlayerController.getInstance().finishPlayback();
                    return;
                }
                //拖动到指定位置
                int position = seekBar.getProgress();
                if (tryDuration <= 0) {
                    PlayerController.getInstance().seekTo(position);
                } else {
                    // Under a cap, positions are checked against getDuration(). Zero always seeks
                    // to the start, and a position at or past that total completes instead of
                    // seeking.
                    long total = PlayerController.getInstance().getDuration();
                    // Because the bar's max is the cap, releasing at the end of a 30000 cap on a
                    // 120000 video gives position 30000, which is less than 120000, so it seeks;
                    // finishPlayback is reached only when the total is no greater than the
                    // position.
                    if (position == 0) {
                        PlayerController.getInstance().seekTo(0);
                    } else if (position < total) {
                        PlayerController.getInstance().seekTo(position);
                    } else {
                        PlayerController.getInstance().finishPlayback();
                    }
                }
            }
        });
    }

    @Override
    public void onPlayStateChanged(int playerState, String videoPath) {
        // Codes 0 and 6 both reset the view, and any code not listed leaves the views as they are.
        switch (playerState) {
            case 0:
            case 6:
                resetView();
                break;
            case 1:
                // The arguments are in the order loading bar, play button, unlock view, mobile
                // prompt, so here only the loading bar shows.
                setViewVisibilities(View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
                break;
            case 2:
                // Danmu are cleared only while their container is visible.
                if (danmuContainer != null && danmuContainer.getVisibility() == View.VISIBLE) {
                    //准备播放时清空弹幕
                    PlayerController.getInstance().clearDanmu();
                }
                setViewVisibilities(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
                if (controllerListener != null) controllerListener.onPrepare();
                break;
            case 3:
                //显示播放按钮
                setViewVisibilities(View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
                break;
            case 4:
                // Only the mobile-data prompt shows; a click on it allows mobile data through
                // initView's listener.
                setViewVisibilities(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE);
                break;
            case 5:
                vipPlaying = true;
                // With a cap the unlock view and the VIP tip text show; without one only the play
                // button shows. In the small window the unlock request goes to controllerListener
                // at once in both cases.
                if (tryDuration > 0) {
                    setViewVisibilities(View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE);
                    if (tipsView != null) tipsView.setText(ConfigLoader.getInstance().getConfig().getMovie_vip_play2());
                } else {
                    setViewVisibilities(View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
                }
                if (isSmallWindow()) {
                    if (controllerListener != null) controllerListener.onDeblock();
                }
                break;
        }
    }

    /**
     * The null checks let this run before initView has found the views; each argument is a View
     * visibility constant.
     */
    public final void setViewVisibilities(int loadingBarViv, int playViv, int deblockingViv, int mobileViv) {
        if (loadingBar != null) loadingBar.setVisibility(loadingBarViv);
        if (playView != null) playView.setVisibility(playViv);
        if (deblockingView != null) deblockingView.setVisibility(deblockingViv);
        if (mobileView != null) mobileView.setVisibility(mobileViv);
    }

    @Override
    public void resetView() {
        // Progress and max are cleared here, so the updaters set the max again for the next
        // video, because both set it only while it is 0 or less.
        setViewVisibilities(View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
        if (seekBar != null) {
            seekBar.setProgress(0);
            seekBar.setMax(0);
        }
        if (totalDurationView != null) totalDurationView.setText(AppUtils.getInstance().formatDuration(0));
        if (tipsView != null) tipsView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPlayProgress(final long currentPosition, final long totalDuration, int percentage) {
        if (seekBar != null) {
            // The work is posted to this view's message queue, so progress may be reported from
            // any thread; the null check is repeated inside because the public field is read again
            // when the runnable runs.
            post(new Runnable() {
                @Override
                public void run() {
                    if (seekBar != null) {
                        //最大值未设置时才设置最大值
                        if (seekBar.getMax() <= 0) {
                            // The long values are cast to int because SeekBar works in int.
                            seekBar.setMax((int) (tryDuration > 0 ? tryDuration : totalDuration));
                            if (totalDurationView != null) totalDurationView.setText(AppUtils.getInstance().formatDuration(tryDuration > 0 ? tryDuration : totalDuration));
                        }
                        //更新当前时间
                        if (!dragging) {//拖动滑块不用设置 SeekBar 的进度。
                            seekBar.setProgress((int) currentPosition);
                        }
                    }

                    if (tipsView != null && tryDuration > 0) {
                        // The remaining time counts from totalDuration, not from the cap: a total
                        // of 600000 at position 450000 passes formatDuration(150000) into the
                        // config's format string.
                        String text = String.format(ConfigLoader.getInstance().getConfig().getMovie_try(), AppUtils.getInstance().formatDuration(totalDuration - currentPosition));
                        tipsView.setText(text);
                    }
                }
            });

        }
    }

    @Override
    public void onBufferingUpdate(int bufferPercentage) {
        if (seekBar != null) {
            // The product is taken in long so that a large max times up to 100 cannot overflow
            // int; for example, max 600000 at 25% gives 150000. The setter is skipped when the
            // value is unchanged.
            int bufferProgress = (int) ((long) seekBar.getMax() * bufferPercentage / 100);
            if (seekBar.getSecondaryProgress() != bufferProgress) {
                seekBar.setSecondaryProgress(bufferProgress);
            }
        }
    }

    @Override
    public void setTitleTopOffset(int offset) {
        // The title spacer and the toolbar both get the same height, so the layout must contain
        // both ids.
        findViewById(R.id.controller_title_margin).getLayoutParams().height = offset;
        findViewById(R.id.controller_tool_bar).getLayoutParams().height = offset;
    }

    @Override
    public void updateNetworkProgress(final long networkPosition, long totalDuration) {
        if (seekBar != null) {
            // Uses the same one-time max logic as onPlayProgress, but runs on the calling thread
            // and sets the progress even while dragging.
            if (seekBar.getMax() <= 0) {
                seekBar.setMax((int) (tryDuration > 0 ? tryDuration : totalDuration));
                if (totalDurationView != null) totalDurationView.setText(AppUtils.getInstance().formatDuration(tryDuration > 0 ? tryDuration : totalDuration));
            }
            seekBar.setProgress((int) networkPosition);
        }
    }

    @Override
    public int getLayoutId() {
        // 0 means no layout in this class; subclasses return their own layout resource.
        return 0;
    }

    @Override
    public void setVideoTitle(String videoTitle) {
        // The title is set only when getOrientation() returns 1; other values leave the title view
        // untouched.
        if (getOrientation() == 1) {
            ((TextView) findViewById(R.id.controller_title)).setText(videoTitle);
        }
    }

    public void setPreViewTotalDuration(long time) {
        // A positive time shows the tip and stores the cap, while zero or a negative time hides
        // the tip and keeps the previous tryDuration.
        if (time > 0) {
            if (tipsView != null) tipsView.setVisibility(View.VISIBLE);
            try {
                tryDuration = time;
            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                // The total label shows the cap, for example 90000 after the String overload
                // passes in 90 seconds.
                if (totalDurationView != null) totalDurationView.setText(AppUtils.getInstance().formatDuration(tryDuration));
            }
        } else {
            if (tipsView != null) tipsView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setPreViewTotalDuration(String time) {
        int totalTime = AppUtils.getInstance().parseIntOrZero(time);
        // A parsed value of zero or less leaves the cap and the tip unchanged; for example "90"
        // becomes 90 * 1000 = 90000.
        if (totalTime > 0) {
            setPreViewTotalDuration(totalTime * 1000);
        }
    }
}
