package com.android.player.base;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Controls laid over a BasePlayer. Two sets of hooks stand side by side, the movie controllers'
 * (initView, onPlayStateChanged, onPlayProgress, onBufferingUpdate, resetView, release) and the
 * full-screen one's (initViews, onStateChanged, updateProgress, updateSecondaryProgress,
 * resetProgress, onRelease); the player calls both, a subclass overrides the set it uses.
 */
public abstract class BaseController extends FrameLayout {

    /** Taps that act on the player view (set by the player). */
    public interface ViewListener {
        void onContentClick();

        void toggleFullscreen();
    }

    /** The start button of the full-screen controls (set by the player). */
    public interface ControlListener {
        void onStartPlay();
    }

    /** What the screen is told; onExit, onDeblock and onPrepare lead to its own calls. */
    public interface ControllerListener {
        String getTotalTime();

        void onUnlockClick();

        void onVipClick();

        void onBack();

        default void onExit() {
            onBack();
        }

        default void onDeblock() {
            onVipClick();
        }

        default void onPrepare() {
            onUnlockClick();
        }
    }

    public BasePlayer<?> player;
    public ViewListener viewListener;
    public ControlListener controlListener;
    public ControllerListener controllerListener;
    /** The player's danmu layer, shown and hidden by the danmu button. */
    public View danmuContainer;
    public boolean initialized;

    public BaseController(@NonNull Context context) {
        super(context);
    }

    public BaseController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Inflates the layout and binds the views, once. */
    public void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        if (getLayoutId() != 0) {
            inflate(getContext(), getLayoutId(), this);
        }
        initView();
        initViews();
    }

    public abstract int getLayoutId();

    public void setOnControllerListener(ControllerListener listener) {
        controllerListener = listener;
        if (listener != null) {
            setPreViewTotalDuration(listener.getTotalTime());
        }
    }

    public boolean isSmallWindow() {
        return player == null || !player.fullscreen;
    }

    public int getOrientation() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 2 : 1;
    }

    public final void dispatchState(int state, String message) {
        onPlayStateChanged(state, message);
        onStateChanged(state, message);
    }

    public final void dispatchProgress(long position, long duration, int extra) {
        onPlayProgress(position, duration, extra);
        updateProgress(position, duration, extra);
    }

    public final void dispatchBuffering(int percent) {
        onBufferingUpdate(percent);
        updateSecondaryProgress(percent);
    }

    public final void dispatchRelease() {
        release();
        onRelease();
    }

    public void initView() {
    }

    public void onPlayStateChanged(int playerState, String message) {
    }

    public void onPlayProgress(long position, long duration, int extra) {
    }

    public void onBufferingUpdate(int percent) {
    }

    public void updateNetworkProgress(long position, long duration) {
    }

    public void resetView() {
    }

    public void release() {
    }

    public void setTitleTopOffset(int offset) {
    }

    public void setVideoTitle(String title) {
    }

    public void setPreViewTotalDuration(String seconds) {
    }

    public BaseController getLandscapeController() {
        return null;
    }

    public void initViews() {
    }

    public void onStateChanged(int state, String message) {
    }

    public void updateProgress(long position, long duration, int extra) {
    }

    public void updateSecondaryProgress(int percent) {
    }

    public void resetProgress() {
    }

    public void onRelease() {
    }
}
