/*
 * Runs one ad load request for a unit while holding the shared loader's lock, and decides step by
 * step whether to stop early, reuse what is already loaded, report an error or ask the cache
 * manager for a fresh response. The loader is the shared state: its busy and loading flags, state,
 * error counter and timing records are read and written here, and later by ResultCallback and
 * ResultRunnable. The config's loadStep decides which early exits apply. When a request is sent, a
 * ResultCallback carries this runnable, the offer info, the request id and the cached response's
 * unit id on to the next stage.
 */
package com.anythink.core.common;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.anythink.core.api.AdError;
import com.anythink.core.api.ErrorCode;
import com.anythink.core.config.AdCacheManager;
import com.anythink.core.config.AdResponse;
import com.anythink.core.common.ad.AdOfferInfo;
import com.anythink.core.common.diagnostic.AdNetworkRegistry;
import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.core.common.report.EventDispatcher;
import com.anythink.core.common.util.AdInfoHelper;
import com.anythink.core.common.util.AdUtils;
import com.anythink.core.common.util.AndroidUtils;
import com.anythink.core.cap.ShowCountCache;

import java.util.Map;

import strings.codec.StringDecoder;

public final class LoadRunnable implements Runnable {

  /**
   * Shared loader; run() holds its monitor throughout, so these checks and flag updates cannot
   * interleave with ResultRunnable, which locks the same object.
   */
  public final BaseAdLoader loader;
  public final LoadConfig config;
  public final String unitId;
  public final AdNetworkRegistry adListener;
  public final Context context;
  /**
   * Only the first element is read, as the source order for the offer info, so an empty array
   * would throw.
   */
  public final int[] sourceOrder;
  public final String placementId;
  public final Map extras;

  public LoadRunnable(BaseAdLoader loader, LoadConfig config, String unitId, AdNetworkRegistry registry, Context context, int[] sourceOrder, String placementId, Map extras) {
    this.loader = loader;
    this.config = config;
    this.unitId = unitId;
    this.adListener = registry;
    this.context = context;
    this.sourceOrder = sourceOrder;
    this.placementId = placementId;
    this.extras = extras;
  }

  @Override
  public final void run() {

    synchronized (loader) {
      // A busy loader stops every step except 0; step 0 goes on to the cache checks and is stopped
      // by the later busy check instead.
      if (loader.isBusy() && config.loadStep != 0) {
        return;
      }
      if (!loader.hasUnitId() && config.loadStep == 5) {
        return;
      }

      /**
       * 已经有缓存了，则直接返回
       */
      if (loader.isReadyInternal() && config.loadStep == 0) {
        Log.e(StringDecoder.decode("Eh0KBxsaHRg"), StringDecoder.decode("Ix8SEBYeFh0HOhdb") + unitId + StringDecoder.decode("WlMHGxZTHxwSF1MSAxpTEBIfHwBTEgEWUx0cB1MSHx8cBBYXUxodUzIGBxxeHxwSF1MeHBcW"));
        return;
      }

      // The listener registration and the hookup below happen before the validity checks, so they
      // stay in place even when this run is rejected.
      loader.addListener(adListener);

      config.listener = loader.loadListener;

      /**
       * 更新计数
       */
      if (config.loadStep != 4) {
        loader.errorType = 1;
      } else {
        loader.errorType += 1;
      }

      loader.onReset();

      InitManager.getInstance().saveSetting(context, InitManager.getInstance().getAppId(), InitManager.getInstance().getAppKey());

      // Each run gets a new id, which is stored in the config and passed on to preloading, the
      // offer info and the result callback.
      String requestId = AdUtils.generateUniqueId(context);
      config.requestId = requestId;

      loader.preloadAd(config.requestId, adListener);

      Context requestContext = InitManager.getInstance().getContext();
      // A missing SDK context, app id or app key, or an empty unit id, ends the run with a failure
      // and clears loading; the values are logged only in debug mode.
      if (requestContext == null
          || TextUtils.isEmpty(InitManager.getInstance().getAppId())
          || TextUtils.isEmpty(InitManager.getInstance().getAppKey())
          || AndroidUtils.isEmpty(unitId)) {
        AdError errorCode = ErrorCode.getErrorCode(StringDecoder.decode("QENDQQ"), "", "");
        loader.notifyLoadFail(errorCode);

        if (InitManager.getInstance().isDebugMode()) {
          Log.e(
              StringDecoder.decode("Eh0KBxsaHRg"),
              StringDecoder.decode("Ix8WEgAWUxAbFhAYUwcbFgAWUwMSARIeAFMaHVMKHAYBUxAcFxZTWzIDAzoXSVM") + InitManager.getInstance().getAppId()
                  + StringDecoder.decode("X1MyAwM4FgpJUw") + InitManager.getInstance().getAppKey()
                  + StringDecoder.decode("X1MjHxIQFh4WHQc6F0lT") + unitId
                  + StringDecoder.decode("Wg")
          );
        }
        loader.loading = false;
        return;
      }

      // Bidding loaders stop here after logging, so this runnable sends them no request.
      if (loader.supportsBidding()) {
        Log.i(StringDecoder.decode("Eh0KBxsaHRg"), StringDecoder.decode("Ix8SEBYeFh0HWw") + unitId + StringDecoder.decode("WlMaAFMfHBIXGh0UXQ"));

        return;
      }

      final Context appContext = context.getApplicationContext();

      String appId = InitManager.getInstance().getAppId();
      String appKey = InitManager.getInstance().getAppKey();
      boolean isCheckTracking = InitManager.getInstance().isDebuggerReady();

      // When the debugger is ready, the cached response is skipped, so the ad type becomes -1 and
      // the previous unit id is "".
      AdResponse response = isCheckTracking ? null : AdCacheManager.getInstance(appContext).loadAd(unitId);
      String oldUnitId = response != null ? response.getUnitId() : "";

      AdOfferInfo offerInfo = AdInfoHelper.createAdInfo(
          requestId,
          unitId,
          "",
          response,
          "",
          response != null ? response.getAdType() : -1,
          config.loadStep,
          sourceOrder[0],
          config.extras
      );

      offerInfo.setPlacementId(placementId);
      if (extras != null) {
        offerInfo.setExtras(extras);
      }

      // With no cached response but extra data or an extra object in the config, tryLoad gets the
      // first chance; if it succeeds, a request with no callback is still sent and the run ends,
      // otherwise the normal path continues.
      if (response == null && !isCheckTracking && (!TextUtils.isEmpty(config.extraData) || config.extraObject != null)) {
        Log.i(StringDecoder.decode("Eh0KBxsaHRg"), StringDecoder.decode("ARYCBhYAB1MXFhUSBh8HUxIXABwGARAWUxUcAVMAAx8SABtd"));
        if (loader.tryLoad(unitId, requestId, config, adListener)) {
          AdCacheManager.getInstance(context).requestAd(null, appId, appKey, unitId, config.extras, null);
          return;
        }
      }
      // In state 1, with an unexpired loader and a cached ad, the loaded ad is reused: the request
      // id is marked used, success is reported, and events 10 and 12 go out with state 4 and ready
      // false.
      if (loader.state == 1) {
        if (!loader.isExpired() && AdCacheStore.getInstance().getCachedAd(context, unitId) != null) {
          // already has load ad in running
          AdCacheManager2.getInstance().markUsed(unitId, requestId);

          loader.notifyAdLoaded();

          offerInfo.setReady(false);
          offerInfo.setState(4);
          EventDispatcher.getInstance(appContext).dispatch(10, offerInfo);
          EventDispatcher.getInstance(appContext).dispatch(12, offerInfo);

          loader.loading = false;
          return;
        }
      }


      //缓存时长内直接返回失败
      if (response != null && BaseAdLoader.isTimeRecorded(loader)) {
        long requestTime = System.currentTimeMillis() - BaseAdLoader.getRequestTime(loader);
        if (requestTime > 0 && requestTime < response.getCacheDuration()) {
          //还没到总体缓存时长
          AdError errorCode = ErrorCode.getErrorCode(StringDecoder.decode("QUNDSw"), "", "");
          offerInfo.setState(7);
          BaseAdLoader.reportLoadError(loader, !BaseAdLoader.isLoaded(loader), offerInfo, new LoadException(errorCode, errorCode.printStackTrace()));

          BaseAdLoader.setLoaded(loader, true);
          return;
        }
      }

      // Timing records and the loaded flag are cleared before the cap check, so a capped run also
      // leaves them cleared.
      BaseAdLoader.resetTimeRecorded(loader);
      BaseAdLoader.resetRequestTime(loader);
      BaseAdLoader.setLoaded(loader, false);

      if (response != null && ShowCountCache.getInstance().isCapped(appContext, unitId, response)) {
        AdError errorCode = ErrorCode.getErrorCode(StringDecoder.decode("QUNDSg"), "", "");
        offerInfo.setState(8);
        BaseAdLoader.reportLoadError(loader, true, offerInfo, new LoadException(errorCode, errorCode.printStackTrace()));

        return;
      }

      // Only step 0 can reach here while busy, since the first check already returned for the
      // other steps.
      if (loader.isBusy()) {
        Log.i(StringDecoder.decode("Eh0KBxsaHRg"), StringDecoder.decode("Ix8SEBYeFh0HWw") + unitId + StringDecoder.decode("WlMaAFMfHBIXGh0UXQ"));
        return;
      }

      // Set before the request goes out; ResultRunnable and the failure paths clear it again.
      loader.loading = true;

      for (Object item : loader.loaders.values()) {
        BaseAdLoader2 baseAdLoader = (BaseAdLoader2) item;
        baseAdLoader.markPrepared();
      }

      // The cached response, which may be null, goes with the request so the callback can compare
      // unit ids.
      AdCacheManager.getInstance(context).requestAd(response, appId, appKey, unitId, config.extras, new ResultCallback(this, offerInfo, appContext, requestId, oldUnitId));
    }
  }
}
