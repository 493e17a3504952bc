package app.media.player.engine;

import com.android.player.base.BasePlayer;

import app.media.player.core.BasePlayer2;
import com.android.player.model.PlayerState;

/**
 * What PlayerController tells its listeners; the first listener also supplies the view to draw in
 * and, optionally, the engine to play with.
 */
public interface PlayerListener {
    void onStateChanged(PlayerState state, String message);

    void onProgress(long position, long duration, int extra);

    void onBufferingUpdate(int percent);

    void onSourceEmpty();

    BasePlayer getVideoPlayer();

    BasePlayer2 getMediaPlayer();
}
