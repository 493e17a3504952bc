/*
 * Drives one shared playback engine through a state machine kept in the static state field, and
 * passes engine callbacks and progress ticks on to registered PlayerListener objects. playSource
 * chooses by the current state whether to prepare, pause or resume. prepare checks the url and the
 * network, rebuilds the engine and its texture view through resetForNewSource, and starts
 * asynchronous preparation. The engine then reports back through onPrepared, onInfo,
 * onSeekComplete, onCompletion and onError, which set state and notify listeners. A
 * java.util.Timer runs ProgressTask every progressInterval to publish position and duration, and
 * the first listener supplies the host view and optionally the engine.
 */
package app.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.player.base.BasePlayer;
import com.android.player.danmu.DanmuPaserView;
import com.android.player.model.PlayerState;
import com.android.player.widget.MediaTextureView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.res2.ResourceIds;
import app.media.player.core.BasePlayer2;
import app.media.player.engine.PlaybackEngine;
import app.media.player.engine.PlayerListener;
import app.media.player.AndroidMediaPlayer;
import app.util2.AppUtils;
import app.net.util.Logger;
import strings.codec.StringDecoder;

/**
 * setupPlayer registers this object as the engine's buffering, completion, prepared, info,
 * video-size, error and seek listener, and setupTextureView registers it as the texture view's
 * surface listener, so engine events and surface lifecycle both arrive here.
 */
public class PlayerController implements PlaybackEngine.OnBufferingUpdateListener, PlaybackEngine.OnCompletionListener, PlaybackEngine.OnErrorListener, PlaybackEngine.OnPreparedListener, PlaybackEngine.OnSeekCompleteListener, PlaybackEngine.OnVideoSizeChangedListener, PlaybackEngine.OnInfoListener, TextureView.SurfaceTextureListener {
    public static volatile PlayerController instance;
    /**
     * Static, so the value is shared by every controller rather than held per object; transitions
     * write it first and then notify listeners with the new value.
     */
    public static PlayerState state = PlayerState.STATE_STOP;

    /**
     * Wraps surfaceTexture for the engine; releaseSurface releases and nulls the two together.
     */
    public Surface surface;
    public SurfaceTexture surfaceTexture;
    /**
     * Null until setupPlayer builds it, and set back to null by releasePlayer, so every use is
     * null-checked.
     */
    public BasePlayer2 mediaPlayer; //播放核心
    /**
     * progressTimer and progressTask are created together in startProgressTimer and cleared
     * together in cancelTimers; a non-null progressTask means ticks are scheduled.
     */
    public Timer progressTimer; //进度timer
    public ProgressTask progressTask; //进度task
    /**
     * Read only when a timer is created, so a new value takes effect at the next
     * startProgressTimer after cancelTimers.
     */
    public long progressInterval = 1000; //更新时间,单位毫秒,默认1000
    public long defaultProgressInterval = 1000; //默认的更新时间,单位毫秒
    public String url;
    /**
     * Set by seekTo while nothing is active, applied by onPrepared when above zero, and zeroed by
     * onPrepared, onSeekComplete and onCompletion.
     */
    public long pendingSeek; //在prepared的时候进行seek或者未开始时存放的value
    /**
     * Read only in setupPlayer, so it affects the next engine that is built, not the current one.
     */
    public boolean muted; //禁音
    public int audioSessionId; //音频会话id，默认为 0
    public boolean looping; //是否循环播放
    public boolean allowMobileData;
    /**
     * currentPosition and duration are cached by each ProgressTask tick while playing;
     * getCurrentPosition and getLastDuration return these cached values.
     */
    public long currentPosition;
    public long duration;
    public int scaleMode = 1; //视屏的缩放模式，默认为 1
    /**
     * The first element also supplies the host view and the engine in setupPlayer; destroy sets
     * the list to null and addListener recreates it.
     */
    public List<PlayerListener> listeners; //播放器状态监听器；
    public BasePlayer mainPlayer; //播放器物理容器
    public BasePlayer secondaryPlayer; //辅助播放容器
    public MediaTextureView textureView; //播放渲染
    public DanmuPaserView danmuView; //弹幕view

    public PlayerController(){
        this.listeners = new ArrayList<>();
    }

    /**
     * The first call creates the controller and every later call returns that same object.
     */
    public static synchronized PlayerController getInstance() {
        if (instance == null) {
            synchronized (PlayerController.class) {
                if (instance == null) {
                    instance = new PlayerController();
                }
            }
        }
        return instance;
    }

    /**
     * Unlike onCompletion, this also frees the engine and texture view, but url is kept, so a
     * later play() prepares the same source again from STATE_COMPLETION.
     */
    public void finishPlayback() {
        PlayerController.state = PlayerState.STATE_COMPLETION;
        cancelTimers();
        releasePlayer();
        notifyStateChanged(PlayerController.state, StringDecoder.decode("leHelefNlMjgle7s"));
    }

    /**
     * 彻底停止并清空资源
     */
    public void destroy() {
            // Stops like stop(), but keeps the danmu view for reuse and also resets url, looping,
            // muted, scale mode, audio session and progress interval to their defaults.
            PlayerController.state = PlayerState.STATE_STOP;
            cancelTimers();
            releasePlayer();
            stopDanmu();
            // Notifies before listeners is nulled below; after that point the stop notification
            // would reach nobody.
            notifyStateChanged(PlayerController.state, StringDecoder.decode("lvLvld7RleHelefN"));
            url = null;
            looping = false;
            muted = false;
            scaleMode = 1;
            audioSessionId = 0;
            // Until addListener is called again, every notification and onSourceEmpty callback is
            // skipped.
            listeners = null;
            progressInterval = defaultProgressInterval;
    }

    public void stopDanmu() {
        if (danmuView != null) {
            danmuView.stop();
        }
    }

    public void pause() {
        pausePlayback(false);
    }

    /**
     * Acts only when a url is set and isActive holds. fromToggle gives STATE_PAUSE for the toggle
     * from playSource and STATE_ON_PAUSE for pause(); resume() alone accepts only STATE_ON_PAUSE,
     * so a toggled pause is resumed through playSource.
     */
    public final void pausePlayback(boolean fromToggle) {
        if (!TextUtils.isEmpty(url) && isActive()) {
            // Ticks stop before the engine pauses, so listeners get no progress while paused.
            cancelTimers();
            try {
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            PlayerController.state = fromToggle ? PlayerState.STATE_PAUSE : PlayerState.STATE_ON_PAUSE;
            notifyStateChanged(PlayerController.state, StringDecoder.decode("lenxlvLvleHelefN"));
        }
    }

    public void clearDanmu() {
        if (danmuView != null) {
            danmuView.clear();
        }
    }

    public void pauseDanmu() {
            if (danmuView != null) {
                danmuView.pause();
            }
    }

    /**
     * Iterates the live list, so a listener must not add or remove listeners from inside the
     * callback; engine callbacks pass a null message.
     */
    public final void notifyStateChanged(PlayerState playerState, String message) {
        if (listeners != null && listeners.size() > 0) {
            for (PlayerListener listener : listeners) {
                listener.onStateChanged(playerState, message);
            }
        }
    }

    /**
     * ProgressTask is the only caller shown and always passes 0 for extra.
     */
    public final void notifyProgressListeners(long nCurrentPosition, long nDuration, int extra) {
        if (listeners != null && listeners.size() > 0) {
            for (PlayerListener listener : listeners) {
                listener.onProgress(nCurrentPosition, nDuration, extra);
            }
        }
    }

    /**
     * Also releases the danmu view and clears url, so a later play() without an argument reports
     * onSourceEmpty instead of preparing.
     */
    public void stop() {
        PlayerController.state = PlayerState.STATE_STOP;
        cancelTimers();
        releasePlayer();
        releaseDanmu();
        url = null;
        notifyStateChanged(PlayerController.state, StringDecoder.decode("mvT5lefNleHelefNlurb"));
    }

    public void releaseDanmu() {
        if (danmuView != null) {
            danmuView.release();
        }
    }

    /**
     * The timer starts before the engine so the first tick follows immediately; STATE_PLAY is
     * announced only when start does not throw.
     */
    public void resume() {
        if (!TextUtils.isEmpty(url) && PlayerController.state == PlayerState.STATE_ON_PAUSE) {
            startProgressTimer();
            try {
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                }
                PlayerController.state = PlayerState.STATE_PLAY;
                notifyStateChanged(PlayerController.state, StringDecoder.decode("lfLRltf-leHelefN"));
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }


    public void resumeDanmu() {
        if (danmuView != null) {
            danmuView.resume();
        }
    }

    public void play() {
        playSource(null);
    }

    /**
     * A non-empty argument replaces the stored url, while null or empty keeps the previous one.
     * The call works as a toggle: idle states prepare, active states pause, and paused states
     * resume. For example, from STATE_PLAY, play() pauses into STATE_PAUSE, and a second play()
     * resumes into STATE_PLAY.
     */
    public void playSource(String url) {
            if (!TextUtils.isEmpty(url)) {
                this.url = url;
            }
            if (TextUtils.isEmpty(this.url)) {
                // Without any url to play, listeners are told the source is empty and the state
                // stays unchanged.
                if (listeners != null && listeners.size() > 0) {
                    for (PlayerListener listener : listeners) {
                        listener.onSourceEmpty();
                    }
                }
                return;
            }
            switch (state) {
                case STATE_STOP:
                case STATE_MOBILE:
                case STATE_COMPLETION:
                case STATE_ERROR:
                    prepare(this.url);
                    break;
                case STATE_BUFFER:
                case STATE_PREPARE:
                case STATE_START:
                case STATE_PLAY:
                    pausePlayback(true);
                    break;
                case STATE_ON_PAUSE:
                case STATE_PAUSE:
                    // Both pause states are brought to STATE_ON_PAUSE because resume() proceeds
                    // only from that one.
                    state = PlayerState.STATE_ON_PAUSE;
                    resume();
                    break;
            }
    }

    /**
     * Duplicates are not checked, so a listener added twice receives every event twice.
     */
    public void addListener(PlayerListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    /**
     * The finally block nulls both fields even when release throws, so later checks see no surface
     * either way.
     */
    public final void releaseSurface() {
            try {
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
            }catch (Throwable e){
                e.printStackTrace();
            }finally {
                surfaceTexture = null;
                surface = null;
            }
    }

    /**
     * Acts only when an engine exists. The finally block also detaches the texture view and drops
     * the surface, so setupPlayer must build a new view for the next engine.
     */
    public final void releasePlayer() {
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                mediaPlayer.reset();
            } catch (Throwable e) {
                    e.printStackTrace();
            }finally {
                AppUtils.getInstance().removeFromParent(textureView);
                releaseSurface();
                textureView = null;
                mediaPlayer = null;
            }
        }
    }

    public void clearListeners() {
        if (listeners != null && listeners.size() > 0) {
            listeners.clear();
        }
    }

    /**
     * ArrayList.remove(Object) drops only the first equal entry.
     */
    public void removeListener(PlayerListener listener) {
        if (listeners != null && listeners.size() > 0) {
            listeners.remove(listener);
        }
    }

    public void seekTo(long nSeekToPosition) {
        if (nSeekToPosition < 0 || TextUtils.isEmpty(url)) {
            return;
        }
        // From an idle state a zero position goes through play(), which prepares from the start;
        // negative positions and an empty url are ignored above.
        boolean paused = state == PlayerState.STATE_PAUSE || state == PlayerState.STATE_ON_PAUSE;
        if (nSeekToPosition == 0 && !paused && !isActive()) {
            play();
            return;
        }
        // With an engine active or paused, the engine seeks at once and onSeekComplete later
        // restarts ticks and sets STATE_PLAY.
        if (isActive() || paused) {
            try {
                if (mediaPlayer != null) {
                    mediaPlayer.seekTo(nSeekToPosition, true);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            // A paused engine seeks in place, then play() resumes it from the new position.
            if (paused) {
                play();
            }
        } else {
            // Idle with a positive position, the value is kept for onPrepared. Example:
            // seekTo(5000) in STATE_STOP stores 5000, play() prepares, onPrepared sets STATE_START
            // and calls seekTo(5000), which now seeks directly because isActive is true.
            pendingSeek = nSeekToPosition;
            play();
        }
    }


    /**
     * A running timer keeps its old period; the value applies from the next startProgressTimer.
     */
    public void setProgressInterval(long nInterval){
        progressInterval = nInterval;
    }

    public void setDanmuData(List<String> data) {
        if (danmuView != null) {
            danmuView.setData(data);
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSecondaryPlayer(BasePlayer basePlayer) {
        secondaryPlayer = basePlayer;
    }

    /**
     * Stored for engines built later by setupPlayer and applied to the current engine, if one
     * exists.
     */
    public void setLooping(boolean looping) {
        this.looping = looping;
        if (mediaPlayer != null) {
            try {
                mediaPlayer.setLooping(looping);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Passed to fallbackIfMobile in prepare; when that check returns false, prepare stops in
     * STATE_MOBILE.
     */
    public void setAllowMobileData(boolean allowMobileData) {
        this.allowMobileData = allowMobileData;
    }

    /**
     * Forwards the engine's buffering percentage unchanged to every listener.
     */
    @Override
    public void onBufferingUpdate(PlaybackEngine playbackEngine, int percent) {
        if (listeners != null && listeners.size() > 0) {
            for (PlayerListener listener : listeners) {
                listener.onBufferingUpdate(percent);
            }
        }
    }

    public void setMainPlayer(BasePlayer basePlayer) {
        this.mainPlayer = basePlayer;
    }

    @Override
    public void onCompletion(PlaybackEngine playbackEngine) {
        Logger.debug(StringDecoder.decode("OiUaFxYcIx8SChYB"), StringDecoder.decode("HB0wHB4DHxYHGhwdnM_p") + looping);
        // The engine is kept here, unlike finishPlayback; STATE_COMPLETION lets the next play()
        // prepare the url again.
        pendingSeek = 0;
        cancelTimers();
        PlayerController.state = PlayerState.STATE_COMPLETION;
        notifyStateChanged(PlayerController.state, null);
    }

    /**
     * Stored for views built later by setupTextureView and applied to the current view.
     */
    public void setScaleMode(int nScaleMode) {
        this.scaleMode = nScaleMode;
        if (this.textureView != null) {
            textureView.setScaleMode(nScaleMode);
        }
    }

    @Override
    public void onVideoSizeChanged(PlaybackEngine playbackEngine, int width, int height, int sar_num, int sar_den) {
        Logger.debug(StringDecoder.decode("OiUaFxYcIx8SChYB"), StringDecoder.decode("HB0lGhcWHCAaCRYwGxIdFBYXXwQaFwcbSQ") + width + StringDecoder.decode("XxsWGhQbB0k") + height);
        if (this.textureView != null) {
            this.textureView.setVideoSize(width, height);
            textureView.setScaleMode(scaleMode);
        }
    }

    /**
     * The guards run in order: an empty url gives STATE_STOP plus onSourceEmpty, an unusable
     * network gives STATE_STOP, and a false fallbackIfMobile gives STATE_MOBILE, which playSource
     * treats as idle, so a later play() runs these checks again.
     */
    public final void prepare(String url) {
        if (TextUtils.isEmpty(url)) {
            PlayerController.state = PlayerState.STATE_STOP;
            notifyStateChanged(PlayerController.state, StringDecoder.decode("lu_Dlu7zl8vJlNrJ"));
            if (listeners != null && listeners.size() > 0) {
                for (PlayerListener listener : listeners) {
                    listener.onSourceEmpty();
                }
            }
            return;
        }
        if (!AppUtils.getInstance().isNetworkUsable()) {
            PlayerController.state = PlayerState.STATE_STOP;
            notifyStateChanged(PlayerController.state, StringDecoder.decode("lM7ilMjvle_Zm8ztlf3W"));
            return;
        }
        if (!AppUtils.getInstance().fallbackIfMobile(allowMobileData)) {
            PlayerController.state = PlayerState.STATE_MOBILE;
            notifyStateChanged(PlayerController.state, StringDecoder.decode("lNTIlvnblM7ilMjvl8v4"));
            return;
        }
        this.url = url;
        // Replaces any previous engine and view; if setupPlayer leaves mediaPlayer null, the call
        // below throws and the catch reports STATE_ERROR.
        resetForNewSource();
        PlayerController.state = PlayerState.STATE_PREPARE;
        notifyStateChanged(PlayerController.state, StringDecoder.decode("leHelefNlvT1ltf0l8ve"));
        try {
            mediaPlayer.setDataSource(this.url);
            // prepareAsync returns right away, and playback continues in onPrepared.
            mediaPlayer.prepareAsync();
        } catch (Throwable e) {
            e.printStackTrace();
            PlayerController.state = PlayerState.STATE_ERROR;
            notifyStateChanged(PlayerController.state, StringDecoder.decode("leHelefNltfCm8fW"));
        }
    }

    @Override
    public void onPrepared(PlaybackEngine playbackEngine) {
        //prepared后可能要执行快进操作
        Logger.debug(StringDecoder.decode("OiUaFxYcIx8SChYB"), StringDecoder.decode("HB0jARYDEgEWF15eTQAWFhhJ") + pendingSeek);
        // The engine passed to the callback is started, then ticks begin and any stored seek runs.
        // If mediaPlayer was released in the meantime, the event is turned into an error with zero
        // codes.
        if (mediaPlayer != null) {
            playbackEngine.start();
            PlayerController.state = PlayerState.STATE_START;
            notifyStateChanged(PlayerController.state, null);
            startProgressTimer();
            if (pendingSeek > 0) {
                seekTo(pendingSeek);
            }
            pendingSeek = 0;
        } else {
            pendingSeek = 0;
            onError(null, 0, 0);
        }

    }

    /**
     * The progressTask check stops resume, onPrepared and onSeekComplete from scheduling a second
     * timer. The delay of 0 gives an immediate first tick, and the ticks run on the Timer's own
     * background thread.
     */
    public final void startProgressTimer() {
        if (progressTask == null) {
            progressTimer = new Timer();
            progressTask = new ProgressTask();
            progressTimer.schedule(progressTask, 0, progressInterval);
        }
    }

    /**
     * Reports only while the engine says it is playing. An exception thrown inside a tick is
     * caught, because an uncaught one would end the Timer thread.
     */
    public class ProgressTask extends TimerTask {

        @Override
        public void run() {
            try {
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        currentPosition = mediaPlayer.getCurrentPosition();
                        duration = mediaPlayer.getDuration();
                        notifyProgressListeners(mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration(), 0);
                    }
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Stops ticks and sets STATE_ERROR, which playSource treats as idle; the engine stays in place
     * until the next prepare releases it through resetForNewSource.
     */
    @Override
    public boolean onError(PlaybackEngine playbackEngine, int what, int extra) {
        Logger.debug(StringDecoder.decode("OiUaFxYcIx8SChYB"), StringDecoder.decode("HB02AQEcAV8EGxIHSQ") + what + StringDecoder.decode("XxYLBwESSQ") + extra);
        cancelTimers();
        PlayerController.state = PlayerState.STATE_ERROR;
        notifyStateChanged(PlayerController.state, null);
        return false;
    }

    /**
     * Both references are nulled because a cancelled java.util.Timer cannot schedule again, so
     * startProgressTimer must create new ones.
     */
    public final void cancelTimers() {
        if (progressTask != null) {
            progressTask.cancel();
            progressTask = null;
        }
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
    }


    @Override
    public boolean onInfo(PlaybackEngine playbackEngine, int status, int msg) {
        Logger.debug(StringDecoder.decode("OiUaFxYcIx8SChYB"), StringDecoder.decode("HB06HRUcXl5NBBsSB0k") + status + StringDecoder.decode("XxYLBwESSQ") + msg);
        // Only these two codes change state; every other info code is just logged.
        if (status == 701) {
            // 播放器开始缓冲数据
            PlayerController.state = PlayerState.STATE_BUFFER;
            notifyStateChanged(PlayerController.state, null);
        } else if (status == 702) {
            PlayerController.state = PlayerState.STATE_PLAY;
            notifyStateChanged(PlayerController.state, null);
            // 填充缓冲区后，MediaPlayer恢复播放/暂停
        }
        return false;
    }

    @Override
    public void onSeekComplete(PlaybackEngine playbackEngine) {
        Logger.debug(StringDecoder.decode("OiUaFxYcIx8SChYB"), StringDecoder.decode("HB0gFhYYMBweAx8WBxY"));
        pendingSeek = 0;
        startProgressTimer();
        PlayerController.state = PlayerState.STATE_PLAY;
        notifyStateChanged(PlayerController.state, null);
    }

    /**
     * The danmu view is created once with the first container's context and then reused. It is
     * removed from its old parent first, because an Android view can have only one parent.
     */
    public void attachDanmuView(ViewGroup danmuSurface) {
        if (danmuSurface == null) {
            return;
        }
        AppUtils.getInstance().removeFromParent(danmuView);
        if (danmuView == null) {
            danmuView = new DanmuPaserView(danmuSurface.getContext());
        }
        danmuSurface.addView(danmuView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Does nothing until setupTextureView has built a view, or when the host has no container with
     * id player_surface.
     */
    public void attachTextureView(BasePlayer basePlayer) {
        if (textureView == null || basePlayer == null) {
            return;
        }
        ViewGroup surfaceParent = basePlayer.findViewById(ResourceIds.player_surface);
        if (surfaceParent != null) {
            //先从父节点中移除自己
            AppUtils.getInstance().removeFromParent(textureView);
            //再清空父节点view
            surfaceParent.removeAllViews();
            //最后添加到父节点
            surfaceParent.addView(textureView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            textureView.requestLayout();
        }
    }

    /**
     * Release must come first, because setupPlayer overwrites mediaPlayer and textureView.
     */
    public final void resetForNewSource() {
        releasePlayer();
        setupPlayer();
    }

    public long getCurrentPosition() {
        return currentPosition;
    }

    /**
     * The first texture is kept and wrapped in a Surface for the engine. While one is kept, a
     * later texture is ignored, and the kept texture is handed to a view that has none, so
     * rendering continues on it.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        if (this.surfaceTexture == null) {
            this.surfaceTexture = surfaceTexture;
            if (mediaPlayer != null) {
                if (this.surface != null) {
                    this.surface.release();
                    this.surface = null;
                }
                this.surface = new Surface(this.surfaceTexture);
                mediaPlayer.setSurface(this.surface);
            }
        } else {
            if (textureView != null && textureView.getSurfaceTexture() == null) {
                textureView.setSurfaceTexture(this.surfaceTexture);
            }
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        if (textureView != null) {
            textureView.setScaleMode(scaleMode);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // releaseSurface nulls the field in its finally block, so this returns true and the view
        // treats the texture as released.
        releaseSurface();
        return this.surfaceTexture == null;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    /**
     * Queries the engine directly, unlike getLastDuration; a null engine throws
     * NullPointerException, which is a RuntimeException, so the result is 0.
     */
    public long getDuration() {
        long value = 0L;
        try {
            value = mediaPlayer.getDuration();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return value;
    }

    public BasePlayer getSecondaryPlayer() {
        return secondaryPlayer;
    }

    public PlayerState getState() {
        return PlayerController.state;
    }

    public BasePlayer getMainPlayer() {
        return mainPlayer;
    }

    public int getScaleMode() {
        return this.scaleMode;
    }

    public long getLastDuration() {
        return duration;
    }

    public void startDanmu() {
        if (danmuView != null) {
            danmuView.start();
        }
    }

    /**
     * Does nothing without listeners, leaving mediaPlayer null. The first listener's
     * getVideoPlayer supplies the host view and context, and its getMediaPlayer may supply the
     * engine, otherwise an AndroidMediaPlayer is built. Callbacks and stored options are applied
     * before the texture view is created and attached.
     */
    public final void setupPlayer() {
        if (listeners != null && listeners.size() > 0) {
            PlayerListener listener = listeners.get(0);
            BasePlayer player = listener.getVideoPlayer();

            if (player == null) {
                PlayerController.state = PlayerState.STATE_ERROR;
                notifyStateChanged(PlayerController.state, StringDecoder.decode("JRoWBDQBHAYDUxoAUxIFEhof"));
                return;
            }

            mediaPlayer = listeners.get(0).getMediaPlayer();
            if(mediaPlayer == null){
                mediaPlayer = new AndroidMediaPlayer(player.getContext());
            }

            Logger.debug(StringDecoder.decode("OiUaFxYcIx8SChYB"), StringDecoder.decode("Gh0aBz4WFxoSIx8SChYBXl5Nm9TQlNPylurblvX2ldPLnM_p") + mediaPlayer.getClass().getSimpleName());
            mediaPlayer.setOnBufferingUpdateListener(this);//监听视频缓冲广播
            mediaPlayer.setOnCompletionListener(this);//设置监听视频播放完的代码
            mediaPlayer.setOnPreparedListener(this);//监听视频播放缓冲完成
            mediaPlayer.setOnInfoListener(this);
            mediaPlayer.setOnVideoSizeChangedListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnSeekCompleteListener(this);

            mediaPlayer.setLooping(looping);
            mediaPlayer.setAudioSessionId(audioSessionId);
            // Volume is only set when muted; otherwise the engine keeps its own default.
            if (muted) {
                mediaPlayer.setVolume(0, 0);
            }
            mediaPlayer.setPlaybackSpeed(1.0F);//设置正常倍速
            mediaPlayer.setVideoScalingMode(5, 30);//设置视频缩放模式
            setupTextureView(player.getContext());
            attachTextureView(player);
        }
    }

    /**
     * Builds a new view on every call, carrying the stored scale mode; registering this object as
     * surface listener routes the texture into the engine through onSurfaceTextureAvailable.
     */
    public final void setupTextureView(Context context) {
        if (context == null) {
            return;
        }
        textureView = new MediaTextureView(context);
        textureView.setScaleMode(scaleMode);
        textureView.setSaveFromParentEnabled(true);
        textureView.setDrawingCacheEnabled(false);
        textureView.setSurfaceTextureListener(this);
    }

    /**
     * Only PREPARE, START, PLAY and BUFFER with an engine present count as active; the pause,
     * stop, mobile, completion and error states do not.
     */
    public boolean isActive() {
        boolean active = false;
        try {
            if (mediaPlayer != null && (state.equals(PlayerState.STATE_PREPARE) || state.equals(PlayerState.STATE_START) || state.equals(PlayerState.STATE_PLAY) || state.equals(PlayerState.STATE_BUFFER))) {
                active = true;
            }
        } catch (RuntimeException ignored) {
        }
        return active;
    }


}
