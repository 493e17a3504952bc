/*
 * Holds the state of one ad load attempt: the bid and offer it belongs to, its ad type, start
 * time, adapter, outcome, and two delayed tasks. scheduleTasks posts a timeout runnable and an
 * expiry runnable through InitManager. When one runs, it sets its own flag and then calls the
 * caller's callback. The cancel methods remove whichever runnables are still pending and clear the
 * references to them.
 */
package com.anythink.core.common;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.common.ad.AdBid2;
import com.anythink.core.common.ad.AdOfferInfo;
import com.anythink.core.common.diagnostic.InitManager;

public final class AdLoadState {
    public AdBid2 adInfo;
    public AdOfferInfo adUnit;
    public int adType;
    public long startTime;
    /**
     * Boxed so that null can mean no outcome yet; hasResult and isIdle depend on that null.
     */
    public Boolean result;
    /**
     * The wrapper runnables are kept so that the same instances can later be handed to removeTask.
     */
    public Runnable timeoutTask;
    public Runnable expiryTask;
    public ATBaseAdAdapter adapter;
    public boolean isTimedOut;
    public boolean isExpired;

    public AdLoadState(int adType) {
        this.adType = adType;
    }

    // true while no result is set or neither scheduled task has fired
    private boolean isIdle() {
        return result == null || !(isExpired || isTimedOut);
    }

    private void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    private void setAdapter(ATBaseAdAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * A delay of -1 or a null callback skips that task; for example timeout 5000 with expiryTime
     * -1 posts only the timeout runnable.
     */
    private void scheduleTasks(long timeout, Runnable timeoutCallback, long expiryTime, Runnable expiryCallback) {
        if (timeout != -1 && timeoutCallback != null) {
            this.timeoutTask = new Runnable() {
                @Override
                public void run() {
                    // The flag is set before the callback runs, under this object's monitor, so
                    // the callback already sees hasExpired as true.
                    synchronized (AdLoadState.this) {
                        isTimedOut = true;
                        timeoutCallback.run();
                    }
                }
            };

            InitManager.getInstance().runDelayed(this.timeoutTask, timeout);
        }

        if (expiryTime != -1 && expiryCallback != null) {
            this.expiryTask = new Runnable() {
                @Override
                public void run() {
                    synchronized (AdLoadState.this) {
                        isExpired = true;
                        expiryCallback.run();
                    }
                }
            };
            InitManager.getInstance().runDelayed(this.expiryTask, expiryTime);
        }
    }


    private void setResult(boolean result) {
        this.result = result;
    }

    private void clearAdapter() {
        this.adapter = null;
    }

    private void cancelTimeoutTask() {
        if (this.timeoutTask != null) {
            InitManager.getInstance().removeTask(this.timeoutTask);
            // Clearing the reference after removal makes a repeated cancel a no-op.
            this.timeoutTask = null;
        }
    }

    private void cancelExpiryTask() {
        if (this.expiryTask != null) {
            InitManager.getInstance().removeTask(this.expiryTask);
            this.expiryTask = null;
        }
    }

    /**
     * Does the same as cancelTimeoutTask followed by cancelExpiryTask.
     */
    private void cancelTasks() {
        if (this.timeoutTask != null) {
            InitManager.getInstance().removeTask(this.timeoutTask);
            this.timeoutTask = null;
        }
        if (this.expiryTask != null) {
            InitManager.getInstance().removeTask(this.expiryTask);
            this.expiryTask = null;
        }
    }

    private boolean hasResult() {
        return result != null;
    }

    /**
     * Unlike isIdle, this ignores the result and reports only whether either scheduled task has
     * fired.
     */
    private boolean hasExpired() {
        return isExpired || isTimedOut;
    }

    private Boolean getResult() {
        return result;
    }

    private void setAdUnit(AdOfferInfo adUnit) {
        this.adUnit = adUnit;
    }

    private void setAdInfo(AdBid2 adInfo){
        this.adInfo = adInfo;
    }

    private AdBid2 getAdInfo() {
        return adInfo;
    }

    private AdOfferInfo getAdUnit() {
        return adUnit;
    }

    private long getStartTime() {
        return startTime;
    }

    private int getAdType() {
        return adType;
    }
}
