/*
 * Handles a tap on an ad offer by choosing between a custom URL, a deep link, an installed app, a
 * web or in-app landing page, a plugin request or a download, based on the offer's link type and
 * the placement settings. startClick marks the controller busy and moves the work to a
 * TaskExecutor thread. There it tries the custom URL and then the deep link, may ask for APK
 * confirmation, and passes a result code to dispatchClick. dispatchClick builds the click URL,
 * stores an AdCacheEntry in AdCacheManager, resolves HTTP redirects where needed and hands a URL
 * to finishClick, which opens it. The clicking flag, the cached click entry and the RedirectCache
 * are shared across these steps, and ClickCallback events are mostly posted to the main thread
 * through InitManager.runOnMain.
 */
package com.anythink.basead.click;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.anythink.basead.download.url.resolve.DownloadUrlResolver;
import com.anythink.basead.entity.AdCacheEntry;
import com.anythink.basead.entity.AdExtraInfo;
import com.anythink.basead.model.AdStatusInfo2;
import com.anythink.basead.model.AdTrackEvent;
import com.anythink.basead.handler.OfferClickHandler;
import com.anythink.core.api.IExHandler;
import com.anythink.core.api.IOfferClickHandler;
import com.anythink.core.basead.link.DeepLinkOpener;
import com.anythink.core.basead.params.LandingPageParams;
import com.anythink.core.basead.ui.web.WebLandPageActivity;
import com.anythink.core.common.DeepLinkMonitor;
import com.anythink.core.common.ad.AbstractTrackingEntity;
import com.anythink.core.common.ad.AdKeyInfo;
import com.anythink.core.common.ad.BaseInfo;
import com.anythink.core.common.ad.LocationInfo;
import com.anythink.core.common.ad.NativeAdInfo;
import com.anythink.core.common.ad.OfferInfo;
import com.anythink.core.common.ad.PlacementSettings;
import com.anythink.core.common.ad.TrackUrlBuilder;
import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.core.common.report.StatReporter;
import com.anythink.core.common.util.AndroidUtils;
import com.anythink.core.common.util.DeviceInfo;
import com.anythink.core.common.util.UrlOpener;
import com.anythink.core.common.util.thread.TaskExecutor;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;

import strings.codec.StringDecoder;

public final class OfferClickController {
   public final String TAG;
   public Context context;
   public AbstractTrackingEntity offer;
   /**
    * Optional listener; every use checks it for null because clearCallback may remove it while a
    * click is still running on the worker thread.
    */
   public ClickCallback callback;
   public AdKeyInfo placement;
   public IOfferClickHandler clickHandler;
   /**
    * When true, dispatchClick opens the landing URL for link type 1 at once instead of waiting for
    * redirect resolution.
    */
   public boolean preferWebLanding;
   /**
    * When false (click report mode 2), sendImpression notifies action 9 only for the first click
    * of this controller's lifetime.
    */
   public boolean singleClick;
   public boolean reported;
   /**
    * Set by startClick and cleared when a click path ends; while set, further startClick calls are
    * ignored.
    */
   public boolean clicking;
   /**
    * When set, finishClick only reports and finishes, without opening anything.
    */
   public boolean fallbackMode;
   /**
    * Holds the last resolved redirect target; it is reused while isValid holds, so repeated clicks
    * skip the network round trip.
    */
   public RedirectCache redirectCache;
   public final int maxRedirects;
   public final int MODE_NORMAL;
   public final int MODE_SILENT;
   public final int MODE_DIRECT;
   public static final int TYPE_DEEP_LINK = 1;
   public static final int TYPE_WEB_PAGE = 2;
   public static final int TYPE_DOWNLOAD = 3;
   public static final int TYPE_APP_STORE = 4;
   public static final int TYPE_LANDING_PAGE = 6;
   public static final int RESULT_SUCCESS = 0;
   public static final int RESULT_OPENED = 1;
   public static final int RESULT_FALLBACK = 1;
   public static final int RESULT_FAILED = 2;
   public static final int RESULT_CANCELLED = 3;
   public static final int RESULT_REDIRECTED = 4;

   public OfferClickController(Context context, AdKeyInfo placement, AbstractTrackingEntity offer) {
      this.TAG = OfferClickController.class.getSimpleName();
      this.MODE_NORMAL = 0;
      this.MODE_SILENT = 1;
      this.MODE_DIRECT = 2;
      this.maxRedirects = 10;
      this.reported = false;
      this.offer = offer;
      this.placement = placement;
      // Keeps the application context, so the controller never holds an Activity; this is also why
      // launchApp needs the new-task flag.
      this.context = context.getApplicationContext();
      // For example, an OfferInfo under PlacementSettings whose max requests is 1 gives
      // preferWebLanding true, and a TrackUrlBuilder with status 1 also gives true; every other
      // offer type gives false.
      BaseInfo settings = placement.settings;
      boolean prefer;
      if(offer instanceof OfferInfo) {
         if(settings instanceof PlacementSettings && ((PlacementSettings)settings).getMaxRequests() == 1) {
            prefer = true;
         } else {
            prefer = false;
         }

         this.preferWebLanding = prefer;
      } else if(offer instanceof TrackUrlBuilder) {
         if(((TrackUrlBuilder)offer).getStatus() == 1) {
            prefer = true;
         } else {
            prefer = false;
         }

         this.preferWebLanding = prefer;
      } else {
         this.preferWebLanding = false;
      }

      // Copies the placement's macro value into the offer before any URL is built from it.
      this.offer.setMacroValue(placement.macroValue);
      this.clickHandler = new OfferClickHandler();
      boolean single;
      // Any click report mode other than 2 reports every click; mode 2 reports only the first.
      if(this.placement.settings.getClickReportMode() != 2) {
         single = true;
      } else {
         single = false;
      }

      this.singleClick = single;
   }

   /**
    * Fills event.extraInfo with the cached click id ("" when no cache entry exists) and notifies
    * action 23. It then opens the offer's deep link after macro substitution and returns true on
    * success, after clearing clicking and posting onPrepare (skipped when prepared is true),
    * onFinish and onResult(true). If the link fails to open it notifies action 28 or 29, depending
    * on whether the offer's package is installed, and returns false with clicking still set so the
    * caller can continue. It also returns false when there is no deep link.
    */
   private boolean tryDeepLink(AdTrackEvent event, final boolean prepared) {
      event.extraInfo = new AdExtraInfo();
      AdCacheEntry cacheEntry = this.buildClickInfo();
      AdExtraInfo extraInfo = event.extraInfo;
      String clickId = "";
      if(cacheEntry != null) {
         clickId = cacheEntry.clickId;
      }

      extraInfo.clickId = clickId;
      AdOfferHelper.notifyOfferAction(23, this.offer, event);
      if(!TextUtils.isEmpty(this.offer.getDeepLinkUrl())) {
         String template = this.offer.getDeepLinkUrl();
         String macroValue = this.placement.macroValue;
         String replacement = macroValue;
         if(macroValue == null) {
            replacement = "";
         }

         // replaceAll treats the pattern as a regex; the replacement is quoted so a '$' or '\' in
         // it is taken literally. A null macroValue becomes "".
         String deepLinkUrl = template.replaceAll(StringDecoder.decode("LwgBFgIsGhcvDg"), Matcher.quoteReplacement(replacement));
         // The monitor is told before the attempt; a failed attempt is then reported through
         // markFailed.
         DeepLinkMonitor.getInstance().markOpening(this.offer);
         if(DeepLinkOpener.open(this.context, deepLinkUrl, false)) {
            AdStatusInfo2 statusInfo = event.statusInfo;
            if(statusInfo != null) {
               statusInfo.flag = true;
            }

            this.sendImpression(event);
            // The trailing 0 marks this as a deep-link report; tryOpenCustomUrl reports with 1.
            StatReporter.reportRequestCount(this.placement, this.offer, deepLinkUrl, StringDecoder.decode("Qg"), 0);
         } else {
            DeepLinkMonitor.getInstance().markFailed(this.offer);
            if(AdOfferHelper.isPackageInstalled(this.context, this.offer.getPackageName())) {
               AdOfferHelper.notifyOfferAction(28, this.offer, event);
            } else {
               AdOfferHelper.notifyOfferAction(29, this.offer, event);
            }

            StatReporter.reportRequestCount(this.placement, this.offer, deepLinkUrl, StringDecoder.decode("Qw"), 0);
            return false;
         }

         // Cleared before the callbacks run, so a startClick issued from inside a callback is not
         // dropped by the reentry guard.
         this.clicking = false;
         InitManager.getInstance().runOnMain(new Runnable() {
            public final void run() {
               if(OfferClickController.this.callback != null) {
                  if(!prepared) {
                     OfferClickController.this.callback.onPrepare();
                  }

                  OfferClickController.this.callback.onFinish();
                  OfferClickController.this.callback.onResult(true);
               }

            }
         });
         AdOfferHelper.notifyOfferAction(24, this.offer, event);
         return true;
      } else {
         return false;
      }
   }

   /**
    * Works like tryDeepLink for the offer's custom URL, but sends no offer actions and uses no
    * DeepLinkMonitor. On success the click ends here; on failure, or with no custom URL, it
    * returns false and startClick goes on to the deep link.
    */
   private boolean tryOpenCustomUrl(AdTrackEvent event, final boolean prepared) {
      event.extraInfo = new AdExtraInfo();
      AdCacheEntry cacheEntry = this.buildClickInfo();
      AdExtraInfo extraInfo = event.extraInfo;
      String clickId = "";
      if(cacheEntry != null) {
         clickId = cacheEntry.clickId;
      }

      extraInfo.clickId = clickId;
      if(!TextUtils.isEmpty(this.offer.getCustomUrl())) {
         String template = this.offer.getCustomUrl();
         String macroValue = this.placement.macroValue;
         String replacement = macroValue;
         if(macroValue == null) {
            replacement = "";
         }

         String customUrl = template.replaceAll(StringDecoder.decode("LwgBFgIsGhcvDg"), Matcher.quoteReplacement(replacement));
         if(DeepLinkOpener.open(this.context, customUrl, false)) {
            AdStatusInfo2 statusInfo = event.statusInfo;
            if(statusInfo != null) {
               statusInfo.flag = true;
            }

            this.sendImpression(event);
            StatReporter.reportRequestCount(this.placement, this.offer, customUrl, StringDecoder.decode("Qg"), 1);
         } else {
            StatReporter.reportRequestCount(this.placement, this.offer, customUrl, StringDecoder.decode("Qw"), 1);
            return false;
         }

         this.clicking = false;
         InitManager.getInstance().runOnMain(new Runnable() {
            public final void run() {
               if(OfferClickController.this.callback != null) {
                  if(!prepared) {
                     OfferClickController.this.callback.onPrepare();
                  }

                  OfferClickController.this.callback.onFinish();
                  OfferClickController.this.callback.onResult(true);
               }

            }
         });
         return true;
      } else {
         return false;
      }
   }

   public final void setCallback(ClickCallback callback) {
      this.callback = callback;
   }

   public final AdKeyInfo getPlacement() {
      return this.placement;
   }

   public final AbstractTrackingEntity getOffer() {
      return this.offer;
   }

   public final void clearCallback() {
      this.callback = null;
   }

   /**
    * Runs the task on the main thread through InitManager, the same route the controller uses for
    * its own callbacks.
    */
   public final void post(Runnable task) {
      InitManager.getInstance().runOnMain(task);
   }

   /**
    * With singleClick true every call notifies action 9. With it false the first call sets
    * reported and notifies, and every later call is skipped because reported is never reset.
    */
   private void sendImpression(AdTrackEvent event) {
      if(this.singleClick || !this.reported) {
         this.reported = true;
         AdOfferHelper.notifyOfferAction(9, this.offer, event);
      }
   }

   public final boolean isClicking() {
      return this.clicking;
   }

   /**
    * Does nothing while a click is running. The work runs on a background thread because
    * resolveRedirect makes blocking network calls. result is 0 when deep-link mode 2 skips the
    * deep link, 1 when the deep link opened and 2 when it failed.
    */
   public final void startClick(final AdTrackEvent event) {
      if(!this.clicking) {
         this.clicking = true;
         this.fallbackMode = false;
         TaskExecutor.getInstance().execute(new Runnable() {
            public final void run() {
               if(!OfferClickController.this.tryOpenCustomUrl(event, false)) {
                  int result;
                  if(OfferClickController.this.placement.settings.getDeepLinkMode() != 2) {
                     if(OfferClickController.this.tryDeepLink(event, false)) {
                        result = 1;
                     } else {
                        result = 2;
                     }
                  } else {
                     result = 0;
                  }

                  // An opened deep link ends the click only in deep-link mode 1. For example, in
                  // mode 0 a successful deep link gives result 1: dispatchClick still builds and
                  // caches the click URL and resolves redirects, but finishClick returns at once.
                  if(result != 1 || OfferClickController.this.placement.settings.getDeepLinkMode() != 1) {
                     IExHandler handler = InitManager.getInstance().loadExHandler();
                     // The confirmation dialog is used only for link type 4 with APK confirm mode
                     // 1, an available handler and no opened deep link. Confirming continues as if
                     // there were no dialog.
                     if(OfferClickController.this.offer.getLinkType() == 4 && 1 == OfferClickController.this.placement.settings.getApkConfirmMode() && handler != null && result != 1) {
                        Context context = OfferClickController.this.context;
                        AbstractTrackingEntity offer = OfferClickController.this.offer;
                        AdKeyInfo placement = OfferClickController.this.placement;
                        final int confirmedResult = result;
                        handler.openApkConfirmDialog(context, offer, placement, new ApkConfirmCallback() {
                           public final void onConfirm() {
                              OfferClickController.this.dispatchClick(confirmedResult, event);
                           }

                           // Cancelling frees the controller and reports a failed result followed
                           // by onFinish on the main thread.
                           public final void onCancel() {
                              OfferClickController.this.clicking = false;
                              InitManager.getInstance().runOnMain(new Runnable() {
                                 public final void run() {
                                    if(OfferClickController.this.callback != null) {
                                       OfferClickController.this.callback.onResult(false);
                                       OfferClickController.this.callback.onFinish();
                                    }

                                 }
                              });
                           }
                        });
                     } else {
                        OfferClickController.this.dispatchClick(result, event);
                     }
                  }
               }

            }
         });
      }
   }

   /**
    * Returns null when AdCacheManager holds nothing under the offer's cache group and key; callers
    * then use "" as the click id.
    */
   private AdCacheEntry buildClickInfo() {
      return (AdCacheEntry) AdCacheManager.getInstance().getCache(this.offer.getCacheGroup(), this.offer.getCacheKey());
   }

   /**
    * 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, needed to start an activity from a non-Activity
    * context. Returns false when the package has no launch intent or the launch throws.
    */
   public static boolean launchApp(Context context, String packageName) {
      try {
         Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
         if(launchIntent != null) {
            launchIntent.setFlags(268435456);
            context.startActivity(launchIntent);
            return true;
         }
      } catch (Throwable e) {
         e.printStackTrace();
      }

      return false;
   }

   /**
    * Posts onPrepare unless the deep link already opened (result 1). It builds the click URL,
    * saves an AdCacheEntry so buildClickInfo sees it, then picks the URL for finishClick by link
    * type. Types 2 and 3 resolve redirects only for download offers that also have a deep link.
    * Type 4 resolves through DownloadUrlResolver and the redirect cache. Type 1 resolves
    * http-style URLs, optionally opening the landing page first. Other types use the click URL as
    * built.
    */
   private void dispatchClick(int result, AdTrackEvent event) {
      boolean continueClick = true;
      if(result != 1) {
         InitManager.getInstance().runOnMain(new Runnable() {
            public final void run() {
               if(OfferClickController.this.callback != null) {
                  OfferClickController.this.callback.onPrepare();
               }

            }
         });
      }

      String rawClickUrl = this.offer.getClickUrl();
      String resolvedUrl = "";
      String template = "";
      // A null click URL is treated as "", so substitution and ClickUrlBuilder always get a
      // string.
      if(rawClickUrl != null) {
         template = this.offer.getClickUrl();
      }

      String macroValue = this.placement.macroValue;
      String replacement = macroValue;
      if(macroValue == null) {
         replacement = "";
      }

      // The macro pattern is replaced with the quoted macro value, then ClickUrlBuilder adds event
      // data and the current time.
      String clickUrl = ClickUrlBuilder.build(template.replaceAll(StringDecoder.decode("LwgBFgIsGhcvDg"), Matcher.quoteReplacement(replacement)), event, System.currentTimeMillis());
      AdCacheEntry cacheEntry;
      // Download offers of link type 4 start with an empty click URL, which makes the branch below
      // resolve one through DownloadUrlResolver.
      if(this.isDownloadOffer() && this.offer.getLinkType() == 4) {
         cacheEntry = new AdCacheEntry("", "", "");
      } else {
         cacheEntry = new AdCacheEntry(clickUrl, "", "");
      }

      // Saved at once, so the entry exists even if redirect resolution below takes long or fails;
      // later saves overwrite it under the same key.
      this.saveClickResult(cacheEntry);
      int linkType = this.offer.getLinkType();
      if(linkType != 1) {
         if(linkType == 2 || linkType == 3) {
            if(this.isDownloadOffer() && !TextUtils.isEmpty(this.offer.getDeepLinkUrl())) {
               resolvedUrl = this.resolveRedirect(clickUrl);
               // The click id is taken from the resolved URL and stored with it, so later
               // buildClickInfo calls return it.
               String clickId = DownloadUrlResolver.extractClickId(resolvedUrl);
               cacheEntry.finalUrl = resolvedUrl;
               cacheEntry.clickId = clickId;
               this.saveClickResult(cacheEntry);
            }

            this.finishClick(TextUtils.isEmpty(resolvedUrl) ? cacheEntry.clickUrl : resolvedUrl, result, event);
            return;
         }

         if(linkType == 4) {
            // If DownloadUrlResolver returns null, clickUrl stays "". resolveRedirect("") then
            // fails on the empty URL and returns "", and finishClick falls back to the landing
            // URL.
            if(this.isDownloadOffer() && TextUtils.isEmpty(cacheEntry.clickUrl)) {
               AdCacheEntry resolvedEntry = DownloadUrlResolver.resolve(this.placement, this.offer, clickUrl);
               if(resolvedEntry != null) {
                  cacheEntry.clickUrl = resolvedEntry.clickUrl;
                  cacheEntry.clickId = resolvedEntry.clickId;
               }
            }

            RedirectCache cache = this.redirectCache;
            String finalUrl;
            if(cache != null && cache.isValid()) {
               finalUrl = this.redirectCache.url;
            } else {
               finalUrl = this.resolveRedirect(cacheEntry.clickUrl);
               if(!TextUtils.isEmpty(finalUrl)) {
                  this.cacheRedirect(finalUrl);
               }
            }

            cacheEntry.finalUrl = finalUrl;
            this.saveClickResult(cacheEntry);
            if(TextUtils.isEmpty(finalUrl)) {
               finalUrl = cacheEntry.clickUrl;
            } else {
               // Marks that the download URL was really resolved; finishClick then asks the
               // handler for the download type, and openFallback tries startOfferClick.
               event.resolvedDownload = true;
            }

            this.finishClick(finalUrl, result, event);
            return;
         }

         // Link types other than 1 to 4 reach here with resolvedUrl still "", so the built click
         // URL is used.
         this.finishClick(TextUtils.isEmpty(resolvedUrl) ? cacheEntry.clickUrl : resolvedUrl, result, event);
      } else {
         // Click URLs without this prefix are opened directly with no redirect resolution.
         if(!clickUrl.startsWith(StringDecoder.decode("GwcHAw"))) {
            this.finishClick(clickUrl, result, event);
            return;
         }

         RedirectCache cache = this.redirectCache;
         boolean cached;
         if(cache != null && cache.isValid()) {
            cached = true;
         } else {
            cached = false;
         }

         // open the landing page right away; the redirect is still resolved and cached below
         if(this.preferWebLanding) {
            String landingUrl = this.offer.getLandingUrl();
            if(cached) {
               landingUrl = this.redirectCache.url;
            }

            if(!TextUtils.isEmpty(landingUrl)) {
               this.finishClick(landingUrl, result, event);
               continueClick = false;
            }
         }

         // The redirect is resolved even when the landing page has already been opened, so a later
         // click within the cache time can reuse it.
         String finalUrl;
         if(cached) {
            finalUrl = this.redirectCache.url;
         } else {
            finalUrl = this.resolveRedirect(clickUrl);
            if(!TextUtils.isEmpty(finalUrl)) {
               this.cacheRedirect(finalUrl);
            }
         }

         if(continueClick) {
            this.finishClick(TextUtils.isEmpty(finalUrl) ? cacheEntry.clickUrl : finalUrl, result, event);
         }
      }
   }

   // Follows up to 10 redirects manually and returns the final location, or "" on failure.
   private String resolveRedirect(String url) {
      boolean stopRedirect = false;
      String current = url;

      for(int i = 0; i < 10; ++i) {
         HttpURLConnection connection = null;

         try {
            connection = (HttpURLConnection)(new URL(current)).openConnection();
            connection.setRequestMethod(StringDecoder.decode("NDYn"));
            connection.setInstanceFollowRedirects(false);
            // The build-info User-Agent header is added only when event 9 is enabled in the
            // placement settings.
            if(this.placement.settings != null && AdOfferHelper.isEventEnabled(9, this.placement.settings)) {
               String userAgent = DeviceInfo.getBuildInfo();
               if(!TextUtils.isEmpty(userAgent)) {
                  connection.addRequestProperty(StringDecoder.decode("JgAWAV4yFBYdBw"), userAgent);
               }
            }

            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.connect();
            int responseCode = connection.getResponseCode();
            if(responseCode == 302 || responseCode == 301 || responseCode == 307) {
               current = connection.getHeaderField(StringDecoder.decode("PxwQEgcaHB0"));
               // The walk continues only when the new location is not a final URL for
               // DeepLinkOpener, lacks the decoded marker and starts with the decoded prefix.
               if(!DeepLinkOpener.isFinalUrl(current) && !current.contains(StringDecoder.decode("XRIDGA")) && current.startsWith(StringDecoder.decode("GwcHAw"))) {
                  connection.disconnect();
                  continue;
               }

               stopRedirect = true;
            }

            // Any status other than 200 that did not stop on a redirect is reported with the
            // original and current URLs, and gives "".
            if(!stopRedirect && responseCode != 200) {
               StatReporter.reportRequestDetail(this.placement, this.offer, url, current, String.valueOf(responseCode), "");
               return "";
            }

            return current;
         } catch (Exception e) {
            // Errors such as a malformed or empty URL, a timeout or an I/O failure are reported
            // and give "".
            StatReporter.reportRequestDetail(this.placement, this.offer, url, current, "", e.getMessage());
            return "";
         } finally {
            if(connection != null) {
               connection.disconnect();
            }
         }
      }

      // Reached only when all 10 hops redirect onward; the caller then falls back to the
      // unresolved URL.
      return "";
   }

   /**
    * Opens the chosen URL according to the offer's link type. When the deep link already opened
    * (result 1) it does nothing, because tryDeepLink has already finished the click.
    */
   private void finishClick(String url, int result, AdTrackEvent event) {
      boolean isDeepLink = true;
      if(result == 1) {
         return;
      }

      if(this.fallbackMode) {
         this.clicking = false;
         if(!TextUtils.isEmpty(this.offer.getCustomUrl()) || !TextUtils.isEmpty(this.offer.getDeepLinkUrl())) {
            ClickCallback callback = this.callback;
            if(callback != null) {
               // Called directly on the current thread, unlike the posted callbacks.
               callback.onResult(false);
            }
         }

         this.sendImpression(event);
         InitManager.getInstance().runOnMain(new Runnable() {
            public final void run() {
               if(OfferClickController.this.callback != null) {
                  OfferClickController.this.callback.onFinish();
               }

            }
         });
         return;
      }

      // Result 0 means startClick skipped the deep link; it is tried here with prepared true
      // because dispatchClick has already posted onPrepare.
      if(result == 0 && this.tryDeepLink(event, true)) {
         return;
      }

      if(!TextUtils.isEmpty(this.offer.getCustomUrl()) || !TextUtils.isEmpty(this.offer.getDeepLinkUrl())) {
         ClickCallback callback = this.callback;
         if(callback != null) {
            callback.onResult(false);
         }
      }

      // For link types 1 and 4 an installed app is launched first; on success the status mode
      // becomes 5 and the click ends without opening any URL.
      if(!TextUtils.isEmpty(this.offer.getPackageName()) && (this.offer.getLinkType() == 1 || this.offer.getLinkType() == 4)) {
         boolean launched = launchApp(this.context, this.offer.getPackageName());
         event.extraInfo = new AdExtraInfo();
         AdCacheEntry cacheEntry = this.buildClickInfo();
         AdExtraInfo extraInfo = event.extraInfo;
         String clickId = "";
         if(cacheEntry != null) {
            clickId = cacheEntry.clickId;
         }

         extraInfo.clickId = clickId;
         AdStatusInfo2 statusInfo = event.statusInfo;
         if(statusInfo != null) {
            statusInfo.mode = launched ? 5 : statusInfo.mode;
         }

         if(launched) {
            this.sendImpression(event);
            AdOfferHelper.notifyOfferAction(25, this.offer, event);
            this.clicking = false;
            InitManager.getInstance().runOnMain(new Runnable() {
               public final void run() {
                  if(OfferClickController.this.callback != null) {
                     OfferClickController.this.callback.onFinish();
                  }

               }
            });
            return;
         }

         AdOfferHelper.notifyOfferAction(26, this.offer, event);
      }

      // For downloads the mode comes from the handler when the URL was resolved (kept as is when
      // no handler exists), and is 3 otherwise.
      if(event.statusInfo != null && this.offer.getLinkType() == 4) {
         if(event.resolvedDownload) {
            IExHandler handler = InitManager.getInstance().loadExHandler();
            AdStatusInfo2 statusInfo = event.statusInfo;
            statusInfo.mode = handler != null ? handler.checkDownloadType(this.offer, this.placement) : statusInfo.mode;
         } else {
            event.statusInfo.mode = 3;
         }
      }

      this.sendImpression(event);
      String targetUrl;
      // An empty URL falls back to the landing URL; if both are empty a toast is shown and the
      // click ends.
      if(TextUtils.isEmpty(url)) {
         targetUrl = this.offer.getLandingUrl();
      } else {
         targetUrl = url;
      }

      if(TextUtils.isEmpty(targetUrl)) {
         Log.e(StringDecoder.decode("Eh0KBxsaHRg"), StringDecoder.decode("PBUVFgFTEB8aEBhTARYABh8HUxoAUx0GHx9d"));
         InitManager.getInstance().runOnMain(new Runnable() {
            public final void run() {
               boolean noClickUrl;
               // If reading the click URL throws, no toast is shown.
               try {
                  noClickUrl = TextUtils.isEmpty(OfferClickController.this.offer.getClickUrl());
               } catch (Throwable e) {
                  return;
               }

               String resourceType = StringDecoder.decode("AAcBGh0U");
               try {
                  // The toast resource depends on whether the offer has a click URL at all.
                  if(noClickUrl) {
                     Toast.makeText(OfferClickController.this.context, AndroidUtils.getResourceId(OfferClickController.this.context, StringDecoder.decode("ERIAFhIXLBAfGhAYLBYeAwcK"), resourceType), Toast.LENGTH_SHORT).show();
                     return;
                  }

                  Toast.makeText(OfferClickController.this.context, AndroidUtils.getResourceId(OfferClickController.this.context, StringDecoder.decode("ERIAFhIXLBAfGhAYLBUSGh8"), resourceType), Toast.LENGTH_SHORT).show();
               } catch (Throwable e) {
                  // a failing toast is ignored
               }
            }
         });
         this.clicking = false;
         InitManager.getInstance().runOnMain(new Runnable() {
            public final void run() {
               if(OfferClickController.this.callback != null) {
                  OfferClickController.this.callback.onFinish();
               }

            }
         });
         return;
      }

      // Type 2 opens through UrlOpener and type 3 in WebLandPageActivity. Type 4 goes to
      // openFallback. Type 6 tries the plugin and falls back to WebLandPageActivity. Other types
      // follow landing page type 2 (in-app) or open through UrlOpener.
      int linkType = this.offer.getLinkType();
      if(linkType != 1) {
         if(linkType != 2) {
            if(linkType != 3) {
               if(linkType != 4) {
                  if(linkType != 6) {
                     if(this.placement.settings.getLandingPageType() == 2) {
                        LandingPageParams params = new LandingPageParams();
                        params.offer = this.offer;
                        params.adKeyInfo = this.placement;
                        params.url = targetUrl;
                        params.clickHandler = this.clickHandler;
                        WebLandPageActivity.start(this.context, params);
                     } else {
                        UrlOpener.openUrl(this.context, targetUrl);
                     }
                  } else if(!this.tryOpenFromPlugin()) {
                     LandingPageParams params = new LandingPageParams();
                     params.offer = this.offer;
                     params.adKeyInfo = this.placement;
                     params.url = targetUrl;
                     params.clickHandler = this.clickHandler;
                     WebLandPageActivity.start(this.context, params);
                  }
               } else {
                  this.openFallback(targetUrl, event);
               }
            } else {
               LandingPageParams params = new LandingPageParams();
               params.offer = this.offer;
               params.adKeyInfo = this.placement;
               params.url = targetUrl;
               params.clickHandler = this.clickHandler;
               WebLandPageActivity.start(this.context, params);
            }
         } else {
            UrlOpener.openUrl(this.context, targetUrl);
         }
      } else {
         // URLs with the decoded prefix, or null, are opened as plain links; others as deep links.
         if(targetUrl == null || targetUrl.startsWith(StringDecoder.decode("GwcHAw"))) {
            isDeepLink = false;
         }

         // Only a failed plain link falls back to a page; a failed deep link opens nothing
         // further.
         if(!DeepLinkOpener.open(this.context, targetUrl, isDeepLink) && !isDeepLink) {
            if(this.placement.settings.getLandingPageType() == 2) {
               LandingPageParams params = new LandingPageParams();
               params.offer = this.offer;
               params.adKeyInfo = this.placement;
               params.url = targetUrl;
               params.clickHandler = this.clickHandler;
               WebLandPageActivity.start(this.context, params);
            } else {
               UrlOpener.openUrl(this.context, targetUrl);
            }
         }
      }

      // Every path that opens a target ends here, freeing the controller and posting onFinish.
      this.clicking = false;
      InitManager.getInstance().runOnMain(new Runnable() {
         public final void run() {
            if(OfferClickController.this.callback != null) {
               OfferClickController.this.callback.onFinish();
            }

         }
      });
   }

   /**
    * Returns true only when a request was sent through the vendor object. Each failed precondition
    * is reported with its own code: 5 for an empty channel, 3 and 1 for the two device switches, 4
    * for a missing target name or path, 2 for a reflection failure and 0 for success.
    */
   private boolean tryOpenFromPlugin() {
      LocationInfo info = InitManager.getInstance().getDeviceInfo();
      boolean secondaryEnabled;
      if(info.getSecondarySwitch() == 1) {
         secondaryEnabled = true;
      } else {
         secondaryEnabled = false;
      }

      boolean primaryEnabled;
      if(info.getPrimarySwitch() == 1) {
         primaryEnabled = true;
      } else {
         primaryEnabled = false;
      }

      String channel = DeviceInfo.getChannel();
      if(TextUtils.isEmpty(channel)) {
         StatReporter.reportRequestResult(this.placement, this.offer, 5);
         return false;
      } else if(!secondaryEnabled) {
         StatReporter.reportRequestResult(this.placement, this.offer, 3);
         return false;
      } else if(!primaryEnabled) {
         StatReporter.reportRequestResult(this.placement, this.offer, 1);
         return false;
      } else {
         String targetName = this.offer.getTargetName();
         String targetPath = this.offer.getTargetPath();
         if(!TextUtils.isEmpty(targetName) && !TextUtils.isEmpty(targetPath)) {
            try {
               // The request object is built and sent entirely by reflection, with its fields set
               // from the offer's target name and path and from a static constant. Any missing
               // class, field or method ends in the catch below.
               Object vendorApi = DeviceInfo.createVendorObject(channel);
               // the request is built and sent through reflection
               Class<?> requestClass = Class.forName(StringDecoder.decode("EBweXQcWHRAWHQddHh5dHAMWHQAXGF0eHBcWHxEaCV0kKz8SBh0QGz4aHRojARwUARIeVyEWAg"));
               Object request = requestClass.newInstance();
               requestClass.getField(StringDecoder.decode("BgAWAT0SHhY")).set(request, targetName);
               requestClass.getField(StringDecoder.decode("AxIHGw")).set(request, targetPath);
               requestClass.getField(StringDecoder.decode("HhodGgMBHBQBEh4nCgMW")).set(request, requestClass.getField(StringDecoder.decode("Pjo9OiMnPDQhMj4sJyojNiwhNj82MiA2")).get(null));
               Class.forName(StringDecoder.decode("EBweXQcWHRAWHQddHh5dHAMWHQAXGF0cAxYdEgMaXTokKzIjOg")).getMethod(StringDecoder.decode("ABYdFyEWAg"), Class.forName(StringDecoder.decode("EBweXQcWHRAWHQddHh5dHAMWHQAXGF0eHBcWHxESABZdMRIAFiEWAg"))).invoke(vendorApi, request);
               StatReporter.reportRequestResult(this.placement, this.offer, 0);
               return true;
            } catch (Throwable e) {
               AdKeyInfo placement = this.placement;
               AbstractTrackingEntity offer = this.offer;
               e.getMessage();
               StatReporter.reportRequestResult(placement, offer, 2);
               return false;
            }
         } else {
            StatReporter.reportRequestResult(this.placement, this.offer, 4);
            return false;
         }
      }
   }

   private void markFallback() {
      this.fallbackMode = true;
   }

   /**
    * For resolved downloads with a URL, AdOfferHelper.startOfferClick is tried with the cached
    * click entry; when it returns false, or the download was not resolved, the URL opens through
    * UrlOpener.
    */
   private void openFallback(String url, AdTrackEvent event) {
      if(event.resolvedDownload) {
         if(TextUtils.isEmpty(url)) {
            UrlOpener.openUrl(this.context, url);
            return;
         }

         if(AdOfferHelper.startOfferClick(this.context, this.placement, this.offer, this.buildClickInfo(), url, new ActivityAwareCallback())) {
            return;
         }
      }

      UrlOpener.openUrl(this.context, url);
   }

   /**
    * True when the offer type, or for NativeAdInfo the native offer type, is 42.
    */
   private boolean isDownloadOffer() {
      return this.offer.getOfferType() == 42 || this.offer instanceof NativeAdInfo && ((NativeAdInfo)this.offer).getNativeOfferType() == 42;
   }

   /**
    * Replaces any earlier entry stored under the offer's cache group and key.
    */
   private void saveClickResult(AdCacheEntry cacheEntry) {
      AdCacheManager.getInstance().putCache(this.offer.getCacheGroup(), this.offer.getCacheKey(), cacheEntry);
   }

   /**
    * Synchronized so the lazy creation and the three field writes are not interleaved with another
    * call on this controller.
    */
   private synchronized void cacheRedirect(String url) {
      if(this.redirectCache == null) {
         this.redirectCache = new RedirectCache();
      }

      this.redirectCache.url = url;
      // The cache lifetime comes from the placement's redirect cache time.
      this.redirectCache.maxAgeMillis = this.placement.settings.getRedirectCacheTime();
      this.redirectCache.savedAt = System.currentTimeMillis();
   }

   public static final class RedirectCache {
      public String url;
      public long maxAgeMillis;
      public long savedAt;

      /**
       * For example, savedAt 1000 and maxAgeMillis 5000 stay valid up to and including time 6000.
       * A max age of 0 holds only within the same millisecond, and a negative one never holds.
       */
      public final boolean isValid() {
         return System.currentTimeMillis() - this.savedAt <= this.maxAgeMillis;
      }
   }

   /**
    * onPrepare comes before a non-deep-link target opens. onFinish marks the end of a click.
    * onResult tells whether the custom URL or deep link opened.
    */
   public interface ClickCallback {
      void onPrepare();

      void onFinish();

      void onResult(boolean success);
   }
}
