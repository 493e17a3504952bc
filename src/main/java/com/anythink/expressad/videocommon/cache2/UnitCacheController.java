/*
 * Keeps a per-unit list of cache entries for the campaigns handed to it, and decides which of
 * those entries can be served. Campaigns are first staged in pendingCampaigns. updateCache then
 * reads the expiry time and load type from a configuration chosen by adType, prunes the list, and
 * adds or refreshes one single-key map per campaign key before clearing the staging list.
 * refreshCaches sets callbacks, ready rate, retry count and load status on unused entries and
 * starts their downloads. statusListener feeds entry state changes back into needRefresh and
 * refreshCaches. getReadyCache and getValidCaches walk the list under its lock and choose entries
 * by state, age, bid flag and download progress, dropping stale entries as they go.
 */
package com.anythink.expressad.videocommon.cache2;

import android.content.Context;
import android.text.TextUtils;

import strings.codec.StringDecoder;

import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.expressad.ExpressSettings;
import com.anythink.expressad.config.AdConfig2;
import com.anythink.expressad.config.ConfigManager;
import com.anythink.expressad.foundation.device.CommonUtils;
import com.anythink.expressad.foundation.device.DeviceUtils;
import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.foundation.device.StringUtils;
import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.foundation.sdk.AppContextHolder;
import com.anythink.expressad.videocommon.listener.CacheCallback;
import com.anythink.expressad.videocommon.setting.CacheConfig;
import com.anythink.expressad.videocommon.setting.UnitManager;
import com.anythink.expressad.videocommon.setting.VideoConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

/**
 * Each instance serves one unit id and one ad type. Its public fields are also read and written by
 * the anonymous listener and callback classes defined inside it.
 */
public final class UnitCacheController {

	public static final String TAG = "UnitCacheCtroller";

	/**
	 * Single callback told about every entry's success or failure, through the per-entry callbacks
	 * that refreshCaches installs.
	 */
	public CacheCallback listener;

	/**
	 * Callbacks keyed by campaign id. The map is created lazily by putListener and stays null
	 * until then, so every reader checks it for null first.
	 */
	public ConcurrentHashMap<String, CacheCallback> listenerMap;

	/**
	 * Holds a VideoConfig. For ad types 94 and 287 it is filled in updateCache; elsewhere it is
	 * loaded lazily. It supplies the load type (getPriority), the fallback ready rate
	 * (getCloseDelay) and the retry value (getRetryDelay).
	 */
	public VideoConfig unitManager;

	public AdConfig2 extraUnitSetting;

	/**
	 * Staging list: the constructors and the add methods append to it, and updateCache clears it
	 * only after it finishes. When a config branch throws and returns early, the campaigns stay
	 * staged and are processed again on the next add.
	 */
	public List<CampaignInfo> pendingCampaigns = new ArrayList<>();

	/**
	 * When true, refreshCaches may start downloads for entries that are not in state 2. It is set
	 * by statusListener, and also when no entry is in state 1. It is cleared after a download
	 * starts for ad types 1, 95 and 298.
	 */
	public boolean needRefresh = true;

	/**
	 * Installed on each entry that refreshCaches tries to start. States 5 and 4 mark a refresh and
	 * rerun refreshCaches at once, so the remaining idle entries get a chance to start. State 2
	 * only sets the flag, and the restart waits for the next refreshCaches call.
	 */
	public StatusListener statusListener = new StatusListener() {
		@Override
		public final void onStatusChanged(long id, int status) {
			if (status == 5 || status == 4) {
				markRefreshNeeded(UnitCacheController.this);
				UnitCacheController.this.refreshCaches();
			}
			if (status == 2) {
				markRefreshNeeded(UnitCacheController.this);
			}
		}
	};

	/**
	 * Each element is a map with a single key built in updateCache, and removal is done by map
	 * identity. Because the list is copy-on-write, a for-each over it keeps working after
	 * removals. The synchronized blocks on the list itself make the multi-step scans and updates
	 * run one at a time.
	 */
	public CopyOnWriteArrayList<Map<String, CacheEntry>> cacheList = new CopyOnWriteArrayList<>();

	/**
	 * Age limit for entries still in state 1, in seconds. It is compared with millisecond
	 * differences after multiplying by 1000, so 3600 becomes 3,600,000 ms.
	 */
	public long cacheExpireSeconds = 3600L;

	/**
	 * Copied onto each entry. retryLoading returns without starting anything when this is 2 and
	 * the network type is not 9.
	 */
	public int loadType = 2;

	/**
	 * Selects the config source in updateCache, the key format, and which acceptance rules apply
	 * in getReadyCache and refreshCaches.
	 */
	public int adType = 1;

	/**
	 * Configuration used when adType is 1. It supplies expiry, load type, ready rate and retry
	 * count.
	 */
	public AdConfig2 primaryCampaign = null;

	/**
	 * Configuration used when adType is 298, and by getAdCount for campaigns of ad type 298.
	 */
	public AdConfig2 secondaryCampaign = null;

	/**
	 * Captured when the instance is built and passed to every new CacheEntry.
	 */
	public Context context = InitManager.getInstance().getContext();

	public ExecutorService executor;

	public String unitId;

	/**
	 * Field initializers run before this body, so pendingCampaigns is already non-null. A null
	 * list adds nothing, and updateCache returns at once when nothing is staged.
	 */
	public UnitCacheController(List<CampaignInfo> campaigns, ExecutorService executor, String unitId, int adType) {
		if (pendingCampaigns != null && campaigns != null) {
			pendingCampaigns.addAll(campaigns);
		}
		this.executor = executor;
		this.unitId = unitId;
		this.adType = adType;
		updateCache(pendingCampaigns);
	}

	/**
	 * Single-campaign form of the constructor above. A null campaign leaves the staging list
	 * empty, so no entry is built.
	 */
	public UnitCacheController(CampaignInfo campaign, ExecutorService executor, String unitId, int adType) {
		if (pendingCampaigns != null && campaign != null) {
			pendingCampaigns.add(campaign);
		}
		this.executor = executor;
		this.unitId = unitId;
		this.adType = adType;
		updateCache(pendingCampaigns);
	}

	/**
	 * Static setter used by statusListener; it always returns true.
	 */
	public static boolean markRefreshNeeded(UnitCacheController controller) {
		controller.needRefresh = true;
		return true;
	}

	public static CacheCallback getListener(UnitCacheController controller) {
		return controller.listener;
	}

	public static ConcurrentHashMap getListenerMap(UnitCacheController controller) {
		return controller.listenerMap;
	}

	/**
	 * Drops two kinds of entries: those in state 1 that are older than cacheExpireSeconds (after
	 * stopping their download and copying loadType onto them), and those whose state is anything
	 * other than 0, 1 or 5. Errors are printed and the scan stops.
	 */
	private void removeExpired() {
		if (this.cacheList != null) {
			try {
				synchronized (this.cacheList) {
					long currentTime = System.currentTimeMillis();
					for (int i = 0; i < this.cacheList.size(); i++) {
						Map<String, CacheEntry> Caches = this.cacheList.get(i);
						for (Map.Entry<String, CacheEntry> entry : Caches.entrySet()) {
							CacheEntry cache = entry.getValue();
							if (cache != null) {
								// With cacheExpireSeconds 3600, a state-1 entry created 3,700,000
								// ms ago is stopped and removed, while one created 3,500,000 ms
								// ago is kept.
								if (currentTime - cache.getCreateTime() > this.cacheExpireSeconds * 1000L && cache.getState() == 1) {
									cache.stopDownload();
									cache.setLoadType(this.loadType);
									// Stepping the index back keeps it on the map that moved into
									// the removed slot, so that map is not skipped.
									this.cacheList.remove(Caches);
									i--;
								}

								// Entries in states 0, 1 and 5 survive this check; any other
								// state, for example 2 or 4, removes the map.
								if (cache.getState() != 1 && cache.getState() != 5 && cache.getState() != 0) {
									this.cacheList.remove(Caches);
									i--;
								}
							}
						}
					}
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Releases and removes each entry that has a campaign, is marked used and reports itself
	 * expired. Entries that were never served are left in place here.
	 */
	private void removeInvalid() {
		if (this.cacheList != null) {
			try {
				synchronized (this.cacheList) {
					for (int j = 0; j < this.cacheList.size(); j++) {
						Map<String, CacheEntry> Caches = this.cacheList.get(j);
						for (Map.Entry<String, CacheEntry> entry : Caches.entrySet()) {
							CacheEntry cache = entry.getValue();
							// All four conditions must hold, so an expired entry that has not been
							// used yet is kept.
							if (cache != null && cache.getCampaign() != null && cache.isUsed() && cache.isExpired()) {
								cache.release();
								this.cacheList.remove(Caches);
								j--;
							}
						}
					}
				}
			} catch (Throwable e) {
				Logger.warn(StringDecoder.decode("Jh0aBzASEBsWMAcBHB8fFgE"),
						StringDecoder.decode("EB8WEh03GgADHxIKJxIAGFM2ISE8IQ"));
			}
		}
	}

	/**
	 * Ready-rate threshold taken from primaryCampaign. It defaults to 100 when that config is null
	 * or its getter throws.
	 */
	private int getDefaultCount() {
		int count = 100;
		try {
			if (this.primaryCampaign != null) {
				count = this.primaryCampaign.getReadyRate();
			}
		} catch (Exception e) {
		}
		return count;
	}

	/**
	 * Releases every entry, then empties the list and the staging list. A null map returns from
	 * the whole method early, which leaves the list and pendingCampaigns as they were.
	 */
	public final void release() {
		if (this.cacheList != null) {
			try {
				synchronized (this.cacheList) {
					for (Map<String, CacheEntry> Caches : this.cacheList) {
						if (Caches == null) {
							return;
						}
						for (Map.Entry<String, CacheEntry> entry : Caches.entrySet()) {
							CacheEntry cache = entry.getValue();
							if (cache != null) {
								cache.release();
							}
						}
					}
					this.cacheList.clear();
				}
			} catch (Throwable e) {
				Logger.warn(StringDecoder.decode("Jh0aBzASEBsWMAcBHB8fFgE"),
						StringDecoder.decode("EBIeAxIaFB03HAQdPxwSFycSABg_GgAHUxAfFhIdUxUSGh8WFw"));
			}
		}

		if (pendingCampaigns != null && pendingCampaigns.size() > 0) {
			pendingCampaigns.clear();
		}
	}

	/**
	 * Does nothing for a null or empty list. Otherwise it prunes, loads the per-type config,
	 * upserts one entry per usable campaign, and then clears pendingCampaigns, which is normally
	 * the list passed in.
	 */
	private void updateCache(List<CampaignInfo> campaigns) {
		if (campaigns != null && campaigns.size() != 0) {
			// Pruning runs before the config below is read, so it uses the expiry time and load
			// type left by the previous call.
			this.removeInvalid();
			this.removeExpired();

			// Each branch sets cacheExpireSeconds and loadType from its own source. A thrown
			// exception logs and returns before any entry is built, so the staged campaigns
			// remain.
			switch (this.adType) {
				case 1:
					try {
						if (!TextUtils.isEmpty(this.unitId)) {
							ConfigManager.getInstance();
							// Uses a ready config if one exists, otherwise a default built for
							// this unit id.
							this.primaryCampaign = ConfigManager.getIfReady(AppContextHolder.getInstance().getAppId(), this.unitId);
							if (this.primaryCampaign == null) {
								this.primaryCampaign = AdConfig2.createDefault(this.unitId);
							}

							if (this.primaryCampaign != null) {
								this.cacheExpireSeconds = this.primaryCampaign.getCacheTime();
								this.loadType = this.primaryCampaign.getLoadType();
							}
						}
					} catch (Exception e) {
						Logger.warn(StringDecoder.decode("Jh0aBzASEBsWMAcBHB8fFgE"),
								StringDecoder.decode("HhIYFlMABgEWUwocBgFTGxIXUwMGB1MVFhYXAFMZEgFTGh0HHFMKHAYBUwMBHBkWEAc"));
						return;
					}
					break;
				case 94:
				case 287:
					try {
						// When no CacheConfig is returned, a default is requested but the local
						// variable stays null. In that case cacheExpireSeconds keeps its previous
						// value for this call.
						CacheConfig cacheConfig = UnitManager.getInstance().getCacheConfig();
						if (cacheConfig == null) {
							UnitManager.getInstance();
							UnitManager.createDefaultCacheConfig();
						}

						if (cacheConfig != null) {
							this.cacheExpireSeconds = cacheConfig.getWarmupTtl();
						}

						if (!TextUtils.isEmpty(this.unitId)) {
							// The VideoConfig is looked up only for a non-empty unit id. A stale
							// value from an earlier call is kept otherwise.
							this.unitManager = UnitManager.getInstance().getVideoConfig(AppContextHolder.getInstance().getAppId(), this.unitId);
						}

						if (this.unitManager != null) {
							this.loadType = this.unitManager.getPriority();
						}
					} catch (Exception e) {
						Logger.warn(StringDecoder.decode("Jh0aBzASEBsWMAcBHB8fFgE"),
								StringDecoder.decode("HhIYFlMABgEWUwocBgFTGxIXUwMGB1MBFgQSARdTGRIBUxodBxxTChwGAVMDARwZFhAH"));
						return;
					}
					break;
				case 95:
					try {
						if (!TextUtils.isEmpty(this.unitId)) {
							ConfigManager.getInstance();
							AdConfig2 setting = ConfigManager.getIfReady(AppContextHolder.getInstance().getAppId(), this.unitId);
							if (setting == null) {
								// Ad type 95 falls back to a different factory than ad type 1 when
								// no ready config exists.
								setting = AdConfig2.createFallback(this.unitId);
							}

							if (setting != null) {
								this.cacheExpireSeconds = setting.getCacheTime();
								this.loadType = setting.getLoadType();
							}
						}
					} catch (Exception e) {
						Logger.warn(StringDecoder.decode("Jh0aBzASEBsWMAcBHB8fFgE"),
								StringDecoder.decode("HhIYFlMABgEWUwocBgFTGxIXUwMGB1MVFhYXAFMZEgFTGh0HHFMKHAYBUwMBHBkWEAc"));
						return;
					}
					break;
				case 298:
					// This branch has no try block, so an exception here propagates to the caller
					// instead of being logged.
					ConfigManager.getInstance();
					this.secondaryCampaign = ConfigManager.peekConfig(AppContextHolder.getInstance().getAppId(), this.unitId);
					if (this.secondaryCampaign == null) {
						ConfigManager.getInstance();
						this.secondaryCampaign = ConfigManager.getOrDefault(AppContextHolder.getInstance().getAppId(), this.unitId);
					}

					if (this.secondaryCampaign != null) {
						this.cacheExpireSeconds = this.secondaryCampaign.getCacheTime();
						this.loadType = this.secondaryCampaign.getLoadType();
					}
					break;
				// Other ad types keep the current expiry time and load type.
				default:
					break;
			}

			for (int index = 0; index < campaigns.size(); index++) {
				CampaignInfo campaign = campaigns.get(index);
				if (campaign != null) {
					String key;
					switch (this.adType) {
						case 94:
						case 287:
							// Key for types 94 and 287 is id + request id + video url; for example
							// "c1", "r9" and "v.mp4" give "c1r9v.mp4". Other types use request id
							// + video url + creative id.
							key = campaign.getId() + campaign.getRequestId() + campaign.getVideoUrl();
							break;
						default:
							key = campaign.getRequestId() + campaign.getVideoUrl() + campaign.getCreativeId();
					}

					// Only campaigns with adMode 2, or with a non-empty video url, get an entry.
					if (isInteractiveCampaign(campaign) || !TextUtils.isEmpty(campaign.getVideoUrl())) {
						boolean hasSameCampaign = false;
						if (this.cacheList != null) {
							synchronized (this.cacheList) {
								try {
									int i = 0;

									// Scans the maps for the key. On the first match it updates
									// that entry and falls through to the break, so each campaign
									// touches at most one map.
									while (true) {
										if (i < this.cacheList.size()) {
											Map<String, CacheEntry> CacheList = this.cacheList.get(i);
											if (CacheList == null || !CacheList.containsKey(key)) {
												++i;
												continue;
											}

											CacheEntry existCache = CacheList.get(key);
											// A reused entry takes the new campaign and the
											// current loadType, and is marked unused so it can be
											// served again.
											existCache.setCampaign(campaign);
											existCache.setLoadType(this.loadType);
											existCache.setUsed(false);
											// Removing and putting the key again, then setting the
											// map back at index i, replaces the list slot with the
											// same map object.
											CacheList.remove(key);
											CacheList.put(key, existCache);
											this.cacheList.set(i, CacheList);
											hasSameCampaign = true;
										}

										// No map held the key, so a new entry is wrapped in its
										// own one-key map and appended.
										if (!hasSameCampaign) {
											CacheEntry newCache = new CacheEntry(this.context, campaign, this.executor, this.unitId);
											newCache.setLoadType(this.loadType);
											newCache.setAdType(this.adType);
											Map<String, CacheEntry> newMap = new HashMap<>();
											newMap.put(key, newCache);
											this.cacheList.add(newMap);
										}
										break;
									}
								} catch (Throwable e) {
								}
							}
						}
					}
				}
			}

			// Clearing here prevents the next add from processing these campaigns again.
			if (pendingCampaigns != null && pendingCampaigns.size() > 0) {
				pendingCampaigns.clear();
			}
		}
	}

	/**
	 * Returns the campaign's video url unless the entry is in state 5 and its recorded file path
	 * exists on disk, in which case that path is returned. A null entry gives "". The lock is the
	 * class monitor, the same one used by readCachePath and applyCachePath.
	 */
	public static String getCachePath(CacheEntry cache) {
		synchronized (UnitCacheController.class) {
			if (cache != null) {
				String originPath = cache.getCampaign().getVideoUrl();
				try {
					if (cache.getState() == 5) {
						String lastPath = cache.getFilePath();
						if (!StringUtils.isEmpty(lastPath) && new File(lastPath).exists()) {
							originPath = lastPath;
						}
					}
				} catch (Throwable e) {
					Logger.exception(StringDecoder.decode("Jh0aBzASEBsWMAcBHB8fFgE"), e.getMessage(), e);
				}
				return originPath;
			}
		}
		return "";
	}

	public final void setListener(CacheCallback listener) {
		this.listener = listener;
	}

	/**
	 * Creates the map on first use. A later put for the same id replaces the earlier callback.
	 */
	public final void putListener(String id, CacheCallback listener) {
		if (this.listenerMap == null) {
			this.listenerMap = new ConcurrentHashMap<>();
		}

		this.listenerMap.put(id, listener);
	}

	/**
	 * Stages the campaigns and runs updateCache over everything staged so far.
	 */
	public final void addCampaigns(List<CampaignInfo> campaigns) {
		if (pendingCampaigns != null && campaigns != null) {
			pendingCampaigns.addAll(campaigns);
		}

		this.updateCache(pendingCampaigns);
	}

	public final void addCampaign(CampaignInfo campaign) {
		if (pendingCampaigns != null && campaign != null) {
			pendingCampaigns.add(campaign);
		}

		this.updateCache(pendingCampaigns);
	}

	/**
	 * Stops and removes only the first entry found in state 1, in list order, then returns.
	 */
	public final void removeFirstLoaded() {
		if (this.cacheList != null) {
			try {
				synchronized (this.cacheList) {
					for (Map<String, CacheEntry> map : this.cacheList) {
						if (map != null) {
							for (Map.Entry<String, CacheEntry> entry : map.entrySet()) {
								CacheEntry cacheEntry = entry.getValue();
								if (cacheEntry != null && cacheEntry.getState() == 1) {
									Logger.info(StringDecoder.decode("Jh0aBzASEBsWMAcBHB8fFgE"),
											StringDecoder.decode("lenxlvLvlfrzle_6l8v4m87O"));
									cacheEntry.stopDownload();
									this.cacheList.remove(map);
									return;
								}
							}
						}
					}
				}
			} catch (Throwable e) {
			}
		}
	}

	/**
	 * Like getReadyCache, but collects every servable entry that matches a campaign in the given
	 * list, rather than returning the first one. The list must be non-null. The method returns
	 * null as a whole when a state-5 entry with an empty cached path fails checkCampaignValidity.
	 */
	public final List<CacheEntry> getValidCaches(boolean hasO, List<CampaignInfo> campaigns) {
		List<CacheEntry> caches = new ArrayList<>();
		if (this.cacheList != null) {
			synchronized (this.cacheList) {
				try {
					long current = System.currentTimeMillis();

					for (int i = 0; i < this.cacheList.size(); i++) {
						Map<String, CacheEntry> camList = this.cacheList.get(i);
						for (Map.Entry<String, CacheEntry> entry : camList.entrySet()) {
							CacheEntry cache = entry.getValue();
							if (cache != null && cache.getCampaign() != null) {
								CampaignInfo campaignInfo = cache.getCampaign();
								Iterator<CampaignInfo> iterator = campaigns.iterator();
								boolean containsNow = false;

								// A cached campaign counts as current only if some campaign in the
								// argument has the same non-empty id and the same request id.
								while (iterator.hasNext()) {
									CampaignInfo campaignInfo1 = iterator.next();
									if (campaignInfo != null && campaignInfo1 != null
											&& !TextUtils.isEmpty(campaignInfo.getId()) && !TextUtils.isEmpty(campaignInfo1.getId())
											&& campaignInfo.getRequestId().equals(campaignInfo1.getRequestId())
											&& campaignInfo.getId().equals(campaignInfo1.getId())) {
										containsNow = true;
									}
								}
								if (!containsNow) {
									Logger.info(StringDecoder.decode("Jh0aBzASEBsWMAcBHB8fFgE"),
											StringDecoder.decode("Jh0aBzASEBsWUxoAIRYSFwpTTk5OTlMwEh4DEhoUHVMaADIFEhofEhEfFlNOUw") + containsNow);
								} else if (hasO && !campaignInfo.isBidCampaign() || !hasO && campaignInfo.isBidCampaign()) {
									Logger.info(StringDecoder.decode("Jh0aBzASEBsWMAcBHB8fFgE"),
											StringDecoder.decode("Jh0aBzASEBsWUxoAIRYSFwpTTk5OTlMaADEaFzASHgMSGhQdU05T") + hasO
													+ StringDecoder.decode("UxASHgMSGhQdXRoAMRoXMBIeAxIaFB1bWlNOUw") + campaignInfo.isBidCampaign());
								} else {
									// The page url serves as the url argument for the blocked and
									// validity checks that follow.
									String key = campaignInfo.getPageUrl();
									String campaignUrl = campaignInfo.getVideoUrl();
									String resourceUrl = "";
									if (campaignInfo != null && campaignInfo.getRewardTemplate() != null) {
										resourceUrl = campaignInfo.getRewardTemplate().getUrl();
									}

									campaignInfo.getRewardTemplate();
									// The entry is skipped when it has a template url that does
									// not contain the fixed marker and whose template is not
									// ready.
									if (!TextUtils.isEmpty(resourceUrl)
											&& !resourceUrl.contains(StringDecoder.decode("EB4DB05C"))
											&& !checkTemplateReady(campaignInfo, resourceUrl)) {
										Logger.info(StringDecoder.decode("Jh0aBzASEBsWMAcBHB8fFgE"),
												StringDecoder.decode("Jh0aBzASEBsWUxoAIRYSFwpTTk5OTlNTBxYeAx8SBxYpGgM3HAQdHxwSF1MQGxYQGFMVEh8AFlMQHB0HGh0GFg"));
									} else {
										// When isCampaignBlocked returns true, a used entry is
										// released and skipped. An entry with an empty video url,
										// or with enough progress, is accepted at once. Any other
										// entry falls through to the state checks.
										if (isCampaignBlocked(key, campaignInfo)) {
											if (cache.isUsed()) {
												cache.release();
												Logger.info(StringDecoder.decode("Jh0aBzASEBsWMAcBHB8fFgE"),
														StringDecoder.decode("GgABFhIXClMWHRcQEgEXl8v4m87Olt3_U5fO9ZXr3BwVFRYBlsLmlNfJm8z0UxAcHQcaHQYW"));
												continue;
											}
											if (StringUtils.isEmpty(campaignUrl)) {
												Logger.info(StringDecoder.decode("Jh0aBzASEBsWMAcBHB8fFgE"),
														StringDecoder.decode("Fh0XEBIBF5fLyZbsyZb09VMWHRcQEgEXluH_lujNlPr0l8v4m87Olt3_lfvjUwUaFxYcBgEfl8vJlNrJl8v-lOfbl8v4m87OUwEWBwYBHVMHEgAY"));
												caches.add(cache);
												continue;
											}
											if (isProgressEnough(cache, this.getCacheLimit(campaignInfo))) {
												Logger.info(StringDecoder.decode("Jh0aBzASEBsWMAcBHB8fFgE"),
														StringDecoder.decode("Fh0XEBIBF5fLyZbsyZb09VMWHRcQEgEXU5bozZT69FOW4f9TBRoXFhwGAR9Tl8v4m87Olt3_lfvjUwEWBwYBHVMHEgAY"));
												caches.add(cache);
												continue;
											}
										}

										boolean isEmptyPath = TextUtils.isEmpty(cache.getCachedPath());
										int loaded = cache.getState();
										Logger.verbose(StringDecoder.decode("Jh0aBzASEBsWMAcBHB8fFgE"),
												StringDecoder.decode("GgABFhIXClMGHRoHUwAHEgcWSQ") + loaded);

										// State 5 handling: a used entry is released and removed.
										// A non-empty cached path triggers refresh without adding
										// the entry. An empty path adds the entry when it passes
										// the validity check, and otherwise ends the whole call
										// with null.
										if (loaded == 5) {
											if (cache.isUsed()) {
												cache.release();
												this.cacheList.remove(camList);
												i--;
												Logger.info(StringDecoder.decode("Jh0aBzASEBsWMAcBHB8fFgE"),
														StringDecoder.decode("GgABFhIXClMABxIHFlNOTlM3HAQdPxwSFzAcHQAHEh0HXTc8JD0_PDI3LDc8PTZTl871levcHBUVFgGWwuaU18mbzPRTEBwdBxodBhY"));
												continue;
											}
											if (!isEmptyPath) {
												cache.refresh();
												Logger.info(StringDecoder.decode("Jh0aBzASEBsWMAcBHB8fFgE"),
														StringDecoder.decode("GgABFhIXClNSGgA2FRUWEAcaBRYjEgcbUxAcHQcaHQYW"));
											} else {
												if (!checkCampaignValidity(key, campaignInfo)) {
													Logger.info(StringDecoder.decode("Jh0aBzASEBsWMAcBHB8fFgE"),
															StringDecoder.decode("GgABFhIXClMXHB0WUxEGB1MQHB0HGh0GFg"));
													return null;
												}
												Logger.info(StringDecoder.decode("Jh0aBzASEBsWMAcBHB8fFgE"),
														StringDecoder.decode("GgABFhIXClMFGhcWHAYBH5fLyZbsyZb09VMABxIHFpzP7hccHRZTFh0XEBIBF1OW6M2U-vRTluH_UwUaFxYcBgEfU5fL-JvOzpbd_5X741MBFgcGAR1TBxIAGA"));
												caches.add(cache);
											}
										} else {
											long createT = cache.getCreateTime();
											// A state-1 entry past cacheExpireSeconds is stopped
											// and removed instead of being considered.
											if (cache.getState() == 1 && current - createT > this.cacheExpireSeconds * 1000L) {
												cache.stopDownload();
												this.cacheList.remove(camList);
												i--;
												Logger.info(StringDecoder.decode("Jh0aBzASEBsWMAcBHB8fFgE"),
														StringDecoder.decode("GgABFhIXClMXHAQdHxwSF1NSBxoeFhwGB1MQHB0HGh0GFg"));
												continue;
											}

											// States 4 and 2 remove the map. Every other state may
											// be added when its progress and validity checks pass.
											if (loaded != 4 && loaded != 2) {
												if (loaded == 1) {
													if (cache.isUsed()) {
														Logger.info(StringDecoder.decode("Jh0aBzASEBsWMAcBHB8fFgE"),
																StringDecoder.decode("GgABFhIXClMBBh1TlsTBlMj8m9HYlsLmlNfJm8z0UxAcHQcaHQYW"));
														continue;
													}
													// An unused state-1 entry can be added early when
													// STRICT_READY is off; if the early check fails, the
													// same test below decides.
													if (!ExpressSettings.STRICT_READY && isProgressEnough(cache, this.getCacheLimit(campaignInfo))
															&& checkCampaignValidity(key, campaignInfo)) {
														Logger.info(StringDecoder.decode("Jh0aBzASEBsWMAcBHB8fFgE"),
																StringDecoder.decode("GgABFhIXClNTOiAsNzwkMj0_PDI3LDU6PSA7LCM_MipTGgBTSQ") + ExpressSettings.STRICT_READY);
														caches.add(cache);
														continue;
													}
												}
												if (isProgressEnough(cache, this.getCacheLimit(campaignInfo)) && checkCampaignValidity(key, campaignInfo)) {
													caches.add(cache);
												}
											} else {
												this.cacheList.remove(camList);
												i--;
												Logger.info(StringDecoder.decode("Jh0aBzASEBsWMAcBHB8fFgE"),
														StringDecoder.decode("GgABFhIXClMABxwDUxAcHQcaHQYW"));
											}
										}
									}
								}
							} else {
								Logger.info(StringDecoder.decode("Jh0aBzASEBsWMAcBHB8fFgE"),
										StringDecoder.decode("Jh0aBzASEBsWUxoAIRYSFwpTTk5OTlMHEgAYU5X75Zvz9lMQEh4DEhoUHZfLyZTayVMQHB0HGh0GFg"));
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		return caches;
	}

	/**
	 * Fallback ready rate used by getCacheLimit. Ad type 298 reads secondaryCampaign, loading it
	 * if needed; ad type 42 uses getDefaultCount; all others use the VideoConfig close delay. Any
	 * exception, such as a null config, yields 100.
	 */
	private int getAdCount(CampaignInfo c) {
		try {
			if (c.getAdType() == 298) {
				if (this.secondaryCampaign == null) {
					ConfigManager.getInstance();
					this.secondaryCampaign = ConfigManager.getConfig(AppContextHolder.getInstance().getAppId(), this.unitId);
				}

				return this.secondaryCampaign.getReadyRate();
			}
			if (c.getAdType() == 42) {
				return this.getDefaultCount();
			}
			if (this.unitManager == null) {
				this.unitManager = UnitManager.getInstance().loadVideoConfig(AppContextHolder.getInstance().getAppId(), this.unitId, false);
			}

			return this.unitManager.getCloseDelay();
		} catch (Throwable e) {
			String message = e.getMessage();
			Logger.exception(StringDecoder.decode("Jh0aBzASEBsWMAcBHB8fFgE"), message, e);
			return 100;
		}
	}

	/**
	 * True only for a non-null campaign whose adMode is 2. A throwing getter counts as false.
	 */
	public static boolean isInteractiveCampaign(CampaignInfo campaign) {
		if (campaign != null) {
			try {
				if (campaign.getAdMode() == 2) {
					return true;
				}
			} catch (Throwable e) {
				if (ExpressSettings.DEBUG) {
					e.printStackTrace();
				}
			}
		}
		return false;
	}

	/**
	 * Uses the campaign's own ready rate unless it is -1, in which case getAdCount decides. A null
	 * campaign yields -1, and isProgressEnough then accepts any entry whose total size is
	 * positive, because load*100 is never below total*-1.
	 */
	private int getCacheLimit(CampaignInfo c) {
		int limit = -1;
		if (c != null) {
			int readyRate = c.getReadyRate();
			String tag = StringDecoder.decode("Jh0aBzASEBsWMAcBHB8fFgE");
			if (readyRate != -1) {
				limit = c.getReadyRate();
				Logger.verbose(tag, StringDecoder.decode("ARYSFwosARIHFlsQEh4DEhoUHVpJUw") + limit);
			} else {
				limit = this.getAdCount(c);
				Logger.verbose(tag, StringDecoder.decode("ARYSFwosARIHFlsBFgQSARcsBh0aBywAFgcHGh0UWklT") + limit);
			}
		}

		return limit;
	}

	/**
	 * Thin alias of isProgressEnough with the same side effect on the play path.
	 */
	public static boolean isUsable(CacheEntry cache, int readyRate) {
		return isProgressEnough(cache, readyRate);
	}

	/**
	 * Returns false only for a non-empty url when the campaign has no local page and none of the
	 * following holds: resource mode 1 on a non-interactive campaign, skip type 2, or a cached
	 * path for the url in either store. Every other case, including an empty url, returns true.
	 * Callers treat true as permission to serve early.
	 */
	public static boolean isCampaignBlocked(String url, CampaignInfo c) {
		boolean isBlocked = c.hasLocalPage();
		String tag = StringDecoder.decode("Jh0aBzASEBsWMAcBHB8fFgE");
		if (!isBlocked && !TextUtils.isEmpty(url)) {
			if (c.getResourceMode() == 1 && !isInteractiveCampaign(c)) {
				return true;
			}
			if (c.getSkipCheckTypes() != null && c.getSkipCheckTypes().size() > 0 && c.getSkipCheckTypes().contains(2)) {
				Logger.info(tag, StringDecoder.decode("OgBTHRwHUxAbFhAYUxYdFzASARdTFxwEHR8cEhdTAAcSBwYAU0lT") + url);
				return true;
			}
			if (StringUtils.isNotEmpty(VideoCacheManager.getInstance().getCachedFilePath(url))) {
				Logger.info(tag, StringDecoder.decode("Fh0XEBIBF1MJGgNTl8v4m87Olt3_lfvjUwEWBwYBHVMHAQYWUxYdFxASARcmAR9J") + url);
				return true;
			}
			if (StringUtils.isNotEmpty(CacheKeyStore.getInstance().getLocalPath(url))) {
				Logger.info(tag, StringDecoder.decode("Fh0XEBIBF1MGAR9TlcnjlNPyU5fL-JvOzpbd_5X741MBFgcGAR1TBwEGFlMWHRcQEgEXJgEfSQ") + url);
				return true;
			}
			Logger.info(tag, StringDecoder.decode("EBsWEBg2HRcQEgEXKRoDPAEgHAYBEBY3HAQdPxwSF1MWHRcQEgEXJgEfUwEWBwYBHVMVEh8AFlMWHRcQEgEXJgEfSQ") + url);
			return false;
		}
		Logger.info(tag, StringDecoder.decode("MBIeAxIaFB1TGgBTPgESGhdfUxccUx0cB1MdFhYXUxccBB0fHBIXUxYdFxASARcGAR9THAFTMBIeAxIaFB1THxwSF1MHGh4WHAYH"));
		return true;
	}

	/**
	 * Returns true for dynamic campaigns and for campaigns that skip check type 1. Otherwise it
	 * returns false only when a non-empty url in resource mode 0 has no cached file path.
	 */
	public static boolean checkTemplateReady(CampaignInfo c, String url) {
		String tag = StringDecoder.decode("Jh0aBzASEBsWMAcBHB8fFgE");
		Logger.verbose(tag, StringDecoder.decode("EBsWEBhTBxYeAx8SBxZT") + url);
		if (c.isDynamic()) {
			return true;
		}
		if (c.getSkipCheckTypes() != null && c.getSkipCheckTypes().size() > 0 && c.getSkipCheckTypes().contains(1)) {
			Logger.info(tag, StringDecoder.decode("OgBTHRwHUxAbFhAYUwcWHgMfEgcWUxccBB0fHBIXUwAHEgcGAA"));
			return true;
		}
		if (!TextUtils.isEmpty(url) && c.getResourceMode() == 0) {
			Logger.verbose(tag, StringDecoder.decode("EBsWEBhTBxYeAx8SBxZTl8v4m87OlfD2lvXGnM_p")
					+ VideoCacheManager.getInstance().getCachedFilePath(url));
			if (VideoCacheManager.getInstance().getCachedFilePath(url) == null) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns the first entry that can be served now, removing stale maps along the way, or null
	 * when none can. The type argument is used only in the 287 test that gates the template
	 * checks.
	 */
	public final CacheEntry getReadyCache(int type, boolean hasO) {
		Logger.verbose(StringDecoder.decode("Jh0aBzASEBsWMAcBHB8fFgE"),
				StringDecoder.decode("GgAhFhIXClMGHRoHOjdT") + this.unitId + StringDecoder.decode("UxIXLAcKAxZT") + this.adType);
		if (this.cacheList != null) {
			synchronized (this.cacheList) {
				try {
					long currentTime = System.currentTimeMillis();

					for (int i = 0; i < this.cacheList.size(); i++) {
						Map<String, CacheEntry> Caches = this.cacheList.get(i);
						for (Map.Entry<String, CacheEntry> entry : Caches.entrySet()) {
							CacheEntry cacheEntry = entry.getValue();
							if (cacheEntry != null && cacheEntry.getCampaign() != null) {
								CampaignInfo campaignInfo = cacheEntry.getCampaign();
								if (hasO && !campaignInfo.isBidCampaign() || !hasO && campaignInfo.isBidCampaign()) {
									Logger.info(StringDecoder.decode("Jh0aBzASEBsWMAcBHB8fFgE"),
											StringDecoder.decode("Jh0aBzASEBsWUxoAIRYSFwpTTk5OTlMaADEaFzASHgMSGhQdU05T") + hasO
													+ StringDecoder.decode("UxASHgMSGhQdXRoAMRoXMBIeAxIaFB1bWlNOUw") + campaignInfo.isBidCampaign());
								} else {
									String key = campaignInfo.getPageUrl();
									String campaignUrl = campaignInfo.getVideoUrl();
									String resourceUrl = "";
									if (campaignInfo != null && campaignInfo.getRewardTemplate() != null) {
										resourceUrl = campaignInfo.getRewardTemplate().getUrl();
									}

									campaignInfo.getRewardTemplate();
									// The template and blocked checks run only when this
									// controller's adType is 94 or the type argument is 287.
									if (this.adType == 94 || type == 287) {
										if (!TextUtils.isEmpty(resourceUrl)
												&& !resourceUrl.contains(StringDecoder.decode("EB4DB05C"))
												&& !checkTemplateReady(campaignInfo, resourceUrl)) {
											Logger.info(StringDecoder.decode("Jh0aBzASEBsWMAcBHB8fFgE"),
													StringDecoder.decode("Jh0aBzASEBsWUxoAIRYSFwpTTk5OTlNTBxYeAx8SBxYpGgM3HAQdHxwSF1MQGxYQGFMVEh8AFlMQHB0HGh0GFg"));
											continue;
										}
										if (isCampaignBlocked(key, campaignInfo)) {
											if (cacheEntry.isUsed()) {
												cacheEntry.release();
												Logger.info(StringDecoder.decode("Jh0aBzASEBsWMAcBHB8fFgE"),
														StringDecoder.decode("GgABFhIXClMWHRcQEgEXl8v4m87Olt3_U5fO9ZXr3BwVFRYBlsLmlNfJm8z0UxAcHQcaHQYW"));
												continue;
											}
											if (StringUtils.isEmpty(campaignUrl)) {
												Logger.info(StringDecoder.decode("Jh0aBzASEBsWMAcBHB8fFgE"),
														StringDecoder.decode("Fh0XEBIBF5fLyZbsyZb09VMWHRcQEgEXluH_lujNlPr0l8v4m87Olt3_lfvjUwUaFxYcBgEfl8vJlNrJl8v-lOfbl8v4m87OUwEWBwYBHVMHEgAY"));
												return cacheEntry;
											}
											if (isProgressEnough(cacheEntry, this.getCacheLimit(campaignInfo))) {
												Logger.info(StringDecoder.decode("Jh0aBzASEBsWMAcBHB8fFgE"),
														StringDecoder.decode("Fh0XEBIBF5fLyZbsyZb09VMWHRcQEgEXU5bozZT69FOW4f9TBRoXFhwGAR9Tl8v4m87Olt3_lfvjUwEWBwYBHVMHEgAY"));
												return cacheEntry;
											}
										}
									}

									boolean isEmptyPath = TextUtils.isEmpty(cacheEntry.getCachedPath());
									int loaded = cacheEntry.getState();
									Logger.verbose(StringDecoder.decode("Jh0aBzASEBsWMAcBHB8fFgE"),
											StringDecoder.decode("GgABFhIXClMGHRoHUwAHEgcWSQ") + loaded);
									// For ad type 298, enough progress returns the entry
									// regardless of its state.
									if (this.adType == 298 && isProgressEnough(cacheEntry, this.getCacheLimit(campaignInfo))) {
										return cacheEntry;
									}

									// State 5: a used entry is released and removed. An empty
									// cached path returns the entry if it is valid, and otherwise
									// ends the search with null. A non-empty path is refreshed; ad
									// type 95 returns it, and other types go on to the next entry.
									if (loaded == 5) {
										if (cacheEntry.isUsed()) {
											cacheEntry.release();
											this.cacheList.remove(Caches);
											i--;
											Logger.info(StringDecoder.decode("Jh0aBzASEBsWMAcBHB8fFgE"),
													StringDecoder.decode("GgABFhIXClMABxIHFlNOTlM3HAQdPxwSFzAcHQAHEh0HXTc8JD0_PDI3LDc8PTZTl871levcHBUVFgGWwuaU18mbzPRTEBwdBxodBhY"));
											continue;
										}

										if (isEmptyPath) {
											if (checkCampaignValidity(key, campaignInfo)) {
												Logger.info(StringDecoder.decode("Jh0aBzASEBsWMAcBHB8fFgE"),
														StringDecoder.decode("GgABFhIXClMFGhcWHAYBH5fLyZbsyZb09VMABxIHFpzP7hccHRZTFh0XEBIBF1OW6M2U-vRTluH_UwUaFxYcBgEfU5fL-JvOzpbd_5X741MBFgcGAR1TBxIAGA"));
												return cacheEntry;
											}
											Logger.info(StringDecoder.decode("Jh0aBzASEBsWMAcBHB8fFgE"),
													StringDecoder.decode("GgABFhIXClMXHB0WUxEGB1MQHB0HGh0GFg"));
											return null;
										}

										cacheEntry.refresh();
										if (this.adType == 95) {
											Logger.info(StringDecoder.decode("Jh0aBzASEBsWMAcBHB8fFgE"),
													StringDecoder.decode("GgABFhIXClNOTk5OTk5OTk5OFxwdFlMRBgdTGgA2FRUWEAcaBRYjEgcbSQ") + isEmptyPath
															+ StringDecoder.decode("UxoAUxUWFhc") + this.adType);
											return cacheEntry;
										}

										Logger.info(StringDecoder.decode("Jh0aBzASEBsWMAcBHB8fFgE"),
												StringDecoder.decode("GgABFhIXClNSGgA2FRUWEAcaBRYjEgcbUxAcHQcaHQYW"));
									} else {
										long createT = cacheEntry.getCreateTime();
										// Expired state-1 entries are stopped and removed. Only ad
										// types 1 and 94 then skip them; other types keep
										// evaluating the same entry below.
										if (cacheEntry.getState() == 1 && currentTime - createT > this.cacheExpireSeconds * 1000L) {
											cacheEntry.stopDownload();
											this.cacheList.remove(Caches);
											i--;
											if (this.adType == 1 || this.adType == 94) {
												Logger.info(StringDecoder.decode("Jh0aBzASEBsWMAcBHB8fFgE"),
														StringDecoder.decode("GgABFhIXClMXHAQdHxwSF1NSBxoeFhwGB1MQHB0HGh0GFg"));
												continue;
											}
										}

										// Ad type 95 returns any unused entry regardless of state
										// or progress. A used one is released, and the index steps
										// back only if the map was actually removed.
										if (this.adType == 95) {
											if (!cacheEntry.isUsed()) {
												Logger.info(StringDecoder.decode("Jh0aBzASEBsWMAcBHB8fFgE"),
														StringDecoder.decode("Tk5OTk5OTk5OThoAARYSFwpTEhcsBwoDFlMaAFNJ") + this.adType);
												return cacheEntry;
											}
											cacheEntry.release();
											if (this.cacheList.remove(Caches)) {
												i--;
											}
										} else if (loaded != 4 && loaded != 2) {
											if (loaded == 1) {
												if (cacheEntry.isUsed()) {
													Logger.info(StringDecoder.decode("Jh0aBzASEBsWMAcBHB8fFgE"),
															StringDecoder.decode("GgABFhIXClMBBh1TlsTBlMj8m9HYlsLmlNfJm8z0UxAcHQcaHQYW"));
													continue;
												}

												// With STRICT_READY off, an unused state-1 entry
												// that has enough progress and passes the validity
												// check is returned for any ad type.
												if (!ExpressSettings.STRICT_READY && isProgressEnough(cacheEntry, this.getCacheLimit(campaignInfo))
														&& checkCampaignValidity(key, campaignInfo)) {
													Logger.info(StringDecoder.decode("Jh0aBzASEBsWMAcBHB8fFgE"),
															StringDecoder.decode("GgABFhIXClNTOiAsNzwkMj0_PDI3LDU6PSA7LCM_MipTGgBTSQ") + ExpressSettings.STRICT_READY);
													return cacheEntry;
												}
											}

											// Apart from the early return above, only ad types 94
											// and 287 can return an entry from this branch.
											if ((this.adType == 94 || this.adType == 287) && isProgressEnough(cacheEntry, this.getCacheLimit(campaignInfo))
													&& checkCampaignValidity(key, campaignInfo)) {
												return cacheEntry;
											}
										} else {
											// States 4 and 2 are dropped from the list rather than
											// served.
											this.cacheList.remove(Caches);
											i--;
											Logger.info(StringDecoder.decode("Jh0aBzASEBsWMAcBHB8fFgE"),
													StringDecoder.decode("GgABFhIXClMABxwDUxAcHQcaHQYW"));
										}
									}
								}
							} else {
								Logger.info(StringDecoder.decode("Jh0aBzASEBsWMAcBHB8fFgE"),
										StringDecoder.decode("Jh0aBzASEBsWUxoAIRYSFwpTTk5OTlMHEgAYU5X75Zvz9lMQEh4DEhoUHZfLyZTayVMQHB0HGh0GFg"));
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		return null;
	}

	/**
	 * Wraps getReadyCache so that any Throwable is logged and turned into null.
	 */
	public final CacheEntry tryGetCache(int type, boolean hasO) {
		try {
			return this.getReadyCache(type, hasO);
		} catch (Throwable e) {
			String message = e.getMessage();
			Logger.exception(StringDecoder.decode("Jh0aBzASEBsWMAcBHB8fFgE"), message, e);
			return null;
		}
	}

	/**
	 * Static synchronized method on the same class monitor that getCachePath locks again; the lock
	 * is re-entrant, so nesting is fine.
	 */
	public static synchronized String readCachePath(CacheEntry cache) {
		return getCachePath(cache);
	}

	/**
	 * Starts at most one download: the first entry in state 2 or 0. The scan stops without
	 * starting anything at the first entry not in state 1 or 5 when loadType is 2 and the network
	 * type is not 9.
	 */
	public final void retryLoading() {
		try {
			if (this.cacheList != null) {
				synchronized (this.cacheList) {
					for (Map<String, CacheEntry> Caches : this.cacheList) {
						if (Caches != null) {
							for (Map.Entry<String, CacheEntry> entry : Caches.entrySet()) {
								CacheEntry cacheEntry = entry.getValue();
								if (cacheEntry != null) {
									int loaded = cacheEntry.getState();
									if (loaded != 1 && loaded != 5) {
										if (DeviceUtils.getNetworkType() != 9 && this.loadType == 2) {
											return;
										}
										if (loaded != 2 && loaded != 0) {
											continue;
										}
										cacheEntry.startDownload();
										return;
									}
								}
							}
						}
					}
				}
			}
		} catch (Throwable e) {
		}
	}

	/**
	 * Removes each map whose key equals the given string. Keys are the concatenated strings built
	 * in updateCache, so the argument must match one of those to remove anything.
	 */
	public final void removeCache(String unitId) {
		try {
			synchronized (this.cacheList) {
				if (!TextUtils.isEmpty(unitId) && this.cacheList != null && this.cacheList.size() > 0) {
					for (Map<String, CacheEntry> map : this.cacheList) {
						if (map != null) {
							for (Map.Entry<String, CacheEntry> entry : map.entrySet()) {
								if (entry != null && TextUtils.equals(entry.getKey(), unitId)) {
									this.cacheList.remove(map);
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Returns true when the entry has no download url. With readyRate 0, it returns true when the
	 * campaign has a video url. Otherwise it needs a positive total size and a downloaded share of
	 * at least readyRate percent. Each true result except the no-url case also updates the play
	 * path.
	 */
	public static boolean isProgressEnough(CacheEntry cache, int readyRate) {
		long load = cache.getDownloadedSize();
		long total = cache.getTotalSize();
		if (TextUtils.isEmpty(cache.getDownloadUrl())) {
			Logger.verbose(StringDecoder.decode("Jh0aBzASEBsWMAcBHB8fFgE"),
					StringDecoder.decode("EBsWEBglGhcWHDccBB0fHBIXUwUaFxYcUxccHRZTARYHBgEdUwcBBhY"));
			return true;
		}
		if (readyRate == 0) {
			if (cache.getCampaign() != null && !TextUtils.isEmpty(cache.getCampaign().getVideoUrl())) {
				applyCachePath(cache);
				return true;
			}
		} else if (total > 0L && load * 100L >= total * readyRate) {
			applyCachePath(cache);
			return true;
		}
		return false;
	}

	/**
	 * Only campaigns of ad type 94 or 287 get a play path, taken from getCachePath. Null entries
	 * and null campaigns are ignored.
	 */
	public static synchronized void applyCachePath(CacheEntry cache) {
		CampaignInfo campaignInfo = null;
		if (cache != null) {
			campaignInfo = cache.getCampaign();
		}

		if (campaignInfo == null) {
			return;
		}

		if (campaignInfo.getAdType() == 94 || campaignInfo.getAdType() == 287) {
			cache.setPlayPath(getCachePath(cache));
		}
	}

	/**
	 * Returns true for skip type 2, for a dynamic campaign whose url fails matchesUrlFlag, for an
	 * empty url, or when isCampaignBlocked is true. An exception in any check falls through to
	 * false.
	 */
	public static boolean checkCampaignValidity(String url, CampaignInfo c) {
		String tag = StringDecoder.decode("Jh0aBzASEBsWMAcBHB8fFgE");
		try {
			if (c.getSkipCheckTypes() != null && c.getSkipCheckTypes().size() > 0 && c.getSkipCheckTypes().contains(2)) {
				Logger.info(tag, StringDecoder.decode("OgBTHRwHUxAbFhAYUxYdFzASARdTFxwEHR8cEhdTAAcSBwYAU0lT") + url);
				return true;
			}

			if (c.isDynamic() && !CommonUtils.matchesUrlFlag(url)) {
				return true;
			}

			if (StringUtils.isEmpty(url)) {
				Logger.info(tag, StringDecoder.decode("EBsWEBg2HRcQEgEXNxwEHR8cEhdTFh0XEBIBFyYBH1MaAFMdBh8fUwEWBwYBHVMHAQYW"));
				return true;
			}

			if (isCampaignBlocked(url, c)) {
				Logger.info(tag, StringDecoder.decode("EBsWEBg2HRcQEgEXNxwEHR8cEhdTFh0XEBIBFyYBH1MXHB0WUwEWBwYBHVMHAQYW"));
				return true;
			}
		} catch (Throwable e) {
			Logger.exception(tag, e.getMessage(), e);
		}

		Logger.info(tag, StringDecoder.decode("EBsWEBg2HRcQEgEXNxwEHR8cEhdTFh0XEBIBFyYBH1MBFgcGAR1TFRIfABY"));
		return false;
	}

	/**
	 * Returns true when the campaign has ad HTML or the unitId argument is empty. Otherwise
	 * readiness comes from ResourceStateStore under a key joining this controller's unitId, the
	 * campaign id and the argument, with a fixed separator between them.
	 */
	private boolean checkResourceExists(CampaignInfo campaignInfo, String unitId) {
		if (TextUtils.isEmpty(campaignInfo.getAdHtml())) {
			String tag = StringDecoder.decode("Jh0aBzASEBsWMAcBHB8fFgE");
			Logger.verbose(tag, StringDecoder.decode("EBsWEBhTBxYeAx8SBxZTAwEWUx8cEhdT") + unitId);
			if (!TextUtils.isEmpty(unitId)) {
				ResourceStateStore store = ResourceStateStore.getInstance();
				String separator = StringDecoder.decode("LA");
				boolean hasOfferExist = store.isReady(this.unitId + separator + campaignInfo.getId() + separator + unitId);
				Logger.verbose(tag, StringDecoder.decode("EBsWEBhTBxYeAx8SBxZTmtH3lvnTm87OlfD2lvXGnM_p") + hasOfferExist);
				return hasOfferExist;
			}
		}

		return true;
	}

	/**
	 * Returns the entry under the exact key from the first map that holds it, or null.
	 */
	public final CacheEntry getCache(String key) {
		if (this.cacheList != null) {
			synchronized (this.cacheList) {
				try {
					for (Map<String, CacheEntry> cache : this.cacheList) {
						if (cache != null && cache.containsKey(key)) {
							return cache.get(key);
						}
					}
				} catch (Throwable e) {
					Logger.warn(StringDecoder.decode("Jh0aBzASEBsWMAcBHB8fFgE"),
							StringDecoder.decode("FRIaHxYXUwccUxQWB1MQEh4DEhoUHScSAAdTEQpTEBoX"));
				}
			}
		}

		return null;
	}

	/**
	 * True if any entry is in state 1. A null entry value throws, the exception is caught, and the
	 * method returns false.
	 */
	public static boolean hasLoadingCache(CopyOnWriteArrayList<Map<String, CacheEntry>> cacheList) {
		try {
			for (Map<String, CacheEntry> Caches : cacheList) {
				if (Caches != null) {
					for (Map.Entry<String, CacheEntry> entry : Caches.entrySet()) {
						if (entry.getValue().getState() == 1) {
							return true;
						}
					}
				}
			}
		} catch (Throwable e) {
			if (ExpressSettings.DEBUG) {
				e.printStackTrace();
			}
		}

		return false;
	}

	/**
	 * Prunes expired entries first. Then, for each unused entry, it installs callbacks, the ready
	 * rate, the retry count and the load status, reports entries that already have enough
	 * progress, and starts downloads that the state and needRefresh allow.
	 */
	public final void refreshCaches() {
		this.removeExpired();
		if (this.cacheList != null) {
			synchronized (this.cacheList) {
				// With no entry in state 1, the flag lets idle entries start in this pass.
				if (!hasLoadingCache(this.cacheList)) {
					this.needRefresh = true;
				}

				for (Map<String, CacheEntry> Caches : this.cacheList) {
					if (Caches != null) {
						for (Map.Entry<String, CacheEntry> entry : Caches.entrySet()) {
							CacheEntry cacheEntry = entry.getValue();
							if (cacheEntry != null && !cacheEntry.isUsed()) {
								if (this.adType == 95) {
									// For ad type 95 the flag is set again for every unused entry,
									// so clearing it further down does not hold back the next
									// entry.
									this.needRefresh = true;
								}

								final int loaded = cacheEntry.getState();
								final CampaignInfo campaignInfo = cacheEntry.getCampaign();
								// Replaces any earlier callback on each call, so events are
								// forwarded to the current listener and to the campaign's entry in
								// listenerMap.
								cacheEntry.setCallback(new CacheCallback() {
									@Override
									public final void onSuccess(String unitId) {
										if (UnitCacheController.this.listener != null) {
											UnitCacheController.this.listener.onSuccess(unitId);
										}

										if (UnitCacheController.this.listenerMap != null && UnitCacheController.this.listenerMap.size() > 0 && campaignInfo != null) {
											CacheCallback listenerFromMap = UnitCacheController.this.listenerMap.get(campaignInfo.getId());
											if (listenerFromMap != null) {
												listenerFromMap.onSuccess(unitId);
											}
										}
									}

									@Override
									public final void onFailed(String campaignId, String msg) {
										// Campaigns with skip type 0 swallow failures, so neither
										// listener hears about them.
										if (campaignInfo != null && campaignInfo.getSkipCheckTypes() != null && campaignInfo.getSkipCheckTypes().size() > 0
												&& campaignInfo.getSkipCheckTypes().contains(0)) {
											Logger.info(StringDecoder.decode("Jh0aBzASEBsWMAcBHB8fFgE"),
													StringDecoder.decode("OgBTHRwHUxAbFhAYUwUaFxYcUxccBB0fHBIXUwAHEgcGAA"));
											return;
										}

										if (UnitCacheController.this.listener != null) {
											UnitCacheController.this.listener.onFailed(campaignId, msg);
										}

										if (UnitCacheController.this.listenerMap != null && UnitCacheController.this.listenerMap.size() > 0 && campaignInfo != null) {
											CacheCallback callBack = UnitCacheController.this.listenerMap.get(campaignInfo.getId());
											if (callBack != null) {
												callBack.onFailed(campaignId, msg);
											}
										}
									}
								});
								// Ad type 1 overrides the per-campaign limit with getDefaultCount,
								// first creating a default primaryCampaign if none exists.
								int cacheLimit = this.getCacheLimit(campaignInfo);
								if (this.adType == 1) {
									if (this.primaryCampaign == null) {
										this.primaryCampaign = AdConfig2.createDefault(this.unitId);
									}

									cacheLimit = this.getDefaultCount();
								}

								cacheEntry.setReadyRate(cacheLimit);
								// The retry value comes from the VideoConfig for ad types 94, 287
								// and 95, from secondaryCampaign for 298, and from primaryCampaign
								// for 1. It stays 0 for other types or when the config is null.
								int isRetry = 0;
								if (this.adType == 94 || this.adType == 287 || this.adType == 95) {
									if (this.unitManager == null) {
										this.unitManager = UnitManager.getInstance().loadVideoConfig(AppContextHolder.getInstance().getAppId(), this.unitId, this.adType == 287);
									}

									if (this.unitManager != null) {
										isRetry = this.unitManager.getRetryDelay();
									}
								} else if (this.adType == 298) {
									if (this.secondaryCampaign == null) {
										ConfigManager.getInstance();
										this.secondaryCampaign = ConfigManager.getConfig(AppContextHolder.getInstance().getAppId(), this.unitId);
									}

									if (this.secondaryCampaign != null) {
										isRetry = this.secondaryCampaign.getRetryCount();
									}
								}

								if (this.adType == 1) {
									if (this.primaryCampaign == null) {
										ConfigManager.getInstance();
										this.primaryCampaign = ConfigManager.getConfig(AppContextHolder.getInstance().getAppId(), this.unitId);
									}

									if (this.primaryCampaign != null) {
										isRetry = this.primaryCampaign.getRetryCount();
									}
								}

								cacheEntry.setRetryCount(isRetry);
								// Defaults to 1 when the entry has no campaign.
								int whyNotLoad = 1;
								if (campaignInfo != null) {
									whyNotLoad = campaignInfo.getLoadStatus();
								}

								cacheEntry.setLoadStatus(whyNotLoad);
								Logger.warn(StringDecoder.decode("Jh0aBzASEBsWMAcBHB8fFgE"),
										StringDecoder.decode("ARYSFwosARIHFlNJUw") + cacheLimit
												+ StringDecoder.decode("UxAXLAESBxZTSVM") + isRetry
												+ StringDecoder.decode("UwUaFxYcMAcdJwoDFlNJUw") + whyNotLoad);
								// Already-sufficient entries notify the single listener only for
								// ad types 297 and 298, while the per-campaign listener is
								// notified for every type.
								if (isProgressEnough(cacheEntry, this.getCacheLimit(campaignInfo))) {
									if (this.listener != null && (this.adType == 297 || this.adType == 298)) {
										this.listener.onSuccess(campaignInfo.getVideoUrl());
									}

									if (this.listenerMap != null && this.listenerMap.size() > 0) {
										CacheCallback callBack = this.listenerMap.get(campaignInfo.getId());
										if (callBack != null && campaignInfo != null) {
											callBack.onSuccess(campaignInfo.getVideoUrl());
										}
									}
								}

								// Entries in states 1, 5 and 4 are never started here. State 2
								// always qualifies; other states qualify only while needRefresh is
								// true. For example, a state-0 entry is skipped when the flag is
								// false.
								if (loaded != 1 && loaded != 5 && loaded != 4 && (loaded == 2 || this.needRefresh)) {
									cacheEntry.setStatusListener(this.statusListener);
									// An entry that is already sufficient is restarted only for ad
									// types 94 and 287. Otherwise its download starts, and ad
									// types 1, 95 and 298 clear needRefresh so later idle entries
									// wait.
									if (isProgressEnough(cacheEntry, cacheLimit)) {
										if (this.adType == 94 || this.adType == 287) {
											cacheEntry.startDownload();
										}
									} else {
										if (this.adType == 1 || this.adType == 95) {
											this.needRefresh = false;
										}

										if (this.adType == 298) {
											this.needRefresh = false;
										}

										cacheEntry.startDownload();
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Always returns true.
	 */
	public static boolean isSupported() {
		return true;
	}

}
