package app.media.player.engine;

import app.media.player.core.BasePlayer2;

/**
 * Set on a player view: builds the engine it plays with; onRetry runs when playback is asked for
 * with no source yet.
 */
public interface PlayerActionListener {
    BasePlayer2 createPlayer();

    default void onRetry() {
    }
}
