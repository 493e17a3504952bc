/*
 * Tracks each activity's lifecycle state in a shared map held by CrashState, and derives from it
 * whether the app is in the foreground and whether any activity remains. Every callback except the
 * save-instance-state one goes through recordActivityState or the destroy path. Both update the
 * map under the map's own lock and then call updateAppState while still holding that lock.
 * updateAppState compares the derived flags with the cached fields and notifies CrashState only
 * when one of them changes.
 */
package com.uc.crashsdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.uc.crashsdk.util.Logger;

import java.util.Iterator;
import java.util.Map;

import strings.codec.StringDecoder;

// Activity states kept in the state map: 1 = started or resumed, 2 = created, paused or stopped.
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    // whether the app is in foreground.
    public boolean isForeground = false;
    // whether the app has no activities.
    public boolean hasNoActivities = false;

    /**
     * A state of 1 records the activity's short component name and any other state clears it to
     * "". The sync runs even when CrashConfig reports tracking disabled, and only the map update
     * is skipped.
     */
    private void recordActivityState(Activity activity, int state) {
        if (1 == state) {
            CrashState.setProcessName(activity.getComponentName().flattenToShortString());
        } else {
            CrashState.setProcessName("");
        }
        CrashState.syncProcessName();

        if (!CrashConfig.isEnabled()) {
            return;
        }
        CrashState.markDirty();
        // The lock is held across updateAppState, so its scan sees the map exactly as just changed
        // and no other callback can modify the map mid-iteration.
        synchronized (CrashState.getActivityStateMap()) {
            CrashState.getActivityStateMap().put(activity, state);
            updateAppState(state);
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        recordActivityState(activity, 2);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (!CrashConfig.isEnabled()) {
            return;
        }
        CrashState.markDirty();
        synchronized (CrashState.getActivityStateMap()) {
            CrashState.getActivityStateMap().remove(activity);
            // Passing 2 makes updateAppState scan the remaining entries. For example, destroying
            // the last activity leaves an empty map, so the foreground flag becomes false and
            // hasNoActivities flips to true.
            updateAppState(2);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        recordActivityState(activity, 2);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        recordActivityState(activity, 1);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        recordActivityState(activity, 1);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        recordActivityState(activity, 2);
    }

    private void updateAppState(int activityState) {
        // While a crash is being handled the cached flags are left as they are and only a log line
        // is written.
        if (CrashHandler.isCrashing()) {
            Logger.log(StringDecoder.decode("EAESABsAFxg"),
                    StringDecoder.decode("KD8aFRYwChAfFi5TGhQdHAEWUwAHEgcWUxAbEh0UFlMEGxofFlMQARIAGxodFA"));
            return;
        }
        // A state of 1 settles the foreground flag at once. Otherwise, any entry still holding 1
        // keeps the app in the foreground, and null values are ignored.
        boolean isForeground = (1 == activityState);
        if (!isForeground) {
            // Iterate the state map to figure out if there is an activity on the
            // foreground.
            Iterator iterator = CrashState.getActivityStateMap().entrySet().iterator();
            while (iterator.hasNext()) {
                Object value = ((Map.Entry) iterator.next()).getValue();
                if (value == null) {
                    continue;
                }
                if (((Integer) value).intValue() == 1) {
                    isForeground = true;
                    break;
                }
            }
        }
        // Only transitions are reported, so repeated start or resume events for already-visible
        // activities do not call onForegroundChanged again.
        if (this.isForeground != isForeground) {
            CrashState.onForegroundChanged(isForeground);
            this.isForeground = isForeground;
        }
        boolean hasNoActivities = CrashState.getActivityStateMap().isEmpty();
        if (this.hasNoActivities != hasNoActivities) {
            // Only the change into an empty map calls pauseTracking. Becoming non-empty again just
            // updates the cached field.
            if (hasNoActivities) {
                CrashState.pauseTracking();
            }
            this.hasNoActivities = hasNoActivities;
        }
    }
}
