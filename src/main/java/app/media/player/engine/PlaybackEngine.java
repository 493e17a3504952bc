package app.media.player.engine;

import android.view.Surface;

import java.io.IOException;

/**
 * A media engine as the players drive it (MediaPlayer-like). Each callback type stands under two
 * names, PreparedListener and OnPreparedListener and so on: the On- form extends the short one.
 */
public interface PlaybackEngine {

    interface PreparedListener {
        void onPrepared(PlaybackEngine engine);
    }

    interface OnPreparedListener extends PreparedListener {
    }

    interface CompletionListener {
        void onCompletion(PlaybackEngine engine);
    }

    interface OnCompletionListener extends CompletionListener {
    }

    interface BufferingListener {
        void onBufferingUpdate(PlaybackEngine engine, int percent);
    }

    interface OnBufferingUpdateListener extends BufferingListener {
    }

    interface SeekCompleteListener {
        void onSeekComplete(PlaybackEngine engine);
    }

    interface OnSeekCompleteListener extends SeekCompleteListener {
    }

    interface OnErrorListener {
        boolean onError(PlaybackEngine engine, int what, int extra);
    }

    interface OnInfoListener {
        boolean onInfo(PlaybackEngine engine, int what, int extra);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(PlaybackEngine engine, int width, int height, int sarNum, int sarDen);
    }

    void setDataSource(String path) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;

    void prepareAsync() throws IllegalStateException;

    void start();

    void pause();

    void stop();

    void release();

    void reset();

    boolean isPlaying();

    long getCurrentPosition();

    long getDuration();

    void seekTo(long position, boolean fastMode) throws IllegalStateException;

    void setLooping(boolean looping);

    void setSurface(Surface surface);

    void setVolume(float left, float right);
}
