/*
 * Records bidding report results and ad events through two database DAOs that share one
 * DbProvider. reportSuccess, reportFailure and handleEvent build a record from an ExtAdInfo and
 * post the write through InitManager.postTask. flush also posts its clear. queryReports and
 * queryEvents run on the caller's thread. Every use calls ensureStores first, because the DAOs can
 * be attached only once InitManager has a context.
 */
package com.anythink.core.common.cache;

import com.anythink.core.common.ad.ExtAdInfo;
import com.anythink.core.common.db.DbProvider;
import com.anythink.core.common.db.EventDao;
import com.anythink.core.common.db.ReportDao;
import com.anythink.core.common.diagnostic.InitManager;

import java.util.List;

import strings.codec.StringDecoder;

public class EventTracker {
    public static volatile EventTracker instance;
    public final String tag = EventTracker.class.getName();

    /**
     * Stays null until InitManager has a context; ensureStores assigns it together with
     * eventStore.
     */
    public ReportDao reportStore;
    public EventDao eventStore;

    /**
     * Both DAOs are assigned once InitManager has a context, at construction or on first use.
     */
    public EventTracker() {
        ensureStores();
    }

    /**
     * Reassigns both DAOs if either is missing; does nothing while InitManager has no context.
     * Synchronized, so posted tasks and queries do not race on the assignment.
     */
    private synchronized void ensureStores() {
        if ((reportStore == null || eventStore == null) && InitManager.getInstance().getContext() != null) {
            reportStore = ReportDao.getInstance(DbProvider.getInstance(InitManager.getInstance().getContext()));
            eventStore = EventDao.getInstance(DbProvider.getInstance(InitManager.getInstance().getContext()));
        }
    }

    public static EventTracker getInstance() {
        if (instance == null) {
            synchronized (EventTracker.class) {
                if (instance == null) {
                    instance = new EventTracker();
                }
            }
        }

        return instance;
    }

    /**
     * A success is written with update and status 1, whereas a failure is written with add and
     * status 0.
     */
    public final void reportSuccess(final ExtAdInfo biddingInfo) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("BgMXEgcWNwADPBUVFgEgGxwEIRYQHAEXUxcAAzwVFRYBOhdJ")).append(biddingInfo.getUnitId());

        // The record is built inside the task, so biddingInfo's getters are read when the task
        // runs, not when this method is called.
        InitManager.getInstance().postTask(new Runnable() {
            @Override
            public void run() {
                ReportRecord reportRecord = new ReportRecord();
                reportRecord.requestId = biddingInfo.getRequestId();
                reportRecord.unitId = biddingInfo.getUnitId();
                reportRecord.data = biddingInfo.getReportData();
                // queryReports filters on this value, so it must stay 1 for success and 0 for
                // failure.
                reportRecord.status = 1;

                // Called inside the task, because the task may run after initialisation has
                // supplied the context that construction lacked.
                ensureStores();
                reportStore.update(reportRecord);
            }
        });


    }

    public final void reportFailure(final ExtAdInfo biddingInfo) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("Gh0AFgEHNwADPBUVFgEgGxwEIRYQHAEXUxcAAzwVFRYBOhdJ")).append(biddingInfo.getUnitId());

        InitManager.getInstance().postTask(new Runnable() {
            @Override
            public void run() {
                ReportRecord reportRecord = new ReportRecord();
                reportRecord.requestId = biddingInfo.getRequestId();
                reportRecord.unitId = biddingInfo.getUnitId();
                reportRecord.data = biddingInfo.getReportData();
                reportRecord.status = 0;

                ensureStores();
                reportStore.add(reportRecord);

            }
        });


    }

    /**
     * Stores an event only when the type is 1 and the event type is 1 or 4; any other combination
     * posts nothing.
     */
    public final void handleEvent(final ExtAdInfo info) {
        int type = info.getType();

        String log = StringDecoder.decode("Xx0cB1MdFhYXUwccUwEWEBwBF1MaHQAHEh8f");
        if (type == 1) {
            int status = info.getEventType();
            if (status == 1 || status == 4) {

                InitManager.getInstance().postTask(new Runnable() {
                    @Override
                    public void run() {
                        StringBuilder sb = new StringBuilder();
                        sb.append(StringDecoder.decode("Gh0AFgEHNwADPBUVFgE6HQAHEh8fIRYQHAEXUxcAAzwVFRYBOhdJ")).append(info.getUnitId());

                        EventRecord eventRecord = new EventRecord();
                        eventRecord.requestId = info.getRequestId();
                        eventRecord.unitId = info.getUnitId();
                        eventRecord.data = info.getEventData();

                        ensureStores();
                        eventStore.add(eventRecord);


                    }
                });
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode("EhcLPBUVFgFdFBYHMB8aEBgnCgMWU05T")).append(info.getEventType()).append(log);


                return;
            }

        } else {

            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode("EhcLPBUVFgFdFBYHNwADOh0ABxIfHzoXJgMfHBIXIAQaBxAbW1pTTlM")).append(info.getType()).append(log);

        }


    }

    /**
     * Clears only the report store; stored events are left untouched.
     */
    public final void flush() {
        InitManager.getInstance().postTask(new Runnable() {
            @Override
            public void run() {
                ensureStores();
                reportStore.clear();
            }
        });
    }

    /**
     * Runs on the caller's thread, whereas the writes above go through InitManager.postTask.
     */
    public final List<CampaignDataHolder> queryReports(int status) {
        ensureStores();
        return reportStore.query(status);
    }

    public final List<CampaignDataHolder> queryEvents(int status) {
        ensureStores();
        return eventStore.query(status);
    }

}
