/*
 * Holds the state of a video ad's JavaScript bridge in memory and mostly logs the other bridge
 * calls. Setters store playback mode, times, volume, orientation, display mode, unit id, campaign
 * and listener in public fields, and getters read them back. The play-time, skip-time and duration
 * getters depend on the active flag: while it is true, a zero value is replaced by 1 and written
 * back. ListenerProxy forwards every callback to a wrapped Listener and closes its JsCommon
 * handler on play errors. DefaultJsListener is the listener installed at construction; its
 * callbacks only log and its isValid is false.
 */
package com.anythink.expressad.video.signal.bridge;

import android.app.Activity;
import android.content.Context;

import strings.codec.StringDecoder;

import com.anythink.expressad.click.ClickHandler;
import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.out.AdError;
import com.anythink.expressad.out.AdOut;
import com.anythink.expressad.video.signal.JsCommon;
import com.anythink.expressad.videocommon.c.NamedValue;
import com.anythink.expressad.videocommon.setting.VideoConfig;

public class DefaultJsCommon implements JsCommon {
    public static final String TAG = "DefaultJSCommon";
    public VideoConfig campaign;
    public ClickHandler adSession;
    public NamedValue videoConfig;
    public String unitId;
    /**
     * Starts false; only setReady sets it, and no method here clears it again.
     */
    public boolean ready = false;
    /**
     * Written only by setActive; read by isActive and by the play-time, skip-time and duration
     * getters to decide whether a zero becomes 1.
     */
    public boolean active = false;
    /**
     * For skipTime, playTime and duration, zero means unset; their getters may turn it into 1 for
     * good.
     */
    public int skipTime = 0;
    public int playTime = 0;
    public int duration = 0;
    public int loadTime = 0;
    public int volume = 0;
    /**
     * Default playback mode until setPlaybackMode runs.
     */
    public int playbackMode = 1;
    /**
     * Stays -1 until setOrientation is called; getOrientation returns it unchanged.
     */
    public int orientation = -1;
    /**
     * Starts as a DefaultJsListener so the field is non-null before setListener; setListener(null)
     * will still store null.
     */
    public Listener listener = new DefaultJsListener();
    /**
     * Written by setDisplayMode, but no method in this class reads it back.
     */
    public int displayMode = 2;

    @Override
    public void destroy() {
    }

    private void setVideoConfig(NamedValue namedValue) {
        this.videoConfig = namedValue;
    }

    @Override
    public final void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    @Override
    public final void setSkipTime(int skipTime) {
        this.skipTime = skipTime;
    }

    /**
     * Only logs the click type and data; the adSession click handler is not used here.
     */
    @Override
    public void click(int clickType, String data) {
        Logger.d(StringDecoder.decode("NxYVEgYfBzkgMBweHhwd"),
                StringDecoder.decode("EB8aEBhJBwoDFg") + clickType + StringDecoder.decode("XwMHSQ") + data);
    }

    @Override
    public final void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public final void setLoadTime(int loadTime) {
        this.loadTime = loadTime;
    }

    @Override
    public final void setVolume(int volume) {
        this.volume = volume;
    }

    @Override
    public final boolean isReady() {
        return this.ready;
    }

    @Override
    public final void setReady() {
        this.ready = true;
    }

    @Override
    public void handlerH5Exception(int result, String errorContent) {
        Logger.d(StringDecoder.decode("NxYVEgYfBzkgMBweHhwd"),
                StringDecoder.decode("GxIdFx8WATtGNgsQFgMHGhwdXxAcFxZO") + result + StringDecoder.decode("Xx4AFEk") + errorContent);
    }

    @Override
    public final void setPlaybackMode(int playbackMode) {
        // Logs the new mode before storing it, so the log line appears even if the stored value is
        // later overwritten.
        Logger.d(StringDecoder.decode("NxYVEgYfBzkgMBweHhwd"),
                StringDecoder.decode("ABYHMh8WAQc3GhIfHBQhHB8WUw") + playbackMode);
        this.playbackMode = playbackMode;
    }

    @Override
    public void close() {
        // Only logs; it releases nothing, which is what ListenerProxy triggers on play errors.
        Logger.d(StringDecoder.decode("NxYVEgYfBzkgMBweHhwd"), StringDecoder.decode("FRodGgAb"));
    }

    @Override
    public void release() {
        Logger.d(StringDecoder.decode("NxYVEgYfBzkgMBweHhwd"), StringDecoder.decode("ARYfFhIAFg"));
        // adSession is a public field that no method here assigns, so this block runs only when a
        // caller has set it directly.
        if (this.adSession != null) {
            // Deactivates the handler first, then drops its listener by casting null to the
            // click-listener type, then clears the remaining listeners.
            this.adSession.deactivate();
            this.adSession.setListener((com.anythink.expressad.out.AdListeners.ClickListener) null);
            this.adSession.clearListener();
        }
    }

    @Override
    public final int getOrientation() {
        return this.orientation;
    }

    @Override
    public final int getPlaybackMode() {
        // Unlike most getters, every read of the playback mode is also logged.
        Logger.d(StringDecoder.decode("NxYVEgYfBzkgMBweHhwd"),
                StringDecoder.decode("FBYHMh8WAQc3GhIfHBQhHB8WUw") + this.playbackMode);
        return this.playbackMode;
    }

    @Override
    public String getExtraData() {
        Logger.d(StringDecoder.decode("NxYVEgYfBzkgMBweHhwd"), StringDecoder.decode("FBYHPRwHEBsyARYS"));
        // Always null: setExtraData below discards its argument, so no extra data is ever kept.
        return null;
    }

    @Override
    public final void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    // Once active, an unset time is reported as 1.
    @Override
    public final int getPlayTime() {
        // Example: playTime 0 and active true gives stored and returned 1; a later
        // setActive(false) still returns 1, because the value was written back.
        if (playTime == 0 && active) {
            this.playTime = 1;
        }
        return this.playTime;
    }

    @Override
    public final int getSkipTime() {
        // Same substitution as getPlayTime: a zero skipTime becomes a stored 1 once active is set.
        if (skipTime == 0 && active) {
            this.skipTime = 1;
        }
        return this.skipTime;
    }

    @Override
    public final int getDuration() {
        // Same rule for duration; getLoadTime below has no such substitution and can return 0
        // while active.
        if (duration == 0 && active) {
            this.duration = 1;
        }
        return this.duration;
    }

    @Override
    public final int getLoadTime() {
        return this.loadTime;
    }

    @Override
    public final int getVolume() {
        return this.volume;
    }

    @Override
    public final void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    @Override
    public String getPayload(int clickType) {
        Logger.d(StringDecoder.decode("NxYVEgYfBzkgMBweHhwd"), StringDecoder.decode("FBYHIDc4Oh0VHA"));
        // Returns the same fixed decoded constant as prepareSignal, whatever the clickType.
        return StringDecoder.decode("CA4");
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public String prepareSignal() {
        Logger.d(StringDecoder.decode("NxYVEgYfBzkgMBweHhwd"), StringDecoder.decode("Gh0aBw"));
        return StringDecoder.decode("CA4");
    }

    @Override
    public final void setActive(boolean activeStatus) {
        // Only flips the flag; existing zero times are not changed until their getters are next
        // called.
        Logger.d(StringDecoder.decode("NxYVEgYfBzkgMBweHhwd"),
                StringDecoder.decode("ABYHOgAgGxwEGh0UJwESHQADEgEWHQdJ") + activeStatus);
        this.active = activeStatus;
    }

    @Override
    public final void setUnitId(String unitId) {
        // Stores the value as given, null included, after logging it.
        Logger.d(StringDecoder.decode("NxYVEgYfBzkgMBweHhwd"),
                StringDecoder.decode("ABYHJh0aBzoXSQ") + unitId);
        this.unitId = unitId;
    }

    @Override
    public void setExtraData(String extraData) {
        // Logs only; the argument is not stored.
        Logger.d(StringDecoder.decode("NxYVEgYfBzkgMBweHhwd"), StringDecoder.decode("ABYHPRwHEBsyARYS"));
    }

    @Override
    public final void setListener(Listener listener) {
        // No null check: a null listener replaces the default DefaultJsListener.
        Logger.d(StringDecoder.decode("NxYVEgYfBzkgMBweHhwd"),
                StringDecoder.decode("ABYHJwESEBgaHRQ_GgAHFh0WAUk") + listener);
        this.listener = listener;
    }

    @Override
    public void setActivity(Activity activity) {
        // Logs only; the activity reference is not kept, so nothing here can leak it.
        Logger.d(StringDecoder.decode("NxYVEgYfBzkgMBweHhwd"), StringDecoder.decode("ABYHMhAHGgUaBwpT"));
    }

    @Override
    public void setContext(Context context) {
        // Logs only; the context is not stored.
        Logger.d(StringDecoder.decode("NxYVEgYfBzkgMBweHhwd"), StringDecoder.decode("ABYHJRoWBDAcHQcWCwdT"));
    }

    @Override
    public final void setCampaign(VideoConfig campaign) {
        Logger.d(StringDecoder.decode("NxYVEgYfBzkgMBweHhwd"),
                StringDecoder.decode("ABYHIBYHBxodFEk") + campaign);
        // Stores a VideoConfig in the field named campaign; no other method in this class reads
        // it.
        this.campaign = campaign;
    }

    @Override
    public void notifyEvent(int eventId, String data) {
        // Logs the event id and data; no listener callback is fired.
        Logger.d(StringDecoder.decode("NxYVEgYfBzkgMBweHhwd"),
                StringDecoder.decode("AAcSBxoABxoQAF8HCgMWSQ") + eventId + StringDecoder.decode("XxkAHB1J") + data);
    }

    // Forwards callbacks to the wrapped listener and closes the JS handler when playback fails.
    public static final class ListenerProxy implements Listener {
        /**
         * Public and mutable; either field may be null, and each method checks before use.
         */
        public Listener listener;
        public JsCommon jsHandler;

        public ListenerProxy(final JsCommon jsHandler,
                             final Listener listener) {
            this.jsHandler = jsHandler;
            this.listener = listener;
        }

        @Override
        public final boolean isValid() {
            // False when nothing is wrapped; otherwise it delegates, so wrapping a
            // DefaultJsListener also gives false.
            return this.listener != null && listener.isValid();
        }

        @Override
        public final void onAdShowFailed(final AdError adError) {
            // Every forwarding method skips the call when no listener is wrapped, instead of
            // throwing.
            if (this.listener != null) {
                listener.onAdShowFailed(adError);
            }
        }

        @Override
        public final void onAdClickFailed(final AdError adError) {
            if (this.listener != null) {
                listener.onAdClickFailed(adError);
            }
        }

        @Override
        public final void onAdCloseFailed(final AdError adError) {
            if (this.listener != null) {
                listener.onAdCloseFailed(adError);
            }
        }

        @Override
        public final void onLoadFailed(final AdError adError) {
            if (this.listener != null) {
                listener.onLoadFailed(adError);
            }
        }

        @Override
        public final void onPlayError(final AdError adError,
                                      final String s) {
            // Forwards first, then closes the handler, so the listener sees the error before the
            // bridge closes; the close runs even with no listener.
            if (this.listener != null) {
                listener.onPlayError(adError, s);
            }
            // When the handler is a DefaultJsCommon, close only logs.
            if (this.jsHandler != null) {
                this.jsHandler.close();
            }
        }

        @Override
        public final void onAdStart() {
            if (this.listener != null) {
                listener.onAdStart();
            }
        }

        @Override
        public final void onVideoAdLoaded(final CampaignInfo campaignInfo,
                                          final String s) {
            if (this.listener != null) {
                listener.onVideoAdLoaded(campaignInfo, s);
            }
        }

        @Override
        public final void onVideoEnd() {
            if (this.listener != null) {
                listener.onVideoEnd();
            }
        }

        @Override
        public final void onPlayFail(final AdError adError,
                                     final String s) {
            // Same order as onPlayError: notify the listener, then close the handler.
            if (this.listener != null) {
                listener.onPlayFail(adError, s);
            }
            if (this.jsHandler != null) {
                this.jsHandler.close();
            }
        }

        @Override
        public final void onPlayProgress(final int progress) {
            if (this.listener != null) {
                // Passes the progress value through unchanged.
                listener.onPlayProgress(progress);
            }
        }

        @Override
        public final void onEndcardShow(final CampaignInfo campaignInfo,
                                        final boolean value) {
            if (this.listener != null) {
                // Forwards the campaign and flag as received; null campaign info is not filtered.
                listener.onEndcardShow(campaignInfo, value);
            }
        }

        @Override
        public final void onError(final int code,
                                  final String s) {
            if (this.listener != null) {
                // Forwards code and message unchanged; unlike the play errors, this does not close
                // the handler.
                listener.onError(code, s);
            }
        }
    }

    /**
     * Every callback only logs its arguments through Logger.d; none change state or throw.
     */
    public static class DefaultJsListener implements Listener {
        @Override
        public final boolean isValid() {
            Logger.d(StringDecoder.decode("NxYVEgYfBzkgMBweHhwd"),
                    StringDecoder.decode("HB06HQcWARAWAwc3FhUSBh8HPxwSFxodFDcaEh8cFA"));
            // Always false, so any validity check on this listener or on a proxy wrapping it
            // fails.
            return false;
        }

        @Override
        public final void onAdShowFailed(AdError adError) {
            Logger.d(StringDecoder.decode("NxYVEgYfBzkgMBweHhwd"),
                    StringDecoder.decode("HB03GgAeGgAAPxwSFxodFF8QEh4DEhoUHUk") + adError);
        }

        @Override
        public final void onAdClickFailed(AdError adError) {
            Logger.d(StringDecoder.decode("NxYVEgYfBzkgMBweHhwd"),
                    StringDecoder.decode("HB03HAQdHxwSFyAHEgEHXxASHgMSGhQdSQ") + adError);
        }

        @Override
        public final void onAdCloseFailed(AdError adError) {
            Logger.d(StringDecoder.decode("NxYVEgYfBzkgMBweHhwd"),
                    StringDecoder.decode("HB03HAQdHxwSFzUaHRoAG18QEh4DEhoUHUk") + adError);
        }

        @Override
        public final void onLoadFailed(AdError adError) {
            Logger.d(StringDecoder.decode("NxYVEgYfBzkgMBweHhwd"),
                    StringDecoder.decode("HB0gGxwEPxwSFxodFF8QEh4DEhoUHUk") + adError);
        }

        @Override
        public void onPlayError(AdError adError, String s) {
            // Logs the error object and the extra string; both may be null, since string
            // concatenation prints null.
            Logger.d(StringDecoder.decode("NxYVEgYfBzkgMBweHhwd"),
                    StringDecoder.decode("HB01Gh0aABshFhcaARYQBxocHV8QEh4DEhoUHUk") + adError
                            + StringDecoder.decode("XwYBH0k") + s);
        }

        @Override
        public void onAdStart() {
            Logger.d(StringDecoder.decode("NxYVEgYfBzkgMBweHhwd"),
                    StringDecoder.decode("BRoXFhw_HBASBxocHSEWEhcK"));
        }

        @Override
        public void onVideoAdLoaded(CampaignInfo campaignInfo, String s) {
            Logger.d(StringDecoder.decode("NxYVEgYfBzkgMBweHhwd"),
                    StringDecoder.decode("HB0gBxIBByEWFxoBFhAHGhwdXxASHgMSGhQdSQ") + campaignInfo
                            + StringDecoder.decode("XwYBH0k") + s);
        }

        @Override
        public void onVideoEnd() {
            Logger.d(StringDecoder.decode("NxYVEgYfBzkgMBweHhwd"),
                    StringDecoder.decode("HB06HRoHIAYQEBYAAA"));
        }

        @Override
        public void onPlayFail(AdError adError, String s) {
            // Logs the same way as onPlayError; neither callback closes anything here.
            Logger.d(StringDecoder.decode("NxYVEgYfBzkgMBweHhwd"),
                    StringDecoder.decode("HB01Gh0aABshFhcaARYQBxocHV8QEh4DEhoUHUk") + adError
                            + StringDecoder.decode("XwYBH0k") + s);
        }

        @Override
        public final void onPlayProgress(int i) {
            // Logs the progress value only.
            Logger.d(StringDecoder.decode("NxYVEgYfBzkgMBweHhwd"),
                    StringDecoder.decode("HB03HAQdHxwSFyMBHBQBFgAAXwMBHBQBFgAASQ") + i);
        }

        @Override
        public void onEndcardShow(CampaignInfo campaignInfo, boolean value) {
            // Logs a fixed message; campaignInfo and value are not included.
            Logger.d(StringDecoder.decode("NxYVEgYfBzkgMBweHhwd"),
                    StringDecoder.decode("HB0gBxIBBzodAAcSHx8"));
        }

        @Override
        public void onError(int i, String s) {
            // Logs the error code and message joined into one line.
            Logger.d(StringDecoder.decode("NxYVEgYfBzkgMBweHhwd"),
                    StringDecoder.decode("HB07RjYBARwBXxAcFxZJ") + i + StringDecoder.decode("nM__HgAUSQ") + s);
        }
    }
}
