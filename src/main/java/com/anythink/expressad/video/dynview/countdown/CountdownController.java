/*
 * Runs a one-shot countdown on Android's CountDownTimer and passes its tick and finish callbacks
 * on to a CountdownListener. Callers set the duration, listener and tick interval through the
 * chaining setters and then call start, or hand duration and listener together to startWith. Each
 * start cancels any running timer and builds a fresh TickCountDownTimer from the current fields,
 * so values changed after a start apply only to the next start. cancel stops the timer and drops
 * it.
 */
package com.anythink.expressad.video.dynview.countdown;

import android.os.CountDownTimer;

public final class CountdownController {
    public static final long DEFAULT_TICK_MS = 1000L;

    public TickCountDownTimer timer;
    public CountdownListener listener;
    public long totalMillis = 0L;
    /**
     * Milliseconds between ticks; zero or a negative value means no regular ticking, as handled in
     * rebuildTimer.
     */
    public long tickInterval;

    private void rebuildTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Without an explicit interval, tick only once the countdown has finished
        long interval = tickInterval;
        if (interval <= 0L)
            interval = totalMillis + DEFAULT_TICK_MS;
        timer = new TickCountDownTimer(totalMillis, interval);
        timer.setListener(listener);
    }

    public final CountdownController withDefaultInterval() {
        this.tickInterval = DEFAULT_TICK_MS;
        return this;
    }

    public final void start() {
        // Rebuilt on every start, so the current duration and listener apply.
        rebuildTimer();
        timer.start();
    }

    public final void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public final CountdownController setListener(CountdownListener l) {
        this.listener = l;
        return this;
    }

    public final CountdownController setTotalMillis(long ms) {
        this.totalMillis = ms;
        return this;
    }

    public final void startWith(long ms, CountdownListener l) {
        this.totalMillis = ms;
        this.listener = l;
        rebuildTimer();
        if (timer != null)
            timer.start();
    }

    /*
     * Timer that forwards its callbacks to a CountdownListener.
     */
    public static final class TickCountDownTimer extends CountDownTimer {
        /**
         * May be null; both callbacks check for null before forwarding.
         */
        public CountdownListener listener;

        public TickCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public final void setListener(CountdownListener l) {
            this.listener = l;
        }

        @Override
        public final void onFinish() {
            if (listener != null)
                listener.onFinish();
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            if (listener != null)
                listener.onTick(millisUntilFinished);
        }
    }
}
