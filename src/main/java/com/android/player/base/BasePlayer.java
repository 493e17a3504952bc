package com.android.player.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.player.model.PlayerState;
import com.brooch.disproof.criticism.R;

import java.util.List;

import app.media.player.core.BasePlayer2;
import app.media.player.engine.PlayerActionListener;
import app.media.player.engine.PlayerListener;
import app.player.PlayerController;

/**
 * A player view over the shared PlayerController: its layout holds the surface container
 * (player_surface), optionally a danmu layer (player_danmu) and a cover (video_cover); a controller
 * is laid on top and told every state, progress and buffering change. The player that called
 * prepare (or resetPlayer) last is the one PlayerController plays in.
 */
public abstract class BasePlayer<C extends BaseController> extends FrameLayout
        implements PlayerListener, BaseController.ViewListener, BaseController.ControlListener {
    public C controller;
    public PlayerActionListener actionListener;
    public boolean fullscreen;
    public String title;

    public BasePlayer(@NonNull Context context) {
        this(context, null);
    }

    public BasePlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BasePlayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, getLayoutId(), this);
        onInit();
        initController();
        initPlayer();
    }

    public abstract int getLayoutId();

    public void onInit() {
    }

    public void initController() {
    }

    public void initPlayer() {
    }

    /** Called when this player, being the one playing, lets the shared controller go. */
    public void onPlayerRelease() {
    }

    @SuppressWarnings("unchecked")
    public void setController(BaseController controller, boolean fullscreen) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = (C) controller;
        this.fullscreen = fullscreen;
        if (controller != null) {
            controller.player = this;
            controller.viewListener = this;
            controller.controlListener = this;
            controller.danmuContainer = findViewById(R.id.player_danmu);
            controller.init();
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (title != null) {
                controller.setVideoTitle(title);
            }
        }
    }

    public C getController() {
        return controller;
    }

    public void setOnPlayerActionListener(PlayerActionListener listener) {
        actionListener = listener;
    }

    public ImageView getVideoCover() {
        return findViewById(R.id.video_cover);
    }

    public void setTitle(String title) {
        this.title = title;
        if (controller != null) {
            controller.setVideoTitle(title);
        }
    }

    public void setLoop(boolean loop) {
        PlayerController.getInstance().setLooping(loop);
    }

    public void setCallBackSpaceMilliss(long millis) {
        PlayerController.getInstance().setProgressInterval(millis);
    }

    /** Makes this the player PlayerController plays in (its first listener) and hangs the danmu layer in. */
    public void prepare() {
        PlayerController pc = PlayerController.getInstance();
        pc.clearListeners();
        pc.addListener(this);
        pc.setMainPlayer(this);
        View danmu = findViewById(R.id.player_danmu);
        if (danmu instanceof ViewGroup) {
            pc.attachDanmuView((ViewGroup) danmu);
        }
    }

    public void resetPlayer() {
        prepare();
        if (controller != null) {
            controller.resetView();
            controller.resetProgress();
        }
    }

    public void setDataSource(String url) {
        PlayerController.getInstance().setUrl(url);
    }

    public void setDanmuData(List<String> data) {
        PlayerController.getInstance().setDanmuData(data);
    }

    public void play() {
        PlayerController.getInstance().play();
    }

    public void stopPlayback() {
        PlayerController.getInstance().stop();
    }

    /** True when the screen may close; in full screen the first back leaves full screen. */
    public boolean handleBackPressed() {
        if (fullscreen) {
            toggleFullscreen();
            return false;
        }
        return true;
    }

    /** Lets go of the shared controller if this player holds it. */
    public void releasePlayer() {
        PlayerController pc = PlayerController.getInstance();
        if (pc.getMainPlayer() == this) {
            onPlayerRelease();
            pc.removeListener(this);
            pc.setMainPlayer(null);
        }
        if (controller != null) {
            controller.dispatchRelease();
        }
    }

    @Override
    public void onContentClick() {
        play();
    }

    @Override
    public void onStartPlay() {
        play();
    }

    @Override
    public void toggleFullscreen() {
        fullscreen = !fullscreen;
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(fullscreen
                    ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onStateChanged(PlayerState state, String message) {
        PlayerController pc = PlayerController.getInstance();
        if (state == PlayerState.STATE_START) {
            pc.startDanmu();
        } else if (state == PlayerState.STATE_PLAY) {
            pc.resumeDanmu();
        } else if (state == PlayerState.STATE_PAUSE || state == PlayerState.STATE_ON_PAUSE) {
            pc.pauseDanmu();
        }
        ImageView cover = getVideoCover();
        if (cover != null && (state.code == 2 || state.code == 0)) {
            cover.setVisibility(state.code == 2 ? View.GONE : View.VISIBLE);
        }
        if (controller != null) {
            controller.dispatchState(state.code, message);
        }
    }

    @Override
    public void onProgress(long position, long duration, int extra) {
        if (controller != null) {
            controller.dispatchProgress(position, duration, extra);
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        if (controller != null) {
            controller.dispatchBuffering(percent);
        }
    }

    @Override
    public void onSourceEmpty() {
        if (actionListener != null) {
            actionListener.onRetry();
        }
    }

    @Override
    public BasePlayer getVideoPlayer() {
        return this;
    }

    @Override
    public BasePlayer2 getMediaPlayer() {
        return actionListener != null ? actionListener.createPlayer() : null;
    }
}
