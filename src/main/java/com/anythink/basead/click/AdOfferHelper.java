/*
 * Helpers around an ad offer's click and tracking: startOfferClick hands a click to an optional
 * external handler, notifyOfferAction sends tracking requests for an event type code, and the rest
 * answer switch, install and launch questions. Tracking goes through TrackingRequest for
 * TrackUrlBuilder entities and through OfferTracker for all other entities, and type 21 also runs
 * the install check in trackInstallState. DirectOfferInfo entities clicked through the handler are
 * stored in AdEventDispatcher under their offer key.
 */
package com.anythink.basead.click;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.anythink.basead.model.AdTrackEvent;
import com.anythink.basead.model.ClickInfo;
import com.anythink.basead.request.TrackingRequest;
import com.anythink.basead.request.UrlRequest;
import com.anythink.core.api.IExHandler;
import com.anythink.core.basead.launch.UriLauncher;
import com.anythink.core.common.ad.AbstractTrackingEntity;
import com.anythink.core.common.ad.AdKeyInfo;
import com.anythink.core.common.ad.BaseInfo;
import com.anythink.core.common.ad.DirectOfferInfo;
import com.anythink.core.common.ad.ExtAdInfo;
import com.anythink.core.common.ad.PlacementSettings;
import com.anythink.core.common.ad.TrackUrlBuilder;
import com.anythink.core.common.cache.EventTracker;
import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.core.common.http.RequestCallback;
import com.anythink.core.common.listener.AdStateListener;
import com.anythink.core.common.util.AndroidUtils;
import com.anythink.core.common.util.thread.TaskExecutor;

import strings.codec.StringDecoder;

public final class AdOfferHelper {

    /* Event type codes. */
    public static final int EVENT_TYPE_1 = 1;
    public static final int EVENT_TYPE_2 = 2;
    public static final int EVENT_TYPE_3 = 3;
    public static final int EVENT_TYPE_4 = 4;
    public static final int EVENT_TYPE_5 = 5;
    public static final int EVENT_TYPE_6 = 6;
    public static final int EVENT_TYPE_7 = 7;
    public static final int EVENT_TYPE_8 = 8;
    public static final int EVENT_TYPE_9 = 9;
    public static final int EVENT_TYPE_10 = 10;
    public static final int EVENT_TYPE_11 = 11;
    public static final int EVENT_TYPE_12 = 12;
    public static final int EVENT_TYPE_13 = 13;
    public static final int EVENT_TYPE_14 = 14;
    public static final int EVENT_TYPE_15 = 15;
    public static final int EVENT_TYPE_16 = 16;
    public static final int EVENT_TYPE_17 = 17;
    public static final int EVENT_TYPE_18 = 18;
    public static final int EVENT_TYPE_19 = 19;
    public static final int EVENT_TYPE_20 = 20;
    public static final int EVENT_TYPE_21 = 21;
    public static final int EVENT_TYPE_22 = 22;
    public static final int EVENT_TYPE_23 = 23;
    public static final int EVENT_TYPE_24 = 24;
    public static final int EVENT_TYPE_25 = 25;
    public static final int EVENT_TYPE_26 = 26;
    public static final int EVENT_TYPE_27 = 27;
    public static final int EVENT_TYPE_28 = 28;
    public static final int EVENT_TYPE_29 = 29;
    public static final int EVENT_TYPE_30 = 30;
    public static final int EVENT_TYPE_31 = 31;
    public static final int EVENT_TYPE_32 = 32;
    public static final int EVENT_TYPE_33 = 33;
    public static final int EVENT_TYPE_34 = 34;

    /**
     * Returns true once an external handler exists and accepts the call without throwing; a null
     * handler or any exception yields false.
     */
    public static boolean startOfferClick(Context context, AdKeyInfo adKeyInfo, final AbstractTrackingEntity abstractTrackingEntity, ClickInfo clickInfo, String url, AdStateListener clickCallback) {
        try {
            IExHandler exHandler = InitManager.getInstance().loadExHandler();
            // A missing ClickInfo or empty clickExtra is sent as an empty string rather than null.
            String extra = clickInfo != null && !TextUtils.isEmpty(clickInfo.clickExtra) ? clickInfo.clickExtra : "";
            if (exHandler != null) {
                final Context applicationContext = context.getApplicationContext();
                // The runnable only acts for DirectOfferInfo entities: it registers the
                // dispatcher's receiver and then stores the entity by its offer key; when it runs
                // is up to the handler.
                exHandler.handleOfferClick(applicationContext, adKeyInfo, abstractTrackingEntity, url, extra, new Runnable() {
                    @Override
                    public final void run() {
                        if (abstractTrackingEntity instanceof DirectOfferInfo) {
                            AdEventDispatcher.getInstance(applicationContext).registerReceiver();
                            AdEventDispatcher.getInstance(applicationContext).putAd(abstractTrackingEntity.getOfferKey(), abstractTrackingEntity);
                        }
                    }
                }, clickCallback);
                return true;
            }
        } catch (Throwable th) {
            // Any failure of the external handler counts as "not handled".
        }
        return false;
    }

    /**
     * Does nothing for entities whose tracking is skipped; otherwise builds the tracking work and
     * runs it on the calling thread, or on TaskExecutor when called from the main thread.
     */
    public static void notifyOfferAction(final int i, final AbstractTrackingEntity abstractTrackingEntity, @NonNull final AdTrackEvent adTrackEvent) {
        if (!abstractTrackingEntity.isTrackingSkipped()) {
            Runnable runnable = new Runnable() {
                @Override
                public final void run() {
                    AbstractTrackingEntity entity = abstractTrackingEntity;
                    if (entity instanceof TrackUrlBuilder) {
                        TrackUrlBuilder trackUrlBuilder = (TrackUrlBuilder) entity;
                        // The event flag is only computed when base info exists, since
                        // isEventEnabled reads its switches without a null check; without base
                        // info it is false.
                        boolean eventEnabled = entity.getBaseInfo() != null ? AdOfferHelper.isEventEnabled(i, abstractTrackingEntity.getBaseInfo()) : false;
                        // Type 8 additionally requests the entity's impression URL, passing the
                        // event flag, before the general tracking request.
                        if (i == 8) {
                            new UrlRequest(trackUrlBuilder.getImpressionUrl(), adTrackEvent.trackData, eventEnabled).load(0, (RequestCallback) null);
                        }
                        // Every event type, including 8, then sends a TrackingRequest carrying the
                        // event's track data and extra data.
                        TrackingRequest trackingRequest = new TrackingRequest(i, trackUrlBuilder, adTrackEvent.trackData);
                        trackingRequest.setExtraData(adTrackEvent.extraData);
                        trackingRequest.load(0, (RequestCallback) null);
                    } else {
                        // Entities that are not TrackUrlBuilder are cast to DirectOfferInfo, so
                        // any other entity type throws here.
                        OfferTracker.track(i, (DirectOfferInfo) entity, adTrackEvent);
                    }
                    // Type 21 also checks, after tracking, whether an ExtAdInfo's package is
                    // installed.
                    if (i == 21) {
                        trackInstallState(abstractTrackingEntity);
                    }
                }
            };
            // Off the main thread the work runs in place; on the main thread it is handed to the executor.
            if (Looper.getMainLooper() != Looper.myLooper()) {
                runnable.run();
            } else {
                TaskExecutor.getInstance().execute(runnable);
            }
        }
    }

    /**
     * Types 1, 2, 3, 4, 5 and 8 follow getEventSwitch, type 9 follows getAltEventSwitch, and every
     * other type is false; a switch counts as on only when it equals 1. For example type 9 with
     * alternate switch 1 gives true, while type 6 gives false whatever the switches. baseInfo must
     * not be null for types 1 to 5, 8 and 9.
     */
    public static boolean isEventEnabled(int i, BaseInfo baseInfo) {
        if (!(i == 1 || i == 2 || i == 3 || i == 4 || i == 5 || i == 8)) {
            return i == 9 && baseInfo.getAltEventSwitch() == 1;
        }
        return baseInfo.getEventSwitch() == 1;
    }

    /**
     * ExtAdInfo entities are decided only by the settings: true when baseInfo is a
     * PlacementSettings with switch mode 1. Other TrackUrlBuilder entities are true when their own
     * status is 1; everything else, including a null entity, is false.
     */
    public static boolean isFlagEnabled(AbstractTrackingEntity abstractTrackingEntity, BaseInfo baseInfo) {
        if (abstractTrackingEntity instanceof ExtAdInfo) {
            if (baseInfo instanceof PlacementSettings && ((PlacementSettings) baseInfo).getSwitchMode() == 1) {
                return true;
            }
            return false;
        } else if (!(abstractTrackingEntity instanceof TrackUrlBuilder) || ((TrackUrlBuilder) abstractTrackingEntity).getStatus() != 1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * A null context or empty name gives false without asking the package manager; any exception
     * from the lookup, such as an unknown package, also gives false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getApplicationInfo(packageName, 8192);
            return true;
        } catch (Throwable unused) {
            return false;
        }
    }

    /**
     * Answers by trying to open the app: the launch URI is tried first, then launchApp with the
     * package name; a failed URI launch with no package name gives false.
     */
    public static boolean isAppInstalled(Context context, AbstractTrackingEntity abstractTrackingEntity) {
        if (!TextUtils.isEmpty(abstractTrackingEntity.getLaunchUri()) && UriLauncher.launch(context, abstractTrackingEntity.getLaunchUri(), false)) {
            return true;
        }
        if (TextUtils.isEmpty(abstractTrackingEntity.getPackageName())) {
            return false;
        }
        return OfferClickController.launchApp(context, abstractTrackingEntity.getPackageName());
    }

    /**
     * Only ExtAdInfo entities with install check flag 1 are looked at; when the package is
     * installed on the device the entity is passed to EventTracker, otherwise no event is sent.
     */
    public static void trackInstallState(AbstractTrackingEntity abstractTrackingEntity) {
        if (abstractTrackingEntity instanceof ExtAdInfo) {
            ExtAdInfo extAdInfo = (ExtAdInfo) abstractTrackingEntity;
            if (extAdInfo.getInstallCheckFlag() == 1) {
                boolean isPackageInstalled = AndroidUtils.isPackageInstalled(InitManager.getInstance().getContext().getApplicationContext(), extAdInfo.getPackageName());
                String joinText = StringDecoder.decode("XwMSEBgSFBYdEh4WSQ");
                if (isPackageInstalled) {
                    new StringBuilder(StringDecoder.decode("EBsWEBhTHBUVFgFTGh0ABxIfHxYXWzIDGFM6HQAHEh8fUzEBHBIXEBIAB1pJBwEGFl8XAANTHBUVFgEaF0k"))
                            .append(extAdInfo.getOfferId()).append(joinText).append(extAdInfo.getPackageName());
                    EventTracker.getInstance().handleEvent(extAdInfo);
                    return;
                }
                new StringBuilder(StringDecoder.decode("EBsWEBhTHBUVFgFTGh0ABxIfHxYXWzIDGFM6HQAHEh8fUzEBHBIXEBIAB1pJFRIfABZfFwADUxwVFRYBGhdJ"))
                        .append(extAdInfo.getOfferId()).append(joinText).append(extAdInfo.getPackageName());
            }
        }
    }
}
