/*
 * Reacts to an ad state change. When hasCallBack is set, it only runs AdOfferHelper.isAppInstalled
 * on the entity. Otherwise it reads the entity's base info, and for format 1 it starts a
 * VisibilityTracker sized by the info's timeout. An activity lifecycle listener pauses and resumes
 * that tracker, and the tracker's completion runnable unregisters the listener and reports through
 * StatReporter when isAppInstalled returns true. For format 3 it notifies registered listeners
 * with a CloseConfirmDialog instead.
 */
package com.anythink.basead.click;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.anythink.basead.ActivityLifecycleAdapter;
import com.anythink.basead.VisibilityTracker;
import com.anythink.basead.model.CloseConfirmDialog;
import com.anythink.core.common.CallbackRegistry;
import com.anythink.core.common.ad.AbstractTrackingEntity;
import com.anythink.core.common.ad.BaseInfo;
import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.core.common.listener.AdStateListener;
import com.anythink.core.common.report.StatReporter;

import strings.codec.StringDecoder;

public final class ActivityAwareCallback implements AdStateListener {

    /**
     * Replaced on every format-1 event. The lifecycle listeners read this field at call time
     * rather than a captured copy, so after a later event an earlier listener pauses and resumes
     * the newest tracker.
     */
    public VisibilityTracker visibilityHelper;

    public Context context;

    public ActivityAwareCallback() {
        // The context comes from InitManager at construction, and the format-1 path later casts it
        // to Application.
        this.context = InitManager.getInstance().getContext();
    }

    @Override
    public final void onStateChanged(AbstractTrackingEntity abstractTrackingEntity, String requestId, String placementId, boolean hasCallBack) {
        // The boolean returned here is discarded, and no tracker or listener is created on this
        // path.
        if (hasCallBack) {
            AdOfferHelper.isAppInstalled(context, abstractTrackingEntity);
            return;
        }

        BaseInfo baseInfo = abstractTrackingEntity.getBaseInfo();
        // An entity without base info produces no tracking and no notification.
        if (baseInfo == null) {
            return;
        }

        int format = baseInfo.getFormat();
        final int timeoutValue = baseInfo.getTimeout();

        if (format == 1) {
            final ActivityLifecycleAdapter lifecycleCallback = new ActivityLifecycleAdapter() {
                @Override
                public final void onActivityPaused(Activity activity) {
                    super.onActivityPaused(activity);
                    if (visibilityHelper != null) {
                        visibilityHelper.pause();
                    }
                }

                @Override
                public final void onActivityResumed(Activity activity) {
                    super.onActivityResumed(activity);
                    if (visibilityHelper != null) {
                        visibilityHelper.resume();
                    }
                }
            };
            // The runnable unregisters the listener before checking installation, so pause and
            // resume stop reaching the tracker after it completes; this only happens when the
            // context is an Application.
            visibilityHelper = new VisibilityTracker(timeoutValue, new Runnable() {
                @Override
                public final void run() {
                    if (context instanceof Application) {
                        ((Application) context).unregisterActivityLifecycleCallbacks(lifecycleCallback);
                    }

                    if (AdOfferHelper.isAppInstalled(context, abstractTrackingEntity)) {
                        StatReporter.reportDownloadProgress(requestId,
                                abstractTrackingEntity.getId(), placementId, 6, null, 0L, 0L);
                    }
                }
            });

            // If the context is not an Application, or is null, this call throws. The exception is
            // caught and only a log with the session id is reported, so the tracker still exists
            // but is never paused or resumed.
            try {
                ((Application) context).registerActivityLifecycleCallbacks(lifecycleCallback);
            } catch (Exception e) {
                String sessionId = InitManager.getInstance().getSessionId();
                StatReporter.reportLog(StringDecoder.decode("NgEBHAE"), StringDecoder.decode("NgEBHAFfUxASHR0cB1MBFhQaAAcWATIQBxoFGgcKPxoVFhAKEB8WMBIfHxESEBgAUxsWARZS"), sessionId);
            }
        } else if (format == 3) {
            // Format 3 creates no tracker; the dialog object carries the entity, placement and
            // request ids to the listeners.
            CallbackRegistry.getInstance().notifyListeners(StringDecoder.decode("Qg"), new CloseConfirmDialog(abstractTrackingEntity, placementId, requestId));
        }
    }
}
