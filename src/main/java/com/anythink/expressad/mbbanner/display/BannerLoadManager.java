/*
 * Coordinates banner loads per unit id through one process-wide instance. load marks the unit as
 * loading, builds a BannerLoader with the unit's cached BannerUnit and the shared notifier, and
 * clears the flag when the loader's callback fires. A second load for a unit still flagged as
 * loading is rejected through the notifier and does not start. Per-unit data sits in four
 * concurrent maps keyed by unit id: units, loading flags, handlers and display states. updateState
 * moves the state value and cancels handler callbacks, and clearAll empties every map.
 */
package com.anythink.expressad.mbbanner.display;

import android.content.Context;
import android.os.Handler;

import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.expressad.config.AdConfig2;
import com.anythink.expressad.config.ConfigManager;
import com.anythink.expressad.foundation.entity.CampaignSet;
import com.anythink.expressad.foundation.sdk.AppContextHolder;
import com.anythink.expressad.mbbanner.callback.BannerCallbackNotifier;
import com.anythink.expressad.mbbanner.load.listener.BannerListener;
import com.anythink.expressad.mbbanner.load.listener.BannerLoadCallback;
import com.anythink.expressad.mbbanner.load.model.BannerUnit;
import com.anythink.expressad.mbbanner.load.model.CampaignDataHolder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import strings.codec.StringDecoder;

public class BannerLoadManager {

    /**
     * Volatile, so the double-checked locking in getInstance never hands out a reference to a
     * partly constructed instance.
     */
    public static volatile BannerLoadManager instance;
    public static final String TAG = "a";
    public Context context = InitManager.getInstance().getContext();
    public BannerCallbackNotifier notifier = new BannerCallbackNotifier();
    /**
     * Filled lazily by getBannerUnit, so a unit's offset and session id carry over from one load
     * to the next until clearAll runs.
     */
    public Map<String, BannerUnit> bannerUnits = new ConcurrentHashMap();
    /**
     * TRUE while a loader is running for the unit; a missing entry and FALSE both mean idle.
     */
    public Map<String, Boolean> loadingStates = new ConcurrentHashMap();
    public Map<String, Handler> handlers = new ConcurrentHashMap();
    /**
     * Display state per unit; updateState treats a missing entry as state 0.
     */
    public Map<String, Integer> bannerStates = new ConcurrentHashMap();

    public static BannerLoadManager getInstance() {
        if (instance == null) {
            synchronized (BannerLoadManager.class) {
                if (instance == null) {
                    instance = new BannerLoadManager();
                }
            }
        }
        return instance;
    }

    private void prepareLoad(String unitId, CampaignDataHolder dataHolder, BannerListener bannerListener) {
        if (this.context == null) {
            this.notifier.notifyLoadFailed(bannerListener, StringDecoder.decode("MRIdHRYBUzAcHQcWCwdTTk5THQYfH1I"), unitId);
            return;
        }
        if (dataHolder != null && bannerListener != null) {
            if (this.loadingStates != null && this.loadingStates.containsKey(unitId) && this.loadingStates.get(unitId).booleanValue()) {
                this.notifier.notifyLoadFailed(bannerListener, StringDecoder.decode("MAYBARYdB1MGHRoHUxoAUx8cEhcaHRRS"), unitId);
                return;
            }
            this.loadingStates.put(unitId, Boolean.TRUE);
            new BannerLoader(this.context, getBannerUnit(unitId), bannerListener, this.notifier);
            return;
        }
        this.notifier.notifyLoadFailed(bannerListener, StringDecoder.decode("MRIdHRYBUwEWAgYWAAdTAxIBEh4WBxYBAFMcAVMQEh8fERIQGFMWHgMHClI"), unitId);
    }

    public final void load(final String unitId, CampaignSet campaignSet, final BannerListener bannerListener) {
        // Locks the singleton, which the completion callback also locks, so checking and setting
        // the loading flag cannot interleave with its reset. Example: two back-to-back loads for
        // "u1": the first stores TRUE, and the second sees TRUE and gets a load failure.
        synchronized (getInstance()) {
            if (this.loadingStates != null && this.loadingStates.containsKey(unitId) && this.loadingStates.get(unitId).booleanValue()) {
                this.notifier.notifyLoadFailed(bannerListener, StringDecoder.decode("MAYBARYdB1MGHRoHUxoAUx8cEhcaHRRS"), unitId);
                return;
            }
            this.loadingStates.put(unitId, Boolean.TRUE);
            // BannerLoader calls onFinished on success, on failure, on timeout and on a null or
            // empty campaign set, so the flag is cleared and the unit can load again.
            new BannerLoader(this.context, getBannerUnit(unitId), bannerListener, this.notifier).load(unitId, campaignSet, new BannerLoadCallback() {
                @Override
                public final void onFinished(String unitId) {
                    synchronized (BannerLoadManager.getInstance()) {
                        BannerLoadManager.this.loadingStates.put(unitId, Boolean.FALSE);
                    }
                }
            });
        }
    }

    /**
     * Returns the cached unit if there is one. Otherwise it builds a unit from the ready config
     * for this app and unit, or from a default config, with an empty session id and the config's
     * max offset, and caches it.
     */
    private BannerUnit getBannerUnit(String unitId) {
        if (this.bannerUnits.containsKey(unitId)) {
            return this.bannerUnits.get(unitId);
        }
        String appId = AppContextHolder.getInstance().getAppId();
        ConfigManager.getInstance();
        AdConfig2 config = ConfigManager.getIfReady(appId, unitId);
        if (config == null) {
            config = AdConfig2.createDefault(unitId);
        }
        BannerUnit bannerUnit = new BannerUnit(unitId, "", config.getMaxOffset() * 1);
        this.bannerUnits.put(unitId, bannerUnit);
        return bannerUnit;
    }

    public final void removeHandler(String unitId) {
        if (this.handlers.containsKey(unitId)) {
            // A null token removes every pending callback and message of this handler before it is
            // dropped.
            this.handlers.get(unitId).removeCallbacksAndMessages(null);
            this.handlers.remove(unitId);
        }
    }

    // Applies a state transition for the unit, cancelling pending handler callbacks where needed.
    public final void updateState(int state, String unitId) {
        // Transitions: state 1 is always stored and cancels the unit's callbacks; 2 is stored only
        // from 1; 3 from 2 or 4 stores 1; 4 from 0 keeps 0, otherwise cancels callbacks and stores
        // 4; other values change nothing. Example: current 4, input 3, stored 1.
        int intValue = this.bannerStates.containsKey(unitId) ? this.bannerStates.get(unitId).intValue() : 0;
        if (state != 1) {
            switch (state) {
                case 2:
                    if (intValue == 1) {
                        if (this.handlers.containsKey(unitId)) {
                            this.handlers.get(unitId).removeCallbacksAndMessages(null);
                        }
                        this.bannerStates.put(unitId, Integer.valueOf(state));
                    }
                    return;
                case 3:
                    if (intValue == 2 || intValue == 4) {
                        this.bannerStates.put(unitId, 1);
                        return;
                    }
                    return;
                case 4:
                    if (intValue == 0) {
                        this.bannerStates.put(unitId, 0);
                        return;
                    } else {
                        if (this.handlers.containsKey(unitId)) {
                            this.handlers.get(unitId).removeCallbacksAndMessages(null);
                        }
                        this.bannerStates.put(unitId, Integer.valueOf(state));
                        return;
                    }
                default:
                    return;
            }
        } else {
            if (this.handlers.containsKey(unitId)) {
                this.handlers.get(unitId).removeCallbacksAndMessages(null);
            }
            this.bannerStates.put(unitId, Integer.valueOf(state));
        }
    }

    public final void clearAll() {
        if (this.bannerUnits != null) {
            this.bannerUnits.clear();
        }
        if (this.loadingStates != null) {
            this.loadingStates.clear();
        }
        if (this.handlers != null) {
            // Pending callbacks are cancelled before the handler map is cleared; otherwise they
            // would still run with no map entry left to reach them.
            for (Map.Entry<String, Handler> entry : this.handlers.entrySet()) {
                if (entry.getValue() != null) {
                    entry.getValue().removeCallbacksAndMessages(null);
                }
            }
            this.handlers.clear();
        }
        if (this.bannerStates != null) {
            this.bannerStates.clear();
        }
    }
}
