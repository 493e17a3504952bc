/*
 * Enforces a minimum gap, called pacing, between events. The last timestamp is stored in
 * SharedPreferences and the elapsed milliseconds are compared with the configured pacing. The
 * static methods key the timestamp by ad source alone, and the instance methods key it by ad
 * source plus unit id. A stored time later than now is rewritten to the current time and treated
 * as not capped.
 */
package com.anythink.core.cap;

import com.anythink.core.common.ad.AdSourceConfig;
import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.core.common.util.SharedPrefsUtil;
import com.anythink.core.common.util.executor.TaskExecutor;
import com.anythink.core.config.AdResponse;

import strings.codec.StringDecoder;

public final class TimeCapManager {
    /**
     * Created lazily without synchronization.
     */
    public static TimeCapManager sInstance;
    public final String KEY_PREFIX = StringDecoder.decode("AxIQGh0ULA");

    public static TimeCapManager getInstance() {
        if (sInstance == null) {
            sInstance = new TimeCapManager();
        }

        return sInstance;
    }

    public static void recordTime(String adsource) {
        try {
            SharedPrefsUtil.putLong(InitManager.getInstance().getContext(), StringDecoder.decode("Eh0KBxsaHRgsABcY"), StringDecoder.decode("AxIQGh0ULA") + String.valueOf(adsource), System.currentTimeMillis());
        } catch (Exception e) {

        }
    }

    public static boolean isTimeCapped(String adsource, AdResponse adResponse) {
        if (adResponse == null) {
            // A missing config is treated as capped.
            return true;
        }

        if (adResponse.getPacing() == -1) {
            return false;
        }

        long time = SharedPrefsUtil.getLong(InitManager.getInstance().getContext(), StringDecoder.decode("Eh0KBxsaHRgsABcY"), StringDecoder.decode("AxIQGh0ULA") + String.valueOf(adsource), 0L);
        // A negative elapsed time means the stored time is in the future, for example after the
        // device clock moved back. The timestamp is reset to now and the call is allowed.
        if (System.currentTimeMillis() - time < 0) {
            recordTime(adsource);
            return false;
        }

        // Example: pacing 30000 and a last time 10000 ms ago gives capped. With nothing stored,
        // the default 0 makes the elapsed time the full current epoch time, which is not capped
        // for any realistic pacing.
        return (System.currentTimeMillis() - time) < adResponse.getPacing();
    }

    public final void saveTimestamp(String adSourceId, String placementId) {
        // The timestamp is saved on a background task, so an isTimeCapped call right after may
        // still read the previous value.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    SharedPrefsUtil.putLong(InitManager.getInstance().getContext(), StringDecoder.decode("Eh0KBxsaHRgsABcY"), KEY_PREFIX + adSourceId + StringDecoder.decode("LA") + placementId, System.currentTimeMillis());
                } catch (Exception e) {

                }
            }
        });
    }

    public final boolean isTimeCapped(String adSourceId, AdSourceConfig bid) {
        if (bid == null) {
            return true;
        }

        if (bid.getPacing() == -1) {
            return false;
        }

        long time = SharedPrefsUtil.getLong(InitManager.getInstance().getContext(), StringDecoder.decode("Eh0KBxsaHRgsABcY"), KEY_PREFIX + adSourceId + StringDecoder.decode("LA") + bid.getUnitId(), 0L);
        if (System.currentTimeMillis() - time < 0) {
            // Resets the future timestamp through the same asynchronous save.
            saveTimestamp(adSourceId, bid.getUnitId());
            return false;
        }

        return (System.currentTimeMillis() - time) < bid.getPacing();
    }
}
