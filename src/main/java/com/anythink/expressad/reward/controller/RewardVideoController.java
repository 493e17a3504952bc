/*
 * Runs the load-and-show cycle of a rewarded video unit and turns what happens during it into
 * main-thread listener callbacks. init stores the context, ids and cache settings. loadAd fetches
 * the unit's VideoConfig, arms a delayed load-timeout message and hands the CampaignSet to a
 * RewardController. loadRewardVideo blocks overlapping requests, enforces a daily show cap and
 * asks the controller to play. Load-stage reports come back through ShowCallback and playback
 * events through PlayCallback. ListenerWrapper keeps a small state machine and, with
 * per-controller sent flags that loadAd resets, decides which reports become handler messages.
 * Static maps hold frequency counts, play callbacks and pending URLs shared by all instances.
 */
package com.anythink.expressad.reward.controller;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.anythink.core.common.cache.StringProvider;
import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.expressad.SdkConfig;
import com.anythink.expressad.config.ConfigManager;
import app.ad.constant.AdConstants;
import com.anythink.expressad.foundation.device.CommonUtils;
import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.foundation.device.PreferenceUtils;
import com.anythink.expressad.foundation.device.ResourceHelper;
import com.anythink.expressad.foundation.device.StringUtils;
import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.foundation.entity.CampaignSet;
import com.anythink.expressad.foundation.event.EventTracker;
import com.anythink.expressad.foundation.sdk.AppContextHolder;
import com.anythink.expressad.foundation.settings.SettingsCache;
import com.anythink.expressad.reward.control.ReportCallback;
import com.anythink.expressad.reward.control.RewardCampaignsResourceManager;
import com.anythink.expressad.reward.control.RewardController;
import com.anythink.expressad.reward.control.RewardTaskHost;
import com.anythink.expressad.video.bt.module.reward.ShowRewardCallback;
import com.anythink.expressad.videocommon.ReportUtil;
import com.anythink.expressad.videocommon.c.ItemRange;
import com.anythink.expressad.videocommon.c.NamedValue;
import com.anythink.expressad.videocommon.cache2.CacheKeyStore;
import com.anythink.expressad.videocommon.cache2.CacheStateManager;
import com.anythink.expressad.videocommon.listener.AdShowListener;
import com.anythink.expressad.videocommon.setting.CacheConfig;
import com.anythink.expressad.videocommon.setting.UnitManager;
import com.anythink.expressad.videocommon.setting.VideoConfig;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public class RewardVideoController implements StringProvider {
    /**
     * Handler code for a completion report. The handler answers it with onVideoLoadSuccess on the
     * listener.
     */
    public static final int MSG_CLOSE = 9;
    /**
     * Shares one handler case with MSG_LOAD_ERROR; either one ends in onVideoLoadFail, with the
     * String carried in msg.obj as the reason.
     */
    public static final int MSG_PLAY_ERROR = 16;
    public static final int MSG_LOAD_ERROR = 18;
    /**
     * Handler code posted by the load-report paths once per load, guarded by mIsClosedSent; the
     * handler answers it with onLoadSuccess.
     */
    public static final int MSG_LOAD_SUCCESS = 17;
    /**
     * The handler has no case for this code, so a message carrying it falls to default and is
     * ignored.
     */
    public static final int MSG_PREPARE_TIMEOUT = 1001001;
    /**
     * Posted with a delay by loadAd. Every ListenerWrapper path that reports completion, show or
     * end removes it first, so it only fires when none of those arrive in time.
     */
    public static final int MSG_LOAD_TIMEOUT = 1001002;
    public static final int STATE_LOADING = 1;
    public static String sCurrentUnitId;
    public static final String TAG = "RewardVideoController";
    public static final int MSG_SHOW_CACHE = 8;
    /**
     * Same value as MSG_SHOW_CACHE, so a message with what 8 reaches the cache-check case
     * whichever of the two names was used to send it.
     */
    public static final int MSG_CHECK_CACHE = 8;
    /**
     * Plain HashMap shared by every instance, keyed by unit id. putFrequency writes it and
     * getFrequency reads it, with 0 standing for an absent entry.
     */
    public static Map<String, Integer> sFrequencyMap = new HashMap<>();
    /**
     * Keyed by placement id and filled each time a play is requested, so a newer request for the
     * same placement replaces the older callback. reportCloseResult and reportCloseResultWithId
     * empty the whole map.
     */
    public static Map<String, PlayCallback> sPlayCallbacks = new HashMap<>();
    /**
     * Unit tag to URL, shared by all instances. putPendingUrl keeps only the first URL per tag,
     * and removePendingUrl deletes the current tag's entry while the controller is prefetched.
     */
    public static ConcurrentHashMap<String, String> sPendingUrls = new ConcurrentHashMap<>();
    /**
     * mPlayType, mCallbackType and mPlayTime are passed to the RewardController only when
     * mIsRewardPlay is true, both in createRewardController and in loadAndShow.
     */
    public int mPlayType;
    public int mCallbackType;
    public int mPlayTime;
    /**
     * Set by loadAd and never cleared in this class. Until it is set, the handler drops
     * load-success, completion and error messages instead of calling the listener.
     */
    public boolean mLoadRequested;
    public Queue<Integer> mEventQueue;
    public String mCurrentTag;
    /**
     * The cache-check handler case reads this list, and does nothing while it is null or empty; it
     * uses the first entry's offer type.
     */
    public List<CampaignInfo> mCacheOffers;
    /**
     * Only the first entry matters: its video URL decides the hasVideoUrl argument passed to
     * isOfferReady.
     */
    public List<CampaignInfo> mFilteredOffers;
    public Context mContext;
    /**
     * Refreshed from preferences under mUnitId plus a fixed suffix before each play request, then
     * compared with the daily cap from the count limits.
     */
    public int mShowCount;
    /**
     * Created lazily by createRewardController, or rebuilt by loadAndShow when its unit tag no
     * longer matches mPlacementId.
     */
    public RewardController mRewardController;
    /**
     * Replaced on every loadAd. It supplies the timeout (getDismissRate), the ranges read by the
     * frequency helpers and the creative id queue.
     */
    public VideoConfig mCampaignManager;
    /**
     * CacheConfig whose getCountLimits map supplies both the per-range limits and the daily show
     * cap. init and checkFrequencyLimit fetch it from UnitManager.
     */
    public CacheConfig mSettingManager;
    public volatile AdShowListener mListener;
    /**
     * Rebuilt by each setListener call, which puts a fresh wrapper in STATE_IDLE; loadAd must then
     * move it to STATE_READY before most reports get through.
     */
    public volatile ListenerWrapper mListenerWrapper;
    public String mUserId;
    public String mPlacementId;
    public volatile String mUnitId;
    public String mCustomData;
    /**
     * Stored by loadRewardVideo. PlayCallback.onAdProgress uses it to look up a default NamedValue
     * when the reported one is null.
     */
    public String mAdUnitId;
    public int mState;
    /**
     * Defaults to 2 and is copied onto the RewardController in loadAndShow, and passed to its
     * loadAd when playback is requested.
     */
    public int mOrientation;
    public boolean mIsRewardPlay;
    /**
     * While true, isReady answers false without touching the RewardController, and each listener
     * dispatch first calls silentHook; silent progress also removes the pending URL.
     */
    public boolean mIsSilent;
    public boolean mIsPrepared;
    public boolean mIsShowing;
    public boolean mIsCanceled;
    /**
     * Created with initial capacity 7. PlayCallback empties it when playback reports
     * progress-close or when clearOuterState runs.
     */
    public ArrayList<Integer> mIndexList;
    /**
     * True between PlayCallback.onAdClose and the next progress, error or play-result event.
     * getCurrentUnitTag passes it to getTag, and removePendingUrl acts only while it is true.
     */
    public boolean mIsPrefetched;
    /**
     * Guards against overlapping loadRewardVideo calls: tested and set under mLock, then cleared
     * on every early exit, by clearLoading and in the final error path.
     */
    public volatile boolean mIsRequesting;
    /**
     * Monitor used only for the test-and-set of mIsRequesting, so two threads cannot both pass the
     * busy check.
     */
    public final Object mLock;
    public SettingsCache mSettingsCache;
    /**
     * loadAd sets it false when the wrapper is already in STATE_SHOWING, and true otherwise.
     */
    public volatile boolean mIsFirstLoad;
    public volatile boolean mIsResumed;
    /**
     * mIsClosedSent guards MSG_LOAD_SUCCESS and mIsPlayCompleteSent guards MSG_CLOSE. loadAd
     * clears both before each load so the next cycle can report again.
     */
    public volatile boolean mIsClosedSent;
    public volatile boolean mIsPlayCompleteSent;
    /**
     * mIsRewardSent and mIsErrorSent are both set by the end-report paths; only when both are set
     * and completion was not sent does MSG_PLAY_ERROR go out.
     */
    public volatile boolean mIsRewardSent;
    public volatile boolean mIsErrorSent;
    /**
     * Nothing in this class sets it true, so the end-report paths always treat the load as
     * unsuccessful and mark the error as sent.
     */
    public volatile boolean mIsLoadSuccess;
    public volatile boolean mIsReady;
    public volatile boolean mIsCacheReady;
    public volatile boolean mIsTimeout;
    public volatile boolean mIsCached;
    public volatile boolean mIsBusy;
    public Handler mHandler;

    public RewardVideoController() {
        // Field defaults are set here rather than in declarations; mOrientation starts at 2 and
        // every flag starts false except mIsFirstLoad.
        this.mState = 0;
        this.mOrientation = 2;
        this.mIsRewardPlay = false;
        this.mIsSilent = false;
        this.mIsPrepared = false;
        this.mIsShowing = false;
        this.mIsCanceled = false;
        this.mIndexList = new ArrayList<>(7);
        this.mIsPrefetched = false;
        this.mIsRequesting = false;
        this.mLock = new Object();
        this.mSettingsCache = null;
        this.mIsFirstLoad = true;
        this.mIsResumed = false;
        this.mIsClosedSent = false;
        this.mIsPlayCompleteSent = false;
        this.mIsRewardSent = false;
        this.mIsErrorSent = false;
        this.mIsLoadSuccess = false;
        this.mIsReady = false;
        this.mIsCacheReady = false;
        this.mIsTimeout = false;
        this.mIsCached = false;
        this.mIsBusy = false;
        // Delivers the listener callbacks on the main thread.
        this.mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public final void handleMessage(Message msg) {
                // Runs on the main looper. Each listener call sits in its own try block so that an
                // exception from app code is printed in debug builds instead of escaping
                // handleMessage and taking down the main thread.
                switch (msg.what) {
                    // Reports clear only ReportUtil data for this placement and flush before the
                    // listener hears of the failure. A non-String msg.obj becomes an empty reason,
                    // as does a null one.
                    case MSG_PLAY_ERROR:
                    case MSG_LOAD_ERROR:
                        if (getListener(RewardVideoController.this) != null && isLoadRequested(RewardVideoController.this)) {
                            Object error = msg.obj;
                            String simpleResult = error instanceof String ? error.toString() : "";
                            ReportUtil.clear(getPlacementId(RewardVideoController.this));
                            ReportUtil.flush();
                            try {
                                if (isSilent(RewardVideoController.this)) {
                                    silentHook();
                                }
                                getListener(RewardVideoController.this).onVideoLoadFail(simpleResult);
                                return;
                            } catch (Exception e) {
                                if (SdkConfig.DEBUG) {
                                    e.printStackTrace();
                                }
                                return;
                            }
                        }
                        break;
                    // The bundle may carry the unit id, but only the listener call affects the
                    // outcome: onLoadSuccess after the optional silent hook.
                    case MSG_LOAD_SUCCESS:
                        if (getListener(RewardVideoController.this) != null && isLoadRequested(RewardVideoController.this)) {
                            Bundle bundle = msg.getData();
                            if (bundle != null && bundle.containsKey(SdkConfig.KEY_UNIT_ID)) {
                                TextUtils.isEmpty(bundle.getString(SdkConfig.KEY_UNIT_ID));
                            }
                            try {
                                if (isSilent(RewardVideoController.this)) {
                                    silentHook();
                                }
                                getListener(RewardVideoController.this).onLoadSuccess();
                                return;
                            } catch (Exception e) {
                                if (SdkConfig.DEBUG) {
                                    e.printStackTrace();
                                }
                                return;
                            }
                        }
                        break;
                    // Completion is delivered as onVideoLoadSuccess. As in the other listener
                    // cases, nothing happens unless a listener is set and a load has been
                    // requested.
                    case MSG_CLOSE:
                        if (getListener(RewardVideoController.this) != null && isLoadRequested(RewardVideoController.this)) {
                            Bundle bundle = msg.getData();
                            if (bundle != null && bundle.containsKey(SdkConfig.KEY_UNIT_ID)) {
                                TextUtils.isEmpty(bundle.getString(SdkConfig.KEY_UNIT_ID));
                            }
                            try {
                                if (isSilent(RewardVideoController.this)) {
                                    silentHook();
                                }
                                getListener(RewardVideoController.this).onVideoLoadSuccess();
                                return;
                            } catch (Exception e2) {
                                if (SdkConfig.DEBUG) {
                                    e2.printStackTrace();
                                }
                                return;
                            }
                        }
                        break;
                    // Checks whether cached offers can be shown. When isOfferReady accepts them,
                    // it reports completion through sendCompleteStatic. Otherwise it clears this
                    // placement's reports and ends the cycle with a fixed message through
                    // sendEndStatic. If the wrapper is missing or no load was requested, neither
                    // report is sent.
                    case MSG_CHECK_CACHE:
                        if (getCacheOffers(RewardVideoController.this) != null && getCacheOffers(RewardVideoController.this).size() > 0) {
                            boolean hasVideoUrl = getFilteredOffers(RewardVideoController.this) != null && getFilteredOffers(RewardVideoController.this).size() > 0
                                    ? !TextUtils.isEmpty(getFilteredOffers(RewardVideoController.this).get(0).getVideoUrl())
                                    : false;
                            int offerType = getCacheOffers(RewardVideoController.this).get(0).getOfferType();
                            if (getRewardController(RewardVideoController.this) != null && getRewardController(RewardVideoController.this).isOfferReady(getCacheOffers(RewardVideoController.this), hasVideoUrl, offerType)) {
                                if (getListenerWrapper(RewardVideoController.this) != null && isLoadRequested(RewardVideoController.this)) {
                                    ListenerWrapper.sendCompleteStatic(getListenerWrapper(RewardVideoController.this), getUnitId(RewardVideoController.this), getPlacementId(RewardVideoController.this));
                                    return;
                                }
                            } else if (getListenerWrapper(RewardVideoController.this) != null && isLoadRequested(RewardVideoController.this)) {
                                ReportUtil.clear(getPlacementId(RewardVideoController.this));
                                ReportUtil.flush();
                                ListenerWrapper.sendEndStatic(getListenerWrapper(RewardVideoController.this), StringDecoder.decode("HxwSF1MHGh4WHAYH"));
                            }
                        }
                        break;
                    // Runs when the delay set by loadAd expires without a completion or end
                    // report. If the RewardController is already ready, it reports show; otherwise
                    // it probes readiness further. No new timeout is posted here, so this is the
                    // last timeout for the load unless loadAd runs again.
                    case MSG_LOAD_TIMEOUT: {
                        int dismissRate;
                        // The dismiss rate is only used in log text here; with no config it logs
                        // as 0.
                        if (getCampaignManager(RewardVideoController.this) != null) {
                            dismissRate = getCampaignManager(RewardVideoController.this).getDismissRate();
                        } else {
                            dismissRate = 0;
                        }
                        RewardController rewardController = getRewardController(RewardVideoController.this);
                        String tag = StringDecoder.decode("IRYEEgEXJRoXFhwwHB0HARwfHxYB");
                        if (rewardController != null) {
                            // Ready at expiry: sendShowStatic moves the wrapper from READY to
                            // SHOWING and posts MSG_CLOSE if completion was not yet sent.
                            if (getRewardController(RewardVideoController.this).isReady()) {
                                if (getListenerWrapper(RewardVideoController.this) != null) {
                                    Logger.debug(tag, StringDecoder.decode("HxwSF1MHGh4WHAYHUwcSABhTEBIfHxYXUxUcAVMcHSUaFxYcPxwSFyAGEBAWAABTEQpTGgAhFhIXClMWCxAWAwcaHB0"));
                                    try {
                                        List<CampaignInfo> offers = getRewardController(RewardVideoController.this).getOffers();
                                        if (offers != null) {
                                            offers.size();
                                        }
                                    } catch (Throwable e3) {
                                        Logger.warn(tag, e3.getMessage());
                                    }
                                    ListenerWrapper.sendShowStatic(getListenerWrapper(RewardVideoController.this), getUnitId(RewardVideoController.this), getPlacementId(RewardVideoController.this));
                                    return;
                                }
                            } else {
                                // First probe with checkReady(false). If that passes but the
                                // controller is still not ready, loading is switched off and
                                // checkReady(true) is tried. If even that leaves the controller
                                // not ready, loading is switched back on and the timeout ends with
                                // only a log line.
                                boolean readyState = getRewardController(RewardVideoController.this).checkReady(false);
                                String notReadyLog = StringDecoder.decode("HxwSF1MHGh4WHAYHUwcSABhTEBIfHxYXUxUcAVMcHSUaFxYcPxwSFzUSGh9TEhUHFgFT");
                                if (readyState) {
                                    boolean nowReady = getRewardController(RewardVideoController.this).isReady();
                                    String readyLog = StringDecoder.decode("HxwSF1MHGh4WHAYHUwcSABhTEBIfHxYXUxUcAVMcHSUaFxYcPxwSFyAGEBAWAABTEQpTGgAhFhIXClMRBgdTBgMXEgcWMBIeAxIaFB0APxwSFycaHhYcBgcgBxIHFlMWCxAWAwcaHB0");
                                    if (nowReady) {
                                        if (getListenerWrapper(RewardVideoController.this) != null) {
                                            Logger.debug(tag, readyLog);
                                            // In this branch the controller is marked not showing
                                            // before the report, while the later ready branches
                                            // mark it showing.
                                            getRewardController(RewardVideoController.this).setShowing(false);
                                            try {
                                                List<CampaignInfo> offers = getRewardController(RewardVideoController.this).getOffers();
                                                if (offers != null) {
                                                    offers.size();
                                                }
                                            } catch (Throwable e32) {
                                                Logger.warn(tag, e32.getMessage());
                                            }
                                            ListenerWrapper.sendShowStatic(getListenerWrapper(RewardVideoController.this), getUnitId(RewardVideoController.this), getPlacementId(RewardVideoController.this));
                                            return;
                                        }
                                    } else {
                                        // Loading is turned off before the second probe and turned
                                        // back on only in the branch where readiness still fails.
                                        getRewardController(RewardVideoController.this).setLoading(false);
                                        boolean reportReady = getRewardController(RewardVideoController.this).checkReady(true);
                                        String exceptionSuffix = StringDecoder.decode("AFMWCxAWAwcaHB0");
                                        if (reportReady) {
                                            if (!getRewardController(RewardVideoController.this).isReady()) {
                                                if (getListenerWrapper(RewardVideoController.this) != null) {
                                                    Logger.debug(tag, new StringBuilder(notReadyLog).append(dismissRate).append(exceptionSuffix).toString());
                                                }
                                                getRewardController(RewardVideoController.this).setLoading(true);
                                                return;
                                            }
                                            if (getListenerWrapper(RewardVideoController.this) != null) {
                                                Logger.debug(tag, readyLog);
                                                getRewardController(RewardVideoController.this).setShowing(true);
                                                try {
                                                    List<CampaignInfo> offers = getRewardController(RewardVideoController.this).getOffers();
                                                    if (offers != null) {
                                                        offers.size();
                                                    }
                                                } catch (Throwable e322) {
                                                    Logger.warn(tag, e322.getMessage());
                                                }
                                                ListenerWrapper.sendShowStatic(getListenerWrapper(RewardVideoController.this), getUnitId(RewardVideoController.this), getPlacementId(RewardVideoController.this));
                                                return;
                                            }
                                        } else if (getListenerWrapper(RewardVideoController.this) != null) {
                                            Logger.debug(tag, new StringBuilder(notReadyLog).append(dismissRate).append(exceptionSuffix).toString());
                                            return;
                                        }
                                    }
                                } else {
                                    // The first probe failed, so only checkReady(true) is tried.
                                    // The outcomes match the branch above: report show when ready,
                                    // re-enable loading when the probe passes but readiness does
                                    // not, and log otherwise.
                                    boolean reportReady = getRewardController(RewardVideoController.this).checkReady(true);
                                    String suffix = StringDecoder.decode("UwA");
                                    if (reportReady) {
                                        if (!getRewardController(RewardVideoController.this).isReady()) {
                                            if (getListenerWrapper(RewardVideoController.this) != null) {
                                                Logger.debug(tag, new StringBuilder(notReadyLog).append(dismissRate).append(suffix).toString());
                                            }
                                            getRewardController(RewardVideoController.this).setLoading(true);
                                            return;
                                        }
                                        if (getListenerWrapper(RewardVideoController.this) != null) {
                                            Logger.debug(tag, StringDecoder.decode("HxwSF1MHGh4WHAYHUwcSABhTEBIfHxYXUxUcAVMcHSUaFxYcPxwSFyAGEBAWAABTEQpTGgAhFhIXClMRBgdTBgMXEgcWMBIeAxIaFB0APxwSFycaHhYcBgcgBxIHFg"));
                                            getRewardController(RewardVideoController.this).setShowing(true);
                                            try {
                                                List<CampaignInfo> offers = getRewardController(RewardVideoController.this).getOffers();
                                                if (offers != null) {
                                                    offers.size();
                                                }
                                            } catch (Throwable e4) {
                                                Logger.warn(tag, e4.getMessage());
                                            }
                                            ListenerWrapper.sendShowStatic(getListenerWrapper(RewardVideoController.this), getUnitId(RewardVideoController.this), getPlacementId(RewardVideoController.this));
                                            return;
                                        }
                                    } else if (getListenerWrapper(RewardVideoController.this) != null) {
                                        Logger.debug(tag, new StringBuilder(notReadyLog).append(dismissRate).append(suffix).toString());
                                        return;
                                    }
                                }
                            }
                        } else if (getListenerWrapper(RewardVideoController.this) != null) {
                            Logger.debug(tag, StringDecoder.decode("HxwSF1MHGh4WHAYHUwcSABhTEBIfHxYXUxUcAVMcHSUaFxYcPxwSFzUSGh9TEQpTHiEWBBIBFz4FJRoXFhwyFxIDBxYBUxoAUx0GHx9TFgsQFgMHGhwd"));
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Static accessors like this one give the handler and the nested classes explicit access to
     * outer fields through a passed instance.
     */
    public static List<CampaignInfo> getCacheOffers(RewardVideoController rewardVideoController) {
        return rewardVideoController.mCacheOffers;
    }

    public static List<CampaignInfo> getFilteredOffers(RewardVideoController rewardVideoController) {
        return rewardVideoController.mFilteredOffers;
    }

    public static RewardController getRewardController(RewardVideoController rewardVideoController) {
        return rewardVideoController.mRewardController;
    }

    public static ListenerWrapper getListenerWrapper(RewardVideoController rewardVideoController) {
        return rewardVideoController.mListenerWrapper;
    }

    public static boolean isLoadRequested(RewardVideoController rewardVideoController) {
        return rewardVideoController.mLoadRequested;
    }

    public static String getUnitId(RewardVideoController rewardVideoController) {
        return rewardVideoController.mUnitId;
    }

    public static String getPlacementId(RewardVideoController rewardVideoController) {
        return rewardVideoController.mPlacementId;
    }

    public static AdShowListener getListener(RewardVideoController rewardVideoController) {
        return rewardVideoController.mListener;
    }

    public static boolean isSilent(RewardVideoController rewardVideoController) {
        return rewardVideoController.mIsSilent;
    }

    public static VideoConfig getCampaignManager(RewardVideoController rewardVideoController) {
        return rewardVideoController.mCampaignManager;
    }

    public static ArrayList<Integer> getIndexList(RewardVideoController rewardVideoController) {
        return rewardVideoController.mIndexList;
    }

    /**
     * Clears the busy flag so a later loadRewardVideo can pass the mLock check. The return value
     * is always false.
     */
    public static boolean clearLoading(RewardVideoController rewardController) {
        rewardController.mIsRequesting = false;
        return false;
    }

    public static String getAdUnitId(RewardVideoController rewardVideoController) {
        return rewardVideoController.mAdUnitId;
    }

    public static boolean isClosedSent(RewardVideoController rewardController) {
        return rewardController.mIsClosedSent;
    }

    /**
     * Always returns true. The mark helpers below only ever set flags, and only loadAd clears
     * them.
     */
    public static boolean markClosedSent(RewardVideoController rewardController) {
        rewardController.mIsClosedSent = true;
        return true;
    }

    public static boolean isPlayCompleteSent(RewardVideoController rewardController) {
        return rewardController.mIsPlayCompleteSent;
    }

    public static boolean markPlayCompleteSent(RewardVideoController rewardController) {
        rewardController.mIsPlayCompleteSent = true;
        return true;
    }

    public static boolean isRewardSent(RewardVideoController rewardController) {
        return rewardController.mIsRewardSent;
    }

    public static boolean markRewardSent(RewardVideoController rewardController) {
        rewardController.mIsRewardSent = true;
        return true;
    }

    public static boolean isLoadSuccess(RewardVideoController rewardController) {
        return rewardController.mIsLoadSuccess;
    }

    public static boolean markErrorSent(RewardVideoController rewardController) {
        rewardController.mIsErrorSent = true;
        return true;
    }

    public static boolean isErrorSent(RewardVideoController rewardController) {
        return rewardController.mIsErrorSent;
    }

    public static Handler getHandler(RewardVideoController rewardVideoController) {
        return rewardVideoController.mHandler;
    }

    @Override
    public boolean isReady() {
        boolean ready = false;
        try {
            initSettingsCache();
            if (!this.mIsSilent) {
                if (this.mRewardController == null) {
                    createRewardController();
                }
                if (this.mRewardController != null) {
                    ready = this.mRewardController.isReady();
                }
            }
        } catch (Throwable e) {
            if (SdkConfig.DEBUG) {
                e.printStackTrace();
            }
        }
        return ready;
    }

    /**
     * Lets CloseRunnable raise an end report; notifyError marks the error as sent before handing
     * the message to sendEndStatic.
     */
    public static void notifyErrorFromTask(RewardVideoController rewardController, String msg) {
        rewardController.notifyError(msg);
    }

    private void setSilent(boolean silent) {
        mIsSilent = silent;
    }

    private void setCanceled(boolean canceled) {
        mIsCanceled = canceled;
    }

    /**
     * Returns the empty string without a RewardController. Otherwise the tag depends on
     * mIsPrefetched, so the same controller can answer different tags before and after onAdClose.
     */
    private String getCurrentUnitTag() {
        RewardController rewardController = this.mRewardController;
        if (rewardController == null) {
            return "";
        }
        return rewardController.getTag(mIsPrefetched);
    }

    public static void clearCache() {
        ResourceHelper.releaseResources();
    }

    /**
     * Writes 0 for each range under mUnitId, a fixed separator and the range start; unit "u1" with
     * range start 3 gets a key ending in 3. A null mCampaignManager throws inside the try and is
     * only printed.
     */
    private void resetShowCounts() {
        try {
            List<ItemRange> sets = this.mCampaignManager.getAdInfos();
            if (sets != null && sets.size() > 0) {
                for (int i = 0; i < sets.size(); i++) {
                    ItemRange mSet = sets.get(i);
                    PreferenceUtils.putValue(mContext, this.mUnitId + StringDecoder.decode("LA") + mSet.getStart(),
                            Integer.valueOf(0));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when every range's stored count has reached its limit, or when there are
     * no ranges or an exception occurs. A range missing from the limit map gets limit 0, so it
     * never keeps the result false. Example: limits {"3": 2} and a stored count of 1 for range 3
     * gives 1 < 2, so false.
     */
    private boolean checkFrequencyLimit() {
        try {
            List<ItemRange> rangeList = this.mCampaignManager.getAdInfos();
            if (mSettingManager == null) {
                mSettingManager = UnitManager.getInstance().getCacheConfig();
            }
            Map<String, Integer> frequencyMap = mSettingManager.getCountLimits();
            if (rangeList != null && rangeList.size() > 0) {
                for (int i = 0; i < rangeList.size(); i++) {
                    ItemRange mSet = rangeList.get(i);
                    int limit = frequencyMap.containsKey("" + mSet.getStart()) ? frequencyMap.get("" + mSet.getStart()).intValue() : 0;
                    Object stored = PreferenceUtils.getValue(mContext, this.mUnitId + StringDecoder.decode("LA") + mSet.getStart(), 0);
                    // A stored value that is not an Integer throws ClassCastException, which the
                    // catch turns into true, and loadAd then resets every count.
                    if ((stored != null ? ((Integer) stored).intValue() : 0) < limit) {
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.warn(StringDecoder.decode("IRYEEgEXJRoXFhwwHB0HARwfHxYB"), e.getMessage());
        }
        return true;
    }

    /**
     * Same lazy creation as isReady but without the silent check or the settings cache, and any
     * exception is left to the caller.
     */
    private boolean isRewardReady() {
        if (this.mRewardController == null) {
            createRewardController();
        }
        RewardController rewardController = this.mRewardController;
        return rewardController != null ? rewardController.isReady() : false;
    }

    /**
     * Uses whatever mContext, ids and config are current, so calling it before init builds a
     * controller with null context and ids. The reward parameters are applied only in reward-play
     * mode.
     */
    private void createRewardController() {
        this.mRewardController = new RewardController(this.mContext, this.mUnitId, this.mPlacementId);
        this.mRewardController.setRewardPlay(this.mIsRewardPlay);
        this.mRewardController.setSilent(this.mIsSilent);
        if (this.mIsRewardPlay) {
            this.mRewardController.setRewardParams(this.mPlayType, this.mCallbackType, this.mPlayTime);
        }
        this.mRewardController.setVideoConfig(this.mCampaignManager);
    }

    /**
     * Creates the settings cache once; a failure is only logged, so mSettingsCache can stay null.
     * The return value is always false.
     */
    private boolean initSettingsCache() {
        try {
            if (mSettingsCache == null) {
                mSettingsCache = SettingsCache.create(InitManager.getInstance().getContext());
            }
        } catch (Throwable e) {
            Logger.warn(StringDecoder.decode("IRYEEgEXJRoXFhwwHB0HARwfHxYB"),
                    StringDecoder.decode("EBIDUxAbFhAYUxYBARwB"));
        }
        return false;
    }

    /**
     * Returns the value passed in, so a call can be used inside a condition.
     */
    public static boolean setPrefetched(RewardVideoController rewardVideoController, boolean isPrefetched) {
        rewardVideoController.mIsPrefetched = isPrefetched;
        return isPrefetched;
    }

    /**
     * Empty ids or URLs are ignored. An existing entry is kept, so the first URL for a unit stays
     * until removePendingUrl deletes it.
     */
    public static void putPendingUrl(String unitId, String url) {
        if (TextUtils.isEmpty(unitId)) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ConcurrentHashMap<String, String> pendingUrls = sPendingUrls;
        if (pendingUrls != null && !pendingUrls.containsKey(unitId)) {
            sPendingUrls.put(unitId, url);
        }
    }

    /**
     * Reuses the RewardController only while its unit tag equals mPlacementId; otherwise it builds
     * a new one. Orientation, config and reward parameters are reapplied either way. The report
     * callback is installed before setCampaignSet so load reports have somewhere to go. A null
     * mPlacementId or any other exception becomes an end report through notifyError.
     */
    private void loadAndShow(CampaignSet campaignSet) {
        try {
            Logger.debug(StringDecoder.decode("IRYEEgEXJRoXFhwwHB0HARwfHxYB"),
                    StringDecoder.decode("ls_zltT4l8j9UyA8JiEwNiw-MTIjOlOb3MSVwvGV5cOU6fdTHBUVFgFJU0s"));
            if (this.mRewardController == null || !this.mPlacementId.equals(this.mRewardController.getUnitTag())) {
                this.mRewardController = new RewardController(mContext, this.mUnitId, this.mPlacementId);
                mRewardController.setRewardPlay(mIsRewardPlay);
                mRewardController.setSilent(mIsSilent);
            }
            if (mIsRewardPlay) {
                mRewardController.setRewardParams(mPlayType, mCallbackType, mPlayTime);
            }
            this.mRewardController.setOrientation(this.mOrientation);
            this.mRewardController.setVideoConfig(this.mCampaignManager);
            // The CloseRunnable is not posted here; ShowCallback only holds it so it can cancel it
            // once a load report arrives.
            CloseRunnable closeRunnable = new CloseRunnable(this.mRewardController);
            ShowCallback callback = new ShowCallback(this.mRewardController);
            callback.setTimeoutTask(closeRunnable);
            this.mRewardController.setReportCallback(callback);
            this.mRewardController.setCampaignSet(campaignSet);
        } catch (Exception e) {
            notifyError(e.getMessage());
        }
    }

    /**
     * Only affects controllers built afterwards and the refreshUnit call in init, so set it before
     * init and before the first load.
     */
    public final void setRewardPlay(boolean isRewardPlay) {
        mIsRewardPlay = isRewardPlay;
    }

    public final void setOrientation(int orientation) {
        this.mOrientation = orientation;
    }

    /**
     * Stores each non-empty value, trimmed, under a fixed key prefix followed by mPlacementId.
     * Empty values are skipped, leaving any earlier stored value in place.
     */
    private void saveAdInfo(String unitId, String adSource, String hashString, String showCount) {
        if (!TextUtils.isEmpty(unitId)) {
            PreferenceUtils.putValue(mContext, new StringBuilder(StringDecoder.decode("Mh0KBxsaHRgsMBwdFRoBHicaBx8W"))
                    .append(this.mPlacementId).toString(), unitId.trim());
        }
        if (!TextUtils.isEmpty(adSource)) {
            PreferenceUtils.putValue(mContext, new StringBuilder(StringDecoder.decode("Mh0KBxsaHRgsMBwdFRoBHjAcHQcWHQc"))
                    .append(this.mPlacementId).toString(), adSource.trim());
        }
        if (!TextUtils.isEmpty(showCount)) {
            PreferenceUtils.putValue(mContext, new StringBuilder(StringDecoder.decode("Mh0KBxsaHRgsMBIdEBYfJxYLBw"))
                    .append(this.mPlacementId).toString(), showCount.trim());
        }
        if (!TextUtils.isEmpty(hashString)) {
            PreferenceUtils.putValue(mContext, new StringBuilder(StringDecoder.decode("Mh0KBxsaHRgsMBwdFRoBHicWCwc"))
                    .append(this.mPlacementId).toString(), hashString.trim());
        }
    }

    /**
     * Makes one call to loadAndShow. That method already catches its own exceptions, so this catch
     * only sees failures that escape it, such as from notifyError; if building the message also
     * fails, a fixed message is sent instead.
     */
    private void loadWithRetry(CampaignSet campaignSet) {
        try {
            loadAndShow(campaignSet);
        } catch (Exception e) {
            try {
                notifyError(new StringBuilder(StringDecoder.decode("HxwSF1MeBVMSAxpTFgEBHAFJ"))
                        .append(e.getMessage()).toString());
            } catch (Exception err) {
                notifyError(StringDecoder.decode("EBIdVAdTABscBFMRFhASBgAWUwYdGB0cBFMWAQEcAQ"));
                if (SdkConfig.DEBUG) {
                    err.printStackTrace();
                }
            }
        }
    }

    /**
     * Marks the error as sent before the report, so sendEndStatic sees both flags it checks.
     * Without a wrapper nothing is reported and the flag stays unchanged.
     */
    private void notifyError(String errMsg) {
        if (this.mListenerWrapper != null) {
            mIsErrorSent = true;
            ListenerWrapper.sendEndStatic(mListenerWrapper, errMsg);
        }
    }

    /**
     * A negative play time is replaced by 5 for the time callback type and 80 for the percent
     * type; other callback types leave mPlayTime untouched. The JSON saved under the placement
     * keeps the raw argument. Example: percent type with -1 gives mPlayTime 80, while the JSON
     * stores 0 for the type flag and -1 for the time.
     */
    private void setRewardParams(int playType, int callbackType, int playTime) {
        mPlayType = playType;
        mCallbackType = callbackType;
        if (callbackType == AdConstants.CALLBACK_TYPE_TIME) {
            mPlayTime = playTime < 0 ? 5 : playTime;
        }
        if (mCallbackType == AdConstants.CALLBACK_TYPE_PERCENT) {
            mPlayTime = playTime < 0 ? 80 : playTime;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode("GgUhFgQSARc2HRIRHxY"), 1);
            jsonObject.put(StringDecoder.decode("GgUhFgQSARc-HBcW"),
                    playType == AdConstants.PLAY_TYPE_FULL ? 0 : 1);
            jsonObject.put(StringDecoder.decode("GgUhFgQSARcjHxIKJRIfBhY-HBcW"),
                    callbackType == AdConstants.CALLBACK_TYPE_PERCENT ? 0 : 1);
            jsonObject.put(StringDecoder.decode("GgUhFgQSARcjHxIKJRIfBhY"), playTime);
            ConfigManager.getInstance();
            ConfigManager.saveValue(this.mPlacementId, jsonObject.toString());
        } catch (Exception err) {
            Logger.warn(StringDecoder.decode("IRYEEgEXJRoXFhwwHB0HARwfHxYB"),
                    StringDecoder.decode("ABYHOiUhFgQSARc2HRIRHxZTBxxTICNTBBIAUzYhITwh"));
        }
    }

    /**
     * Linear scan of the config's ranges; when several share the start value, the last one wins.
     * Returns null with no config or no match.
     */
    private ItemRange findUnitById(int unitId) {
        VideoConfig campaignManager = this.mCampaignManager;
        ItemRange mSet = null;
        if (campaignManager != null) {
            int size = campaignManager.getAdInfos().size();
            for (int i = 0; i < size; i++) {
                if (this.mCampaignManager.getAdInfos().get(i).getStart() == unitId) {
                    mSet = this.mCampaignManager.getAdInfos().get(i);
                }
            }
        }
        return mSet;
    }

    /**
     * Same cap check and play request as the second half of loadRewardVideo, but the placementId
     * argument goes to loadAd. A cap of 0 or a missing cap means no limit. Example: cap 3 and
     * stored count 3 make it return silently, clearing mIsRequesting without any listener call.
     */
    private void showRewardAd(String placementId) {
        String showCountKey = StringDecoder.decode("LEI");
        String frequencyKey = StringDecoder.decode("Qg");
        String tag = StringDecoder.decode("IRYEEgEXJRoXFhwwHB0HARwfHxYB");
        try {
            Map<String, Integer> limitMap;
            int maxFrequency;
            if (this.mSettingManager != null && (limitMap = this.mSettingManager.getCountLimits()) != null
                    && limitMap.containsKey(frequencyKey)) {
                maxFrequency = limitMap.get(frequencyKey).intValue();
            } else {
                maxFrequency = 0;
            }
            if (PreferenceUtils.getValue(mContext, mUnitId + showCountKey, 0) != null) {
                mShowCount = (Integer) PreferenceUtils.getValue(mContext, mUnitId + showCountKey, 0);
            }
            if (this.mRewardController == null) {
                createRewardController();
            }
            if (this.mRewardController != null) {
                Logger.warn(tag, StringDecoder.decode("EBwdBwEcHx8WAVNLQko"));
                if (this.mRewardController.isReady()) {
                    if (mShowCount >= maxFrequency && maxFrequency > 0) {
                        mIsRequesting = false;
                        return;
                    }
                    Logger.info(tag, StringDecoder.decode("Gh0FHBgWUxIXEgMHFgFTABscBFMaACEWEhcK"));
                    // The callback is registered in sPlayCallbacks before the RewardController
                    // starts, so any event it raises has a registered target.
                    PlayCallback playCallback = new PlayCallback(this, this.mHandler);
                    sPlayCallbacks.put(this.mPlacementId, playCallback);
                    this.mRewardController.loadAd(playCallback, placementId, mUserId, mOrientation, mCustomData);
                    return;
                }
            }
            // Reached when no controller could be built or it is not ready; the busy flag is
            // cleared before the listener hears of the failure.
            mIsRequesting = false;
            if (mListener != null) {
                try {
                    mListener.onShowFail(StringDecoder.decode("EBIdVAdTABscBFMRFhASBgAWUx8cEhdTGgBTFRIaHxYX"));
                    return;
                } catch (Exception e) {
                    if (SdkConfig.DEBUG) {
                        e.printStackTrace();
                    }
                    return;
                }
            }
        } catch (Exception e1) {
            if (SdkConfig.DEBUG) {
                Logger.warn(tag, e1.getLocalizedMessage());
            }
            if (this.mListener != null) {
                try {
                    mListener.onShowFail(StringDecoder.decode("ABscBFMWCxAWAwcaHB0"));
                } catch (Exception e2) {
                    if (SdkConfig.DEBUG) {
                        e1.printStackTrace();
                    }
                }
            }
            mIsRequesting = false;
        }
    }

    /**
     * Empty ids are ignored, and a repeated id overwrites the earlier count.
     */
    public static void putFrequency(String unitId, int count) {
        try {
            if (sFrequencyMap != null && StringUtils.isNotEmpty(unitId)) {
                sFrequencyMap.put(unitId, count);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 for an empty id, an unknown id or a null stored value.
     */
    public static int getFrequency(String unitId) {
        try {
            if (StringUtils.isNotEmpty(unitId) && sFrequencyMap != null && sFrequencyMap.containsKey(unitId)) {
                Integer integer = sFrequencyMap.get(unitId);
                if (integer != null) {
                    return integer;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Acts only while the controller is prefetched, because getCurrentUnitTag resolves a different
     * tag in that state.
     */
    public final void removePendingUrl() {
        if (mIsPrefetched) {
            ConcurrentHashMap<String, String> pendingUrls = sPendingUrls;
            if (pendingUrls != null && pendingUrls.containsKey(getCurrentUnitTag())) {
                sPendingUrls.remove(getCurrentUnitTag());
            }
        }
    }

    /**
     * The wrapper captures the current mPlacementId and the shared handler, so call this after
     * init or the wrapper carries a null id. It holds the listener weakly, so the caller must keep
     * its own reference.
     */
    public final void setListener(AdShowListener listener) {
        this.mListener = listener;
        mListenerWrapper = new ListenerWrapper(listener, this.mHandler, mPlacementId, (byte) 0);
    }

    /**
     * The order matters: the context and ids are needed by RewardController and refreshUnit, and
     * the cache stores are initialised before any load. Any Throwable is only logged, leaving
     * later fields unset; load calls must then cope with nulls.
     */
    public final void init(String unitId, String placementId) {
        try {
            this.mContext = InitManager.getInstance().getContext();
            this.mPlacementId = placementId;
            this.mUnitId = unitId;
            this.mSettingManager = UnitManager.getInstance().getCacheConfig();
            ResourceHelper.prepareResources();
            CacheStateManager.getInstance().init();
            CacheKeyStore.getInstance().init();
            UnitManager.getInstance().refreshUnit(this.mPlacementId, mIsRewardPlay);
            if (this.mSettingsCache == null) {
                this.mSettingsCache = SettingsCache.create(InitManager.getInstance().getContext());
            }
        } catch (Throwable e) {
            String message = e.getMessage();
            Logger.error(StringDecoder.decode("IRYEEgEXJRoXFhwwHB0HARwfHxYB"), message, e);
        }
    }

    /**
     * Starts a load cycle: reset the wrapper state and sent flags, fetch the config, arm the
     * timeout, reset the show counts when every range is capped, then hand the set to loadAndShow.
     * A null set is reported through sendErrorStatic straight away, which dereferences
     * mListenerWrapper, so setListener must have run.
     */
    public final void loadAd(CampaignSet campaignSet) {
        String tag = StringDecoder.decode("IRYEEgEXJRoXFhwwHB0HARwfHxYB");
        if (campaignSet == null) {
            String noCampaignString = StringDecoder.decode("MBIeAxIaFB1TFxIHElMaAFM9Jj8_");
            Logger.warn(tag, noCampaignString);
            ListenerWrapper.sendErrorStatic(mListenerWrapper, noCampaignString);
            return;
        }
        // A wrapper already in STATE_SHOWING keeps its state. Otherwise setIdleState puts it in
        // STATE_READY, the state most send paths require before they post anything.
        if (mListenerWrapper != null && ListenerWrapper.getStateValue(mListenerWrapper) == ListenerWrapper.STATE_SHOWING) {
            mIsFirstLoad = false;
        } else {
            mIsFirstLoad = true;
            ListenerWrapper.setIdleState(mListenerWrapper);
        }
        mLoadRequested = true;
        // Drops a load timeout still queued from an earlier load.
        mHandler.removeMessages(MSG_LOAD_TIMEOUT);
        // Clearing these flags lets each report for the new cycle fire again.
        mIsPlayCompleteSent = false;
        mIsClosedSent = false;
        mIsRewardSent = false;
        mIsErrorSent = false;
        RewardCampaignsResourceManager.getInstance();
        try {
            this.mCampaignManager = UnitManager.getInstance().getVideoConfig(AppContextHolder.getInstance().getAppId(), this.mPlacementId, mIsRewardPlay);
            if (!TextUtils.isEmpty(mUnitId)) {
                this.mCampaignManager.setCampaignId(mUnitId);
            }
            // sendEmptyMessageDelayed takes milliseconds, so the rate is multiplied by 1000; a
            // rate of 30 arms a 30000 ms timeout.
            int dismissRate = this.mCampaignManager.getDismissRate() * 1000;
            if (this.mHandler != null) {
                Logger.debug(tag, new StringBuilder(StringDecoder.decode("AAcSAQdTHxwSF1MHGh4WHAYHUxUcAVM"))
                        .append(dismissRate).append(StringDecoder.decode("Ux4A")).toString());
                this.mHandler.sendEmptyMessageDelayed(MSG_LOAD_TIMEOUT, dismissRate);
            }
            this.mEventQueue = this.mCampaignManager.getCreativeIdQueue();
            try {
                // When checkFrequencyLimit reports every range at its limit, all stored counts
                // drop back to 0 before the load continues.
                if (checkFrequencyLimit()) {
                    Logger.debug(tag, StringDecoder.decode("ls7glvr-UxASA1OW9tuVyNKcz_-Vy_aa6teV-vOV7_qU6fdTEBID"));
                    resetShowCounts();
                }
            } catch (Exception e) {
                if (SdkConfig.DEBUG) {
                    e.printStackTrace();
                }
            }
            try {
                loadAndShow(campaignSet);
            } catch (Exception e) {
                try {
                    notifyError(new StringBuilder(StringDecoder.decode("HxwSF1MeBVMSAxpTFgEBHAFJ"))
                            .append(e.getMessage()).toString());
                } catch (Exception e2) {
                    notifyError(StringDecoder.decode("EBIdVAdTABscBFMRFhASBgAWUwYdGB0cBFMWAQEcAQ"));
                    if (SdkConfig.DEBUG) {
                        e2.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            // Covers any exception from config lookup to timeout setup, for example from a null
            // config. It ends the cycle through sendEndStatic with a fixed message.
            if (this.mListenerWrapper != null) {
                ListenerWrapper.sendEndStatic(mListenerWrapper, StringDecoder.decode("HxwSF1MWCxAWAwcaHB0"));
            }
            if (SdkConfig.DEBUG) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns a new list, empty when the offers are null or empty or the placement id is empty.
     * Null offers are skipped and order is preserved.
     */
    public static List<CampaignInfo> filterOffersByPlacement(String placementId, List<CampaignInfo> offers) {
        List<CampaignInfo> list = new ArrayList<>();
        if (offers != null && offers.size() > 0 && !TextUtils.isEmpty(placementId)) {
            for (CampaignInfo offer : offers) {
                if (offer != null && placementId.equals(offer.getPlacementId())) {
                    list.add(offer);
                }
            }
        }
        return list;
    }

    /**
     * Requests playback. Under mLock it refuses a second concurrent request; it also refuses while
     * the wrapper is in STATE_READY, without a context, or in reward-play mode without a network.
     * Each refusal calls onShowFail and clears mIsRequesting, except the concurrent case, which
     * leaves the flag to the request in progress. It then applies the daily reset and cap and
     * starts the RewardController.
     */
    public final void loadRewardVideo(String adUnitId, String userId, String customData) {
        String tag = StringDecoder.decode("IRYEEgEXJRoXFhwwHB0HARwfHxYB");
        Exception error;
        failure:
        {
            try {
                this.mAdUnitId = adUnitId;
                this.mUserId = userId;
                this.mCustomData = customData;
                synchronized (mLock) {
                    if (mIsRequesting) {
                        if (this.mListener != null) {
                            try {
                                this.mListener.onShowFail(StringDecoder.decode("MBIeAxIaFB1TGgBTABscBFMDARwUARYAABodFFM"));
                            } catch (Exception e1) {
                                if (SdkConfig.DEBUG) {
                                    e1.printStackTrace();
                                }
                            }
                        }
                        return;
                    }
                    mIsRequesting = true;
                }
                // STATE_READY is the state loadAd sets through setIdleState, so a request made
                // between loadAd and the first show report is refused here.
                if (mListenerWrapper != null && ListenerWrapper.getStateRef(mListenerWrapper).get() == ListenerWrapper.STATE_READY) {
                    if (this.mListener != null) {
                        try {
                            this.mListener.onShowFail(StringDecoder.decode("EBIeAxIaHRRTGgBTHxwSFxodFA"));
                        } catch (Exception e2) {
                            if (SdkConfig.DEBUG) {
                                e2.printStackTrace();
                            }
                        }
                    }
                    mIsRequesting = false;
                    return;
                }
                if (mContext == null) {
                    if (this.mListener != null) {
                        try {
                            this.mListener.onShowFail(StringDecoder.decode("EBwdBxYLB1MaAFMdBh8f"));
                        } catch (Exception e3) {
                            if (SdkConfig.DEBUG) {
                                e3.printStackTrace();
                            }
                        }
                    }
                    mIsRequesting = false;
                    return;
                }
                if (mIsRewardPlay && !CommonUtils.isNetworkAvailable(mContext)) {
                    if (this.mListener != null) {
                        try {
                            this.mListener.onShowFail(StringDecoder.decode("HRYHBBwBGFMWCxAWAwcaHB0"));
                        } catch (Exception e6) {
                            if (SdkConfig.DEBUG) {
                                e6.printStackTrace();
                            }
                        }
                    }
                    mIsRequesting = false;
                    return;
                }
                initSettingsCache();
            } catch (Exception e) {
                error = e;
                break failure;
            }
            try {
                // Compares today's formatted date with the stored one. On change it stores today
                // and resets the show count for mUnitId to 0, so the daily cap restarts. Any
                // exception here is swallowed so the request still proceeds.
                String today = new SimpleDateFormat(StringDecoder.decode("Fxc")).format(new Date());
                String lastDay = (String) PreferenceUtils.getValue(mContext, StringDecoder.decode("ARYEEgEXLBcSBxY"),
                        StringDecoder.decode("Qw"));
                if (!TextUtils.isEmpty(lastDay) && !TextUtils.isEmpty(today) && !lastDay.equals(today)) {
                    PreferenceUtils.putValue(mContext, StringDecoder.decode("ARYEEgEXLBcSBxY"), today);
                    PreferenceUtils.putValue(mContext, mUnitId + StringDecoder.decode("LEI"), Integer.valueOf(0));
                }
            } catch (Exception e4) {
            }
            // A cap of 0 or a missing cap means no limit. With cap 2 and a stored count of 2, the
            // request ends silently after clearing the busy flag.
            try {
                Map<String, Integer> limitMap;
                int showLimit;
                if (mSettingManager != null && (limitMap = mSettingManager.getCountLimits()) != null
                        && limitMap.containsKey(StringDecoder.decode("Qg"))) {
                    showLimit = limitMap.get(StringDecoder.decode("Qg")).intValue();
                } else {
                    showLimit = 0;
                }
                if (PreferenceUtils.getValue(mContext, mUnitId + StringDecoder.decode("LEI"), 0) != null) {
                    mShowCount = (Integer) PreferenceUtils.getValue(mContext, mUnitId + StringDecoder.decode("LEI"), 0);
                }
                if (this.mRewardController == null) {
                    createRewardController();
                }
                if (this.mRewardController != null) {
                    Logger.warn(tag, StringDecoder.decode("EBwdBwEcHx8WAVNLQko"));
                    if (this.mRewardController.isReady()) {
                        if (mShowCount >= showLimit && showLimit > 0) {
                            mIsRequesting = false;
                            return;
                        }
                        Logger.info(tag, StringDecoder.decode("Gh0FHBgWUxIXEgMHFgFTABscBFMaACEWEhcK"));
                        // The callback is stored under mPlacementId before the controller starts,
                        // and replaces any earlier callback for that placement.
                        PlayCallback playCallback = new PlayCallback(this, this.mHandler);
                        sPlayCallbacks.put(this.mPlacementId, playCallback);
                        this.mRewardController.loadAd(playCallback, adUnitId, this.mUserId, mOrientation, this.mCustomData);
                        return;
                    }
                }
                mIsRequesting = false;
                if (this.mListener != null) {
                    try {
                        this.mListener.onShowFail(StringDecoder.decode("EBIdVAdTABscBFMRFhASBgAWUx8cEhdTGgBTFRIaHxYX"));
                        return;
                    } catch (Exception e5) {
                        if (SdkConfig.DEBUG) {
                            e5.printStackTrace();
                        }
                    }
                }
                return;
            } catch (Exception e1) {
                try {
                    if (SdkConfig.DEBUG) {
                        Logger.warn(tag, e1.getLocalizedMessage());
                    }
                    if (this.mListener != null) {
                        try {
                            this.mListener.onShowFail(StringDecoder.decode("ABscBFMWCxAWAwcaHB0"));
                        } catch (Exception err2) {
                            if (SdkConfig.DEBUG) {
                                e1.printStackTrace();
                            }
                        }
                    }
                    mIsRequesting = false;
                    return;
                } catch (Exception e2) {
                    error = e2;
                }
            }
        }
        // Reached only through break failure, or when the inner error handler itself throws; in
        // both cases error is set.
        if (SdkConfig.DEBUG) {
            Logger.warn(tag, error.getLocalizedMessage());
        }
        if (this.mListener != null) {
            try {
                this.mListener.onShowFail(StringDecoder.decode("ABscBFMWCxAWAwcaHB0"));
            } catch (Exception e) {
                if (SdkConfig.DEBUG) {
                    error.printStackTrace();
                }
            }
        }
        mIsRequesting = false;
    }

    /**
     * Drops every registered play callback, then enables or disables one of two report types
     * chosen by reward mode, depending on whether the user clicked. All pending reports are then
     * cleared and flushed. Any Throwable is only logged.
     */
    public static void reportCloseResult(boolean isRewardPlay, boolean isUserClick) {
        try {
            if (sPlayCallbacks != null) {
                sPlayCallbacks.clear();
            }
            if (isRewardPlay) {
                if (isUserClick) {
                    ReportUtil.enableType(287);
                } else {
                    ReportUtil.disableType(287);
                }
            } else if (isUserClick) {
                ReportUtil.enableType(94);
            } else {
                ReportUtil.disableType(94);
            }
            ReportUtil.clearAll();
            ReportUtil.flush();
        } catch (Throwable e) {
            Logger.warn(StringDecoder.decode("IRYEEgEXJRoXFhwwHB0HARwfHxYB"),
                    StringDecoder.decode("FxYABxwBClMVEhofFhc"));
        }
    }

    /**
     * Same as reportCloseResult but clears only the reports for the given unit id before flushing.
     */
    public static void reportCloseResultWithId(boolean isRewardPlay, boolean isUserClick, String unitId) {
        try {
            if (sPlayCallbacks != null) {
                sPlayCallbacks.clear();
            }
            if (isRewardPlay) {
                if (isUserClick) {
                    ReportUtil.enableType(287);
                } else {
                    ReportUtil.disableType(287);
                }
            } else if (isUserClick) {
                ReportUtil.enableType(94);
            } else {
                ReportUtil.disableType(94);
            }
            ReportUtil.clear(unitId);
            ReportUtil.flush();
        } catch (Throwable e) {
            Logger.warn(StringDecoder.decode("IRYEEgEXJRoXFhwwHB0HARwfHxYB"),
                    StringDecoder.decode("FxYABxwBClMVEhofFhc"));
        }
    }

    /**
     * Called before listener dispatch in silent mode; its body is empty, so it has no effect.
     */
    public static void silentHook() {
    }

    public static void idleHook() {
    }

    /**
     * Report callback installed on the RewardController by loadAndShow. Every event first cancels
     * the timeout runnable, if one was set, and then forwards through the current ListenerWrapper.
     */
    public final class ShowCallback implements ReportCallback {
        public Runnable mTimeoutTask;
        public RewardTaskHost mCallback;
        public boolean mActive;

        public ShowCallback(RewardTaskHost task) {
            this.mCallback = task;
            this.mActive = true;
        }

        private Runnable getTimeoutTask() {
            return mTimeoutTask;
        }

        public final void setTimeoutTask(Runnable timeoutTask) {
            this.mTimeoutTask = timeoutTask;
        }

        @Override
        public final void onLoad() {
            if (mTimeoutTask != null) {
                getHandler(RewardVideoController.this).removeCallbacks(mTimeoutTask);
            }
            if (getListenerWrapper(RewardVideoController.this) != null) {
                ListenerWrapper.sendLoadStatic(getListenerWrapper(RewardVideoController.this), getUnitId(RewardVideoController.this), getPlacementId(RewardVideoController.this));
            }
        }

        @Override
        public final void onComplete() {
            if (mTimeoutTask != null) {
                getHandler(RewardVideoController.this).removeCallbacks(mTimeoutTask);
            }
            if (getListenerWrapper(RewardVideoController.this) != null) {
                ListenerWrapper.sendCompleteStatic(getListenerWrapper(RewardVideoController.this), getUnitId(RewardVideoController.this), getPlacementId(RewardVideoController.this));
            }
        }

        @Override
        public final void onError(String msg) {
            if (mTimeoutTask != null) {
                getHandler(RewardVideoController.this).removeCallbacks(mTimeoutTask);
            }
            RewardTaskHost callback = mCallback;
            if (callback != null) {
                callback.setTimeoutTask(null);
                mCallback = null;
            }
            if (getListenerWrapper(RewardVideoController.this) != null) {
                ListenerWrapper.sendEndStatic(getListenerWrapper(RewardVideoController.this), msg);
            }
        }
    }

    /**
     * Timeout task handed to ShowCallback. When run, it logs its counter and flag, then ends the
     * cycle with a fixed message through notifyError.
     */
    public final class CloseRunnable implements Runnable {
        public RewardTaskHost mCallback;
        public int mCount;
        public boolean mFlag;

        public CloseRunnable(RewardTaskHost task) {
            this.mCallback = task;
            this.mCount = 1;
            this.mFlag = true;
        }

        @Override
        public final void run() {
            String message = new StringBuilder(StringDecoder.decode("EhcgHAYBEBZO"))
                    .append(this.mCount)
                    .append(StringDecoder.decode("UzAcHh4cHTASHRAWHycaHhYnEgAYUx46ADcWBTASHx-cz-k"))
                    .append(this.mFlag).toString();
            Logger.warn(StringDecoder.decode("IRYEEgEXJRoXFhwwHB0HARwfHxYB"), message);
            notifyErrorFromTask(RewardVideoController.this, StringDecoder.decode("BUBTGgBTBxoeFhwGBw"));
        }
    }

    /**
     * Bridges events to the listener through the main-thread handler. State goes IDLE 0, then
     * READY 1 through setIdleState, then SHOWING 3 on a show report, then DONE 2 after completion,
     * end or error. Most send methods act only while the state is READY or SHOWING, the listener
     * is still reachable and a handler is set.
     */
    public final class ListenerWrapper {
        public static final String LISTENER_TAG = "RewardVideoController_Listener";
        public static final int STATE_IDLE = 0;
        public static final int STATE_READY = 1;
        public static final int STATE_DONE = 2;
        public static final int STATE_SHOWING = 3;
        public List<CampaignInfo> mOffers;
        public boolean mIsCloseHandled;
        public WeakReference<AdShowListener> mListenerRef;
        public volatile AtomicInteger mState;
        public Handler mHandler;
        public String mUnitId;

        /**
         * The byte argument only selects this overload; it delegates unchanged.
         */
        public ListenerWrapper(AdShowListener listener, Handler handler, String unitId, byte unused) {
            this(listener, handler, unitId);
        }

        public ListenerWrapper(AdShowListener listener, Handler handler, String unitId) {
            mListenerRef = new WeakReference<>(listener);
            mState = new AtomicInteger(STATE_IDLE);
            mHandler = handler;
            mUnitId = unitId;
        }

        private int getState() {
            return mState.get();
        }

        private void setState(int state) {
            mState.set(state);
        }

        /**
         * Like sendLoadStatic but without the READY or SHOWING check: only a reachable listener, a
         * handler and a clear mIsClosedSent are needed to post MSG_LOAD_SUCCESS.
         */
        private void sendLoadMessage(String unitId, String orderId) {
            String prefix;
            StringBuilder builder = new StringBuilder(prefix = StringDecoder.decode("lefFlvvDUxwdMBIeAxIaFB0_HBIXIAYQEBYAADUcATASEBsWnM__ls7glvr-lPnFlfPynM_pUw"))
                    .append(mState.get());
            String flagLabel = StringDecoder.decode("UxsSADASHx8WFzASHgMSGhQdPxwSFyAGEBAWAABJUw");
            String message = builder.append(flagLabel).append(isClosedSent(RewardVideoController.this)).toString();
            String filterTag = StringDecoder.decode("IRYEEgEXJRoXFhwwHB0HARwfHxYBLD8aAAcWHRYB");
            Logger.debug(filterTag, message);
            WeakReference<AdShowListener> listenerRef = mListenerRef;
            if (listenerRef != null && listenerRef.get() != null && mHandler != null) {
                if (!isClosedSent(RewardVideoController.this)) {
                    Logger.warn(filterTag, new StringBuilder(prefix).append(mState.get()).append(flagLabel).append(isClosedSent(RewardVideoController.this))
                            .append(StringDecoder.decode("U5bg_pbJ5w")).toString());
                    markClosedSent(RewardVideoController.this);
                    Message msg = Message.obtain();
                    Bundle bundle = new Bundle();
                    bundle.putString(SdkConfig.KEY_UNIT_ID, unitId);
                    bundle.putString(StringDecoder.decode("Bh0aBywaFw"), orderId);
                    msg.setData(bundle);
                    msg.obj = orderId;
                    msg.what = MSG_LOAD_SUCCESS;
                    mHandler.sendMessage(msg);
                    return;
                }
                Logger.debug(filterTag, new StringBuilder(prefix).append(mState.get()).append(flagLabel).append(isClosedSent(RewardVideoController.this))
                        .append(StringDecoder.decode("U5Xk05rv85bg_pbJ5w")).toString());
            }
        }

        public static AtomicInteger getStateRef(ListenerWrapper wrapper) {
            return wrapper.mState;
        }

        /**
         * Instance form of sendShowStatic: cancels the timeout, moves READY to SHOWING and posts
         * MSG_CLOSE once; reaches DONE only if the reward was already marked.
         */
        private void sendPlayEndMessage(String unitId, String orderId) {
            Handler handler = this.mHandler;
            if (handler != null) {
                handler.removeMessages(MSG_LOAD_TIMEOUT);
            }
            String prefix;
            StringBuilder builder = new StringBuilder(prefix = StringDecoder.decode("lefFlvvDUxwdJRoXFhw_HBIXIAYQEBYAADUcATASEBsWnM__ls7glvr-lPnFlfPynM_pUw"))
                    .append(mState.get());
            String flagLabel = StringDecoder.decode("UxsSADASHx8WFyUaFxYcPxwSFyAGEBAWAABJUw");
            String message = builder.append(flagLabel).append(isPlayCompleteSent(RewardVideoController.this)).toString();
            String filterTag = StringDecoder.decode("IRYEEgEXJRoXFhwwHB0HARwfHxYBLD8aAAcWHRYB");
            Logger.debug(filterTag, message);
            WeakReference<AdShowListener> listenerRef = mListenerRef;
            if (listenerRef != null && listenerRef.get() != null
                    && (mState.get() == STATE_READY || mState.get() == STATE_SHOWING) && this.mHandler != null) {
                if (mState.get() == STATE_READY) {
                    mState.set(STATE_SHOWING);
                }
                if (!isPlayCompleteSent(RewardVideoController.this)) {
                    Logger.warn(filterTag, new StringBuilder(prefix).append(mState.get()).append(flagLabel).append(isPlayCompleteSent(RewardVideoController.this))
                            .append(StringDecoder.decode("U5bg_pbJ5w")).toString());
                    markPlayCompleteSent(RewardVideoController.this);
                    Message msg = Message.obtain();
                    Bundle bundle = new Bundle();
                    bundle.putString(SdkConfig.KEY_UNIT_ID, unitId);
                    bundle.putString(StringDecoder.decode("Bh0aBywaFw"), orderId);
                    msg.setData(bundle);
                    msg.obj = orderId;
                    msg.what = MSG_CLOSE;
                    this.mHandler.sendMessage(msg);
                    if (isRewardSent(RewardVideoController.this)) {
                        mState.set(STATE_DONE);
                    }
                    return;
                }
                Logger.debug(filterTag, new StringBuilder(prefix).append(mState.get()).append(flagLabel).append(isPlayCompleteSent(RewardVideoController.this))
                        .append(StringDecoder.decode("U5Xk05rv85bg_pbJ5w")).toString());
            }
        }

        /**
         * Clears the busy flag and calls onShowFail straight away on the calling thread, bypassing
         * the handler.
         */
        private void dispatchError(String msg) {
            clearLoading(RewardVideoController.this);
            WeakReference<AdShowListener> listenerRef = mListenerRef;
            if (listenerRef != null) {
                AdShowListener listener = listenerRef.get();
                if (listener != null) {
                    listener.onShowFail(msg);
                }
            }
        }

        /**
         * Instance form of sendCompleteStatic: moves to DONE before the flag check, so even a
         * repeated call ends the cycle.
         */
        private void sendCompleteMessage(String unitId, String orderId) {
            Handler handler = this.mHandler;
            if (handler != null) {
                handler.removeMessages(MSG_LOAD_TIMEOUT);
            }
            String prefix;
            StringBuilder builder = new StringBuilder(prefix = StringDecoder.decode("lefFlvvDUxwdJRoXFhw_HBIXIAYQEBYAAJzP_5bO4Jb6_pT5xZXz8pzP6VM"))
                    .append(mState.get());
            String flagLabel = StringDecoder.decode("UxsSADASHx8WFyUaFxYcPxwSFyAGEBAWAABJUw");
            String message = builder.append(flagLabel).append(isPlayCompleteSent(RewardVideoController.this)).toString();
            String filterTag = StringDecoder.decode("IRYEEgEXJRoXFhwwHB0HARwfHxYBLD8aAAcWHRYB");
            Logger.debug(filterTag, message);
            WeakReference<AdShowListener> listenerRef = mListenerRef;
            if (listenerRef != null && listenerRef.get() != null
                    && (mState.get() == STATE_READY || mState.get() == STATE_SHOWING) && this.mHandler != null) {
                mState.set(STATE_DONE);
                if (!isPlayCompleteSent(RewardVideoController.this)) {
                    Logger.warn(filterTag, new StringBuilder(prefix).append(mState.get()).append(flagLabel).append(isPlayCompleteSent(RewardVideoController.this))
                            .append(StringDecoder.decode("U5bg_pbJ5w")).toString());
                    markPlayCompleteSent(RewardVideoController.this);
                    Message msg = Message.obtain();
                    Bundle bundle = new Bundle();
                    bundle.putString(SdkConfig.KEY_UNIT_ID, unitId);
                    bundle.putString(StringDecoder.decode("Bh0aBywaFw"), orderId);
                    msg.setData(bundle);
                    msg.obj = orderId;
                    msg.what = MSG_CLOSE;
                    this.mHandler.sendMessage(msg);
                    return;
                }
                Logger.debug(filterTag, new StringBuilder(prefix).append(mState.get()).append(flagLabel).append(isPlayCompleteSent(RewardVideoController.this))
                        .append(StringDecoder.decode("U5Xk05rv85bg_pbJ5w")).toString());
            }
        }

        /**
         * Same behaviour as sendLoadStatic, including the state check, under an instance method.
         */
        private void sendLoadStaticAlias(String unitId, String orderId) {
            String prefix;
            StringBuilder builder = new StringBuilder(prefix = StringDecoder.decode("lefFlvvDUxwdMBIeAxIaFB0_HBIXIAYQEBYAAJzP_5bO4Jb6_pT5xZXz8pzP6VM"))
                    .append(mState.get());
            String flagLabel = StringDecoder.decode("UxsSADASHx8WFzASHgMSGhQdPxwSFyAGEBAWAABJUw");
            String message = builder.append(flagLabel).append(isClosedSent(RewardVideoController.this)).toString();
            String filterTag = StringDecoder.decode("IRYEEgEXJRoXFhwwHB0HARwfHxYBLD8aAAcWHRYB");
            Logger.debug(filterTag, message);
            WeakReference<AdShowListener> listenerRef = mListenerRef;
            if (listenerRef != null && listenerRef.get() != null
                    && (mState.get() == STATE_READY || mState.get() == STATE_SHOWING) && mHandler != null) {
                if (!isClosedSent(RewardVideoController.this)) {
                    Logger.warn(filterTag, new StringBuilder(prefix).append(mState.get()).append(flagLabel).append(isClosedSent(RewardVideoController.this))
                            .append(StringDecoder.decode("U5bg_pbJ5w")).toString());
                    markClosedSent(RewardVideoController.this);
                    Message msg = Message.obtain();
                    Bundle bundle = new Bundle();
                    bundle.putString(SdkConfig.KEY_UNIT_ID, unitId);
                    bundle.putString(StringDecoder.decode("Bh0aBywaFw"), orderId);
                    msg.setData(bundle);
                    msg.obj = orderId;
                    msg.what = MSG_LOAD_SUCCESS;
                    mHandler.sendMessage(msg);
                    return;
                }
                Logger.debug(filterTag, new StringBuilder(prefix).append(mState.get()).append(flagLabel).append(isClosedSent(RewardVideoController.this))
                        .append(StringDecoder.decode("U5Xk05rv85bg_pbJ5w")).toString());
            }
        }

        /**
         * No listener or flag checks: it always sets DONE, even without a handler, and posts
         * MSG_LOAD_ERROR when a handler exists.
         */
        private void sendErrorMessage(String orderId) {
            mState.set(STATE_DONE);
            if (this.mHandler != null) {
                Message msg = Message.obtain();
                msg.obj = orderId;
                msg.what = MSG_LOAD_ERROR;
                this.mHandler.sendMessage(msg);
            }
        }

        /**
         * Instance form of sendEndStatic: marks the reward sent, marks the error sent when the
         * load did not succeed or the text contains a fixed marker, and posts MSG_PLAY_ERROR only
         * while completion was not sent.
         */
        private void sendRewardMessage(String rewardInfo) {
            Handler handler = this.mHandler;
            if (handler != null) {
                handler.removeMessages(MSG_LOAD_TIMEOUT);
            }
            String prefix = StringDecoder.decode("lefFlvvDUxwdJRoXFhw_HBIXNRIaH5zP_5bO4Jb6_pT5xZXz8pzP6VM");
            StringBuilder builder = new StringBuilder(prefix).append(mState.get());
            String flagLabel = StringDecoder.decode("UxsSADASHx8WFyUaFxYcPxwSFzUSGh9JUw");
            StringBuilder builder1 = builder.append(flagLabel).append(isRewardSent(RewardVideoController.this));
            String separator = StringDecoder.decode("Uw");
            String message = builder1.append(separator).append(rewardInfo).toString();
            String filterTag = StringDecoder.decode("IRYEEgEXJRoXFhwwHB0HARwfHxYBLD8aAAcWHRYB");
            Logger.debug(filterTag, message);
            WeakReference<AdShowListener> listenerRef = mListenerRef;
            if (listenerRef != null && listenerRef.get() != null
                    && (mState.get() == STATE_READY || mState.get() == STATE_SHOWING) && this.mHandler != null) {
                markRewardSent(RewardVideoController.this);
                // A null rewardInfo would throw here, but only when mIsLoadSuccess is true,
                // because the first operand short-circuits.
                if (!isLoadSuccess(RewardVideoController.this)
                        || rewardInfo.contains(StringDecoder.decode("ARYAHAYBEBZTHxwSF1MHGh4WHAYH"))) {
                    markErrorSent(RewardVideoController.this);
                }
                if (isPlayCompleteSent(RewardVideoController.this)) {
                    mState.set(STATE_DONE);
                }
                if (isRewardSent(RewardVideoController.this) && isErrorSent(RewardVideoController.this) && !isPlayCompleteSent(RewardVideoController.this)) {
                    mState.set(STATE_DONE);
                    Logger.warn(filterTag, new StringBuilder(prefix).append(mState.get()).append(flagLabel).append(isRewardSent(RewardVideoController.this)).append(separator)
                            .append(rewardInfo)
                            .append(StringDecoder.decode("U5bg_pbJ5w"))
                            .toString());
                    Message msg = Message.obtain();
                    msg.obj = rewardInfo;
                    msg.what = MSG_PLAY_ERROR;
                    this.mHandler.sendMessage(msg);
                    return;
                }
                Logger.debug(filterTag, new StringBuilder(prefix).append(mState.get()).append(flagLabel).append(isRewardSent(RewardVideoController.this)).append(separator).append(rewardInfo)
                        .append(StringDecoder.decode("U5Xk05rv85bg_pbJ5w"))
                        .toString());
            }
        }

        /**
         * Posts MSG_LOAD_ERROR without touching the state or any flag.
         */
        private void sendEndMessage(String orderId) {
            if (mHandler != null) {
                Message msg = Message.obtain();
                msg.obj = orderId;
                msg.what = MSG_LOAD_ERROR;
                mHandler.sendMessage(msg);
            }
        }

        /**
         * Clears the busy flag, then calls onAdShow directly on the calling thread.
         */
        private void dispatchClose() {
            clearLoading(RewardVideoController.this);
            WeakReference<AdShowListener> listenerRef = mListenerRef;
            if (listenerRef != null) {
                AdShowListener listener = listenerRef.get();
                if (listener != null) {
                    listener.onAdShow();
                }
            }
        }

        /**
         * Always marks the error as sent. It marks the reward as sent only when the text contains
         * a fixed marker, so MSG_PLAY_ERROR goes out only in that case, provided completion was
         * not already sent.
         */
        private void sendEndOfferMessage(String orderId) {
            String prefix;
            StringBuilder builder = new StringBuilder(prefix = StringDecoder.decode("lefFlvvDUxwdJRoXFhw_HBIXNRIaHzUcATASEBsWnM__ls7glvr-lPnFlfPynM_pUw"))
                    .append(mState.get());
            String flagLabel = StringDecoder.decode("UxsSADASHx8WFyUaFxYcPxwSFzUSGh8WFzUcATASEBsWSVM");
            StringBuilder builder1 = builder.append(flagLabel).append(isErrorSent(RewardVideoController.this));
            String separator = StringDecoder.decode("Uw");
            String message = builder1.append(separator).append(orderId).toString();
            String filterTag = StringDecoder.decode("IRYEEgEXJRoXFhwwHB0HARwfHxYBLD8aAAcWHRYB");
            Logger.debug(filterTag, message);
            WeakReference<AdShowListener> listenerRef = mListenerRef;
            if (listenerRef != null && listenerRef.get() != null
                    && (mState.get() == STATE_READY || mState.get() == STATE_SHOWING) && this.mHandler != null) {
                markErrorSent(RewardVideoController.this);
                if (orderId.contains(StringDecoder.decode("ARYAHAYBEBZTHxwSF1MHGh4WHAYH"))) {
                    markRewardSent(RewardVideoController.this);
                }
                if (isErrorSent(RewardVideoController.this) && isRewardSent(RewardVideoController.this) && !isPlayCompleteSent(RewardVideoController.this)) {
                    mState.set(STATE_DONE);
                    Logger.warn(filterTag, new StringBuilder(StringDecoder.decode("lefFlvvDUxsSADASHx8WFyUaFxYcPxwSFzUSGh8WFzUcATASEBsWnM__ls7glvr-lPnFlfPynM_pUw"))
                            .append(mState.get()).append(flagLabel).append(isErrorSent(RewardVideoController.this)).append(separator).append(orderId)
                            .append(StringDecoder.decode("U5bg_pbJ5w"))
                            .toString());
                    Message msg = Message.obtain();
                    msg.obj = orderId;
                    msg.what = MSG_PLAY_ERROR;
                    this.mHandler.sendMessage(msg);
                    return;
                }
                Logger.debug(filterTag, new StringBuilder(prefix).append(mState.get()).append(flagLabel).append(isErrorSent(RewardVideoController.this)).append(separator).append(orderId)
                        .append(StringDecoder.decode("U5Xk05rv85bg_pbJ5w"))
                        .toString());
            }
        }

        /**
         * Cancels the load timeout and moves READY to SHOWING. On the first call it posts
         * MSG_CLOSE and marks completion sent. Example: READY with no flags set gives SHOWING and
         * one MSG_CLOSE; a second call finds the flag set and only logs. If the reward was already
         * marked, the state ends at DONE.
         */
        public static void sendShowStatic(ListenerWrapper wrapper, String unitId, String orderId) {
            Handler handler = wrapper.mHandler;
            if (handler != null) {
                handler.removeMessages(MSG_LOAD_TIMEOUT);
            }
            String prefix;
            StringBuilder builder = new StringBuilder(prefix = StringDecoder.decode("lefFlvvDUxwdJRoXFhw_HBIXIAYQEBYAADUcATASEBsWnM__ls7glvr-lPnFlfPynM_pUw"))
                    .append(wrapper.mState.get());
            String flagLabel = StringDecoder.decode("UxsSADASHx8WFyUaFxYcPxwSFyAGEBAWAABJUw");
            String message = builder.append(flagLabel).append(isPlayCompleteSent(wrapper.getOuter())).toString();
            String filterTag = StringDecoder.decode("IRYEEgEXJRoXFhwwHB0HARwfHxYBLD8aAAcWHRYB");
            Logger.debug(filterTag, message);
            WeakReference<AdShowListener> listenerRef = wrapper.mListenerRef;
            if (listenerRef != null && listenerRef.get() != null
                    && (wrapper.mState.get() == STATE_READY || wrapper.mState.get() == STATE_SHOWING) && wrapper.mHandler != null) {
                if (wrapper.mState.get() == STATE_READY) {
                    wrapper.mState.set(STATE_SHOWING);
                }
                if (!isPlayCompleteSent(wrapper.getOuter())) {
                    Logger.warn(filterTag, new StringBuilder(prefix).append(wrapper.mState.get()).append(flagLabel).append(isPlayCompleteSent(wrapper.getOuter()))
                            .append(StringDecoder.decode("U5bg_pbJ5w"))
                            .toString());
                    markPlayCompleteSent(wrapper.getOuter());
                    Message msg = Message.obtain();
                    Bundle bundle = new Bundle();
                    bundle.putString(SdkConfig.KEY_UNIT_ID, unitId);
                    bundle.putString(StringDecoder.decode("Bh0aBywaFw"), orderId);
                    msg.setData(bundle);
                    msg.obj = orderId;
                    msg.what = MSG_CLOSE;
                    wrapper.mHandler.sendMessage(msg);
                    if (isRewardSent(wrapper.getOuter())) {
                        wrapper.mState.set(STATE_DONE);
                    }
                    return;
                }
                Logger.debug(filterTag, new StringBuilder(prefix).append(wrapper.mState.get()).append(flagLabel).append(isPlayCompleteSent(wrapper.getOuter()))
                        .append(StringDecoder.decode("U5Xk05rv85bg_pbJ5w"))
                        .toString());
            }
        }

        /**
         * Calls onEndcardShow directly on the calling thread, if the listener is still reachable.
         */
        private void dispatchPlayEnd() {
            WeakReference<AdShowListener> listenerRef = mListenerRef;
            if (listenerRef != null) {
                AdShowListener listener = listenerRef.get();
                if (listener != null) {
                    listener.onEndcardShow();
                }
            }
        }

        /**
         * Posts MSG_LOAD_SUCCESS once per load, guarded by mIsClosedSent, while the state is READY
         * or SHOWING. It changes neither the state nor the pending timeout.
         */
        public static void sendLoadStatic(ListenerWrapper wrapper, String unitId, String orderId) {
            String prefix;
            StringBuilder builder = new StringBuilder(prefix = StringDecoder.decode("lefFlvvDUxwdMBIeAxIaFB0_HBIXIAYQEBYAAJzP_5bO4Jb6_pT5xZXz8pzP6VM"))
                    .append(wrapper.mState.get());
            String flagLabel = StringDecoder.decode("UxsSADASHx8WFzASHgMSGhQdPxwSFyAGEBAWAABJUw");
            String message = builder.append(flagLabel).append(isClosedSent(wrapper.getOuter())).toString();
            String filterTag = StringDecoder.decode("IRYEEgEXJRoXFhwwHB0HARwfHxYBLD8aAAcWHRYB");
            Logger.debug(filterTag, message);
            WeakReference<AdShowListener> listenerRef = wrapper.mListenerRef;
            if (listenerRef != null && listenerRef.get() != null
                    && (wrapper.mState.get() == STATE_READY || wrapper.mState.get() == STATE_SHOWING) && wrapper.mHandler != null) {
                if (!isClosedSent(wrapper.getOuter())) {
                    Logger.warn(filterTag, new StringBuilder(prefix).append(wrapper.mState.get()).append(flagLabel).append(isClosedSent(wrapper.getOuter()))
                            .append(StringDecoder.decode("U5bg_pbJ5w"))
                            .toString());
                    markClosedSent(wrapper.getOuter());
                    Message msg = Message.obtain();
                    Bundle bundle = new Bundle();
                    bundle.putString(SdkConfig.KEY_UNIT_ID, unitId);
                    bundle.putString(StringDecoder.decode("Bh0aBywaFw"), orderId);
                    msg.setData(bundle);
                    msg.obj = orderId;
                    msg.what = MSG_LOAD_SUCCESS;
                    wrapper.mHandler.sendMessage(msg);
                    return;
                }
                Logger.debug(filterTag, new StringBuilder(prefix).append(wrapper.mState.get()).append(flagLabel).append(isClosedSent(wrapper.getOuter()))
                        .append(StringDecoder.decode("U5Xk05rv85bg_pbJ5w"))
                        .toString());
            }
        }

        /**
         * In silent mode, the pending URL is removed before the listener's onAdClose receives the
         * progress values.
         */
        private void dispatchProgress(boolean countdownOver, String campaignId, float progress) {
            WeakReference<AdShowListener> listenerRef = mListenerRef;
            if (listenerRef != null) {
                AdShowListener listener = listenerRef.get();
                if (listener != null) {
                    if (isSilent(RewardVideoController.this)) {
                        silentHook();
                        RewardVideoController.this.removePendingUrl();
                    }
                    listener.onAdClose(countdownOver, campaignId, progress);
                }
            }
        }

        private void dispatchResume() {
            WeakReference<AdShowListener> listenerRef = mListenerRef;
            if (listenerRef != null) {
                AdShowListener listener = listenerRef.get();
                if (listener != null) {
                    listener.onVideoComplete();
                }
            }
        }

        /**
         * Calls onVideoAdClicked directly on the calling thread with the given offer.
         */
        private void dispatchOffer(CampaignInfo offer) {
            WeakReference<AdShowListener> listenerRef = mListenerRef;
            if (listenerRef != null) {
                AdShowListener listener = listenerRef.get();
                if (listener != null) {
                    listener.onVideoAdClicked(offer);
                }
            }
        }

        private void setOffers(List<CampaignInfo> offers) {
            this.mOffers = offers;
        }

        private void setCloseHandled(boolean isCloseHandled) {
            this.mIsCloseHandled = isCloseHandled;
        }

        /**
         * Sets DONE and posts MSG_LOAD_ERROR with no listener or flag checks. Afterwards every
         * send path that needs READY or SHOWING stays quiet until loadAd resets the state.
         */
        public static void sendErrorStatic(ListenerWrapper wrapper, String orderId) {
            wrapper.mState.set(STATE_DONE);
            if (wrapper.mHandler != null) {
                Message msg = Message.obtain();
                msg.obj = orderId;
                msg.what = MSG_LOAD_ERROR;
                wrapper.mHandler.sendMessage(msg);
            }
        }

        /**
         * When the state allows it, sets DONE before checking mIsPlayCompleteSent. A duplicate
         * call therefore still ends the cycle but posts nothing.
         */
        public static void sendCompleteStatic(ListenerWrapper wrapper, String unitId, String orderId) {
            Handler handler = wrapper.mHandler;
            if (handler != null) {
                handler.removeMessages(MSG_LOAD_TIMEOUT);
            }
            String prefix;
            StringBuilder builder = new StringBuilder(prefix = StringDecoder.decode("lefFlvvDUxwdJRoXFhw_HBIXIAYQEBYAAJzP_5bO4Jb6_pT5xZXz8pzP6VM"))
                    .append(wrapper.mState.get());
            String flagLabel = StringDecoder.decode("UxsSADASHx8WFyUaFxYcPxwSFyAGEBAWAABJUw");
            String message = builder.append(flagLabel).append(isPlayCompleteSent(wrapper.getOuter())).toString();
            String filterTag = StringDecoder.decode("IRYEEgEXJRoXFhwwHB0HARwfHxYBLD8aAAcWHRYB");
            Logger.debug(filterTag, message);
            WeakReference<AdShowListener> listenerRef = wrapper.mListenerRef;
            if (listenerRef != null && listenerRef.get() != null
                    && (wrapper.mState.get() == STATE_READY || wrapper.mState.get() == STATE_SHOWING) && wrapper.mHandler != null) {
                wrapper.mState.set(STATE_DONE);
                if (!isPlayCompleteSent(wrapper.getOuter())) {
                    Logger.warn(filterTag, new StringBuilder(prefix).append(wrapper.mState.get()).append(flagLabel).append(isPlayCompleteSent(wrapper.getOuter()))
                            .append(StringDecoder.decode("U5bg_pbJ5w"))
                            .toString());
                    markPlayCompleteSent(wrapper.getOuter());
                    Message msg = Message.obtain();
                    Bundle bundle = new Bundle();
                    bundle.putString(SdkConfig.KEY_UNIT_ID, unitId);
                    bundle.putString(StringDecoder.decode("Bh0aBywaFw"), orderId);
                    msg.setData(bundle);
                    msg.obj = orderId;
                    msg.what = MSG_CLOSE;
                    wrapper.mHandler.sendMessage(msg);
                    return;
                }
                Logger.debug(filterTag, new StringBuilder(prefix).append(wrapper.mState.get()).append(flagLabel).append(isPlayCompleteSent(wrapper.getOuter()))
                        .append(StringDecoder.decode("U5Xk05rv85bg_pbJ5w"))
                        .toString());
            }
        }

        /**
         * Despite the name, it sets STATE_READY, the state that lets the guarded send paths post
         * messages.
         */
        public static void setIdleState(ListenerWrapper wrapper) {
            wrapper.mState.set(STATE_READY);
        }

        /**
         * Marks the reward as sent and, while mIsLoadSuccess is false, the error as well.
         * MSG_PLAY_ERROR goes out only if completion was not sent. Example: a fresh load in READY
         * with message "x" ends in DONE and a posted MSG_PLAY_ERROR, and the handler calls
         * onVideoLoadFail("x"). If completion was already sent, the state becomes DONE and only a
         * debug line is written.
         */
        public static void sendEndStatic(ListenerWrapper wrapper, String msg) {
            Handler handler = wrapper.mHandler;
            if (handler != null) {
                handler.removeMessages(MSG_LOAD_TIMEOUT);
            }
            String prefix;
            StringBuilder builder = new StringBuilder(prefix = StringDecoder.decode("lefFlvvDUxwdJRoXFhw_HBIXNRIaH5zP_5bO4Jb6_pT5xZXz8pzP6VM"))
                    .append(wrapper.mState.get());
            String flagLabel = StringDecoder.decode("UxsSADASHx8WFyUaFxYcPxwSFzUSGh9JUw");
            StringBuilder builder1 = builder.append(flagLabel).append(isRewardSent(wrapper.getOuter()));
            String separator = StringDecoder.decode("Uw");
            String message = builder1.append(separator).append(msg).toString();
            String filterTag = StringDecoder.decode("IRYEEgEXJRoXFhwwHB0HARwfHxYBLD8aAAcWHRYB");
            Logger.debug(filterTag, message);
            WeakReference<AdShowListener> listenerRef = wrapper.mListenerRef;
            if (listenerRef != null && listenerRef.get() != null
                    && (wrapper.mState.get() == STATE_READY || wrapper.mState.get() == STATE_SHOWING) && wrapper.mHandler != null) {
                markRewardSent(wrapper.getOuter());
                // A null msg would throw at contains only if mIsLoadSuccess were true; with it
                // false, the first operand short-circuits.
                if (!isLoadSuccess(wrapper.getOuter())
                        || msg.contains(StringDecoder.decode("ARYAHAYBEBZTHxwSF1MHGh4WHAYH"))) {
                    markErrorSent(wrapper.getOuter());
                }
                if (isPlayCompleteSent(wrapper.getOuter())) {
                    wrapper.mState.set(STATE_DONE);
                }
                if (isRewardSent(wrapper.getOuter()) && isErrorSent(wrapper.getOuter()) && !isPlayCompleteSent(wrapper.getOuter())) {
                    wrapper.mState.set(STATE_DONE);
                    Logger.warn(filterTag, new StringBuilder(prefix).append(wrapper.mState.get()).append(flagLabel).append(isRewardSent(wrapper.getOuter())).append(separator)
                            .append(msg)
                            .append(StringDecoder.decode("U5bg_pbJ5w"))
                            .toString());
                    Message msgForSend = Message.obtain();
                    msgForSend.obj = msg;
                    msgForSend.what = MSG_PLAY_ERROR;
                    wrapper.mHandler.sendMessage(msgForSend);
                    return;
                }
                Logger.debug(filterTag, new StringBuilder(prefix).append(wrapper.mState.get()).append(flagLabel).append(isRewardSent(wrapper.getOuter())).append(separator)
                        .append(msg)
                        .append(StringDecoder.decode("U5Xk05rv85bg_pbJ5w"))
                        .toString());
            }
        }

        public static int getStateValue(ListenerWrapper wrapper) {
            return wrapper.mState.get();
        }

        private RewardVideoController getOuter() {
            return RewardVideoController.this;
        }
    }

    /**
     * Playback callback given to RewardController.loadAd. Each event forwards to the outer
     * listener and records the last event in mPlayState: 2 show, 5 complete, 6 end card, 7 close,
     * 4 error. Once onAdProgress clears mOuter, later events on this object skip the listener.
     */
    public final class PlayCallback implements ShowRewardCallback {
        public int mPlayState = 0;
        public RewardVideoController mOuter;
        public int mRetryCount;
        public Handler mHandler;

        public PlayCallback(RewardVideoController rewardController, Handler handler) {
            this(rewardController, handler, (byte) 0);
        }

        /**
         * Same cleanup as the end of onAdProgress, without touching the prefetched flag.
         */
        private void clearOuterState() {
            getIndexList(RewardVideoController.this).clear();
            mOuter = null;
        }

        @Override
        public final void onAdClose() {
            clearLoading(RewardVideoController.this);
            Logger.debug(StringDecoder.decode("IRYEEgEXJRoXFhwwHB0HARwfHxYB"),
                    StringDecoder.decode("Tk5OTk5OTk5OTk5OTk5OTk5OTk5OHB0yFyAbHAROTk5OTk5OTk5OTk5OTk5OTk5OTk4"));
            try {
                if (this.mOuter != null) {
                    setPrefetched(mOuter, true);
                    if (getRewardController(this.mOuter) != null) {
                        getRewardController(this.mOuter).silentTag = "";
                    }
                    if (getListener(this.mOuter) != null) {
                        if (isSilent(RewardVideoController.this)) {
                            silentHook();
                        }
                        getListener(this.mOuter).onAdShow();
                        this.mPlayState = 2;
                    }
                }
            } catch (Throwable th) {
                if (SdkConfig.DEBUG) {
                    th.printStackTrace();
                }
            }
        }

        @Override
        public final void onAdResume() {
            String tag = StringDecoder.decode("IRYEEgEXJRoXFhwwHB0HARwfHxYB");
            Logger.debug(tag, StringDecoder.decode("Tk5OTk5OTk5OTk5OTk5OTk5OTk5OHB0lGhcWHDAcHgMfFgcWTk5OTk5OTk5OTk5OTk5OTk5OTk5O"));
            Logger.debug(tag, StringDecoder.decode("HB0lGhcWHDAcHgMfFgcWUwAHEgEH"));
            try {
                if (this.mOuter != null && getListener(this.mOuter) != null) {
                    try {
                        getListener(this.mOuter).onVideoComplete();
                    } catch (Exception e) {
                        if (SdkConfig.DEBUG) {
                            e.printStackTrace();
                        }
                    }
                    this.mPlayState = 5;
                    Logger.debug(tag, StringDecoder.decode("HB02HRcQEgEXIBscBFMQEh8fERIQGA"));
                }
            } catch (Exception e) {
                if (SdkConfig.DEBUG) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public final void onAdPlayEnd() {
            String tag = StringDecoder.decode("IRYEEgEXJRoXFhwwHB0HARwfHxYB");
            Logger.debug(tag, StringDecoder.decode("Tk5OTk5OTk5OTk5OTk5OTk5OTk5OHB02HRcQEgEXIBscBE5OTk5OTk5OTk5OTk5OTk5OTk5OTg"));
            Logger.debug(tag, StringDecoder.decode("HB02HRcQEgEXIBscBFMABxIBBw"));
            try {
                if (this.mOuter != null && getListener(this.mOuter) != null) {
                    try {
                        getListener(this.mOuter).onEndcardShow();
                        EventTracker.getInstance().recordEvent(StringDecoder.decode("LEE"), 2);
                    } catch (Exception e) {
                        if (SdkConfig.DEBUG) {
                            e.printStackTrace();
                        }
                    }
                    this.mPlayState = 6;
                    Logger.debug(tag, StringDecoder.decode("HB02HRcQEgEXIBscBFMQEh8fERIQGA"));
                }
            } catch (Exception e) {
                if (SdkConfig.DEBUG) {
                    e.printStackTrace();
                }
            }
        }

        public PlayCallback(RewardVideoController rewardController, Handler handler, byte unused) {
            this.mOuter = rewardController;
            this.mRetryCount = 1;
            this.mHandler = handler;
        }

        @Override
        public final void onAdProgress(boolean countdownOver, NamedValue progress) {
            String tag = StringDecoder.decode("IRYEEgEXJRoXFhwwHB0HARwfHxYB");
            Logger.debug(tag, StringDecoder.decode("Tk5OTk5OTk5OTk5OTk5OTk5OTk5OHB0yFzAfHAAWTk5OTk5OTk5OTk5OTk5OTk5OTk5O"));
            try {
                if (this.mOuter != null && getListener(this.mOuter) != null) {
                    if (progress == null) {
                        progress = NamedValue.findOrDefault(getAdUnitId(this.mOuter));
                    }
                    if (isSilent(RewardVideoController.this)) {
                        silentHook();
                        RewardVideoController.this.removePendingUrl();
                    }
                    getListener(this.mOuter).onAdClose(countdownOver, progress.getName(), progress.getWeight());
                    this.mPlayState = 7;
                    Logger.debug(tag, StringDecoder.decode("HB0yFzAfHAAWUwAHEgEHUwEWHxYSABY"));
                    setPrefetched(mOuter, false);
                    getIndexList(RewardVideoController.this).clear();
                    mOuter = null;
                }
            } catch (Exception e) {
                if (SdkConfig.DEBUG) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public final void onAdError(String message) {
            clearLoading(RewardVideoController.this);
            Logger.debug(StringDecoder.decode("IRYEEgEXJRoXFhwwHB0HARwfHxYB"),
                    StringDecoder.decode("Tk5OTk5OTk5OTk5OTk5OTk5OTk5OHB0gGxwENRIaH05OTk5OTk5OTk5OTk5OTk5OTk5OTg"));
            try {
                if (this.mOuter != null) {
                    if (isSilent(RewardVideoController.this)) {
                        silentHook();
                    }
                    setPrefetched(mOuter, false);
                    if (getListener(this.mOuter) != null) {
                        try {
                            if (getCacheOffers(RewardVideoController.this) != null) {
                                getCacheOffers(RewardVideoController.this).size();
                            }
                        } catch (Exception err) {
                        }
                        try {
                            getListener(this.mOuter).onShowFail(message);
                        } catch (Exception e) {
                            if (SdkConfig.DEBUG) {
                                e.printStackTrace();
                            }
                        }
                        this.mPlayState = 4;
                    }
                }
            } catch (Exception e) {
                this.mPlayState = 0;
                if (SdkConfig.DEBUG) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public final void onAdOffer(CampaignInfo offer) {
            Logger.debug(StringDecoder.decode("IRYEEgEXJRoXFhwwHB0HARwfHxYB"),
                    StringDecoder.decode("Tk5OTk5OTk5OTk5OTk5OTk5OTk5OHB0lGhcWHDIXMB8aEBgWF05OTk5OTk5OTk5OTk5OTk5OTk5OTg"));
            try {
                if (this.mOuter != null && getListener(this.mOuter) != null) {
                    try {
                        if (isSilent(RewardVideoController.this)) {
                            silentHook();
                        }
                        getListener(this.mOuter).onVideoAdClicked(offer);
                    } catch (Exception e) {
                        if (SdkConfig.DEBUG) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                if (SdkConfig.DEBUG) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public final void onAdPlayResult(boolean success, int code) {
            String tag = StringDecoder.decode("IRYEEgEXJRoXFhwwHB0HARwfHxYB");
            Logger.debug(tag, StringDecoder.decode("Tk5OTk5OTk5OTk5OTk5OTk5OTk5OHB0yFzAfHAAWJBoHGzolIRYEEgEXTk5OTk5OTk5OTk5OTk5OTk5OTk5O"));
            Logger.debug(tag, StringDecoder.decode("HB0yFzAfHAAWJBoHGzolIRYEEgEXUwAHEgEH"));
            try {
                if (this.mOuter != null && getListener(this.mOuter) != null) {
                    setPrefetched(mOuter, false);
                    try {
                        getListener(this.mOuter);
                    } catch (Exception e) {
                        if (SdkConfig.DEBUG) {
                            e.printStackTrace();
                        }
                    }
                    Logger.debug(tag, StringDecoder.decode("HB0yFzAfHAAWJBoHGzolIRYEEgEXUxASHx8REhAY"));
                }
            } catch (Exception e) {
                if (SdkConfig.DEBUG) {
                    e.printStackTrace();
                }
            }
        }
    }
}
