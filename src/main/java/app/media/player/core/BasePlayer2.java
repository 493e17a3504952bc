package app.media.player.core;

import android.content.Context;

import app.media.player.engine.PlaybackEngine;

/**
 * Base of the engines (AndroidMediaPlayer, VideoPlayer): keeps the listeners; the On- setters
 * hand over to the short-named ones, so a subclass overrides either form. Options an engine
 * doesn't support are no-ops.
 */
public abstract class BasePlayer2 implements PlaybackEngine {
    public Context context;
    public PreparedListener preparedListener;
    public CompletionListener completionListener;
    public BufferingListener bufferingListener;
    public SeekCompleteListener seekCompleteListener;
    public OnErrorListener errorListener;
    public OnInfoListener infoListener;
    public OnVideoSizeChangedListener videoSizeListener;

    public BasePlayer2(Context context) {
        this.context = context;
    }

    public void setOnPreparedListener(PreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        setOnPreparedListener((PreparedListener) listener);
    }

    public void setOnCompletionListener(CompletionListener listener) {
        completionListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        setOnCompletionListener((CompletionListener) listener);
    }

    public void setOnBufferingUpdateListener(BufferingListener listener) {
        bufferingListener = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        setOnBufferingUpdateListener((BufferingListener) listener);
    }

    public void setOnSeekCompleteListener(SeekCompleteListener listener) {
        seekCompleteListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        setOnSeekCompleteListener((SeekCompleteListener) listener);
    }

    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        infoListener = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        videoSizeListener = listener;
    }

    public void setAudioSessionId(int sessionId) {
    }

    public void setAudioStreamType(int streamType) {
    }

    public void setRate(float rate) {
    }

    public void setPlaybackSpeed(float speed) {
    }

    public void setVideoSize(int width, int height) {
    }

    public void setVideoScalingMode(int mode, int view) {
    }

    public void releaseListeners() {
        preparedListener = null;
        completionListener = null;
        bufferingListener = null;
        seekCompleteListener = null;
        errorListener = null;
        infoListener = null;
        videoSizeListener = null;
    }

    public void releaseResources() {
        releaseListeners();
    }
}
