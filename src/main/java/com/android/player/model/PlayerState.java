package com.android.player.model;

/**
 * Playback states of PlayerController. code is the number the controllers switch on: 0 stopped,
 * 1 loading, 2 playing, 3 paused, 4 on mobile data, 5 completed, 6 error.
 */
public enum PlayerState {
    STATE_STOP(0),
    STATE_PREPARE(1),
    STATE_BUFFER(1),
    STATE_START(2),
    STATE_PLAY(2),
    STATE_ON_PAUSE(3),
    STATE_PAUSE(3),
    STATE_MOBILE(4),
    STATE_COMPLETION(5),
    STATE_ERROR(6);

    public final int code;

    PlayerState(int code) {
        this.code = code;
    }
}
