/*
 * Delivers Intents to BroadcastReceivers registered in this process, matching each Intent against
 * the IntentFilters that were stored at registration. Records are indexed both by receiver and by
 * action. enqueueIfMatched queues the matching records as a PendingBroadcast and posts a flush
 * message to a main-looper Handler, which calls deliverPending to invoke onReceive. All index and
 * queue changes happen while holding the receiversByReceiver map's lock. Receivers are called
 * outside that lock, so they can register, unregister or enqueue while handling an Intent.
 */
package com.anythink.core.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import strings.codec.StringDecoder;

public final class BroadcastDispatcher {

    public static final String TAG = "InnerBroadcastManager";
    public static final boolean DEBUG = false;
    public final Handler handler;
    public final Context context;
    /**
     * Each receiver maps to one record per registerReceiver call, so the same receiver can hold
     * several filters; unregisterReceiver uses this map to find them all.
     */
    public final HashMap<BroadcastReceiver, ArrayList<ReceiverRecord>> receiversByReceiver;
    /**
     * Each action maps to the records whose filter lists it. Lookup is by action only, so an
     * Intent whose action has no entry never reaches any filter's match.
     */
    public final HashMap<String, ArrayList<ReceiverRecord>> receiversByAction;
    /**
     * Queue of matched Intents waiting for delivery; it is filled by enqueueIfMatched and drained
     * by deliverPending, both under the receiversByReceiver lock.
     */
    public final ArrayList<PendingBroadcast> pendingBroadcasts;
    public static final Object LOCK = new Object();
    public static BroadcastDispatcher instance;
    public static final int MSG_FLUSH = 1;

    public BroadcastDispatcher(Context context) {
        this.receiversByReceiver = new HashMap<BroadcastReceiver, ArrayList<ReceiverRecord>>();
        this.receiversByAction = new HashMap<String, ArrayList<ReceiverRecord>>();
        this.pendingBroadcasts = new ArrayList<PendingBroadcast>();
        this.context = context;
        // The Handler is bound to the main looper, so deliveries triggered through MSG_FLUSH run
        // onReceive on the main thread whatever thread enqueued the Intent.
        this.handler = new Handler(context.getMainLooper()) {
            @Override
            public final void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_FLUSH:
                        deliverPending();
                        break;
                    default:
                        super.handleMessage(msg);
                }
            }
        };

        return;
    }

    /**
     * Creates the single instance on first use under LOCK, built from the application context;
     * later calls return that instance and ignore their argument.
     */
    public static BroadcastDispatcher getInstance(Context context) {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new BroadcastDispatcher(context.getApplicationContext());
            }
            return instance;
        }
    }

    /**
     * Unlike the Handler path, this delivers on the calling thread as soon as something matched,
     * also draining anything queued earlier.
     */
    private void dispatchIntent(Intent intent) {
        if (enqueueIfMatched(intent)) {
            deliverPending();
        }
    }

    /**
     * Register to receive intents dispatched from this manager.
     * @param intentFilter used to match intents to the receiver.
     * @param receiver to receive intents matching the filter.
     */
    public final void registerReceiver(BroadcastReceiver receiver, IntentFilter intentFilter) {
        synchronized (this.receiversByReceiver) {
            // A new record is made on every call, so registering the same receiver twice with the
            // same filter gives two records and two deliveries per matching Intent.
            ReceiverRecord receiverRecord = new ReceiverRecord(intentFilter, receiver);
            ArrayList<ReceiverRecord> recordsForReceiver = receiversByReceiver.get(receiver);
            if (recordsForReceiver == null) {
                recordsForReceiver = new ArrayList<ReceiverRecord>(1);
                receiversByReceiver.put(receiver, recordsForReceiver);
            }
            recordsForReceiver.add(receiverRecord);
            // The record is added once for each action in the filter; a filter that lists an
            // action twice puts the same record in that action's list twice, which the matched
            // flag in enqueueIfMatched handles.
            for (int i = 0; i < intentFilter.countActions(); i++) {
                String action = intentFilter.getAction(i);
                ArrayList<ReceiverRecord> receiverRecordsForAction = receiversByAction.get(action);
                if (receiverRecordsForAction == null) {
                    receiverRecordsForAction = new ArrayList<ReceiverRecord>(1);
                    receiversByAction.put(action, receiverRecordsForAction);
                }
                receiverRecordsForAction.add(receiverRecord);
            }
        }
    }

    /**
     * Unregister a previously registered BroadcastReceiver. <em>All</em>
     * filters that have been registered for this BroadcastReceiver will be
     * removed.
     * @param receiver the receiver to remove
     * @see #registerReceiver
     */
    public final void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (receiversByReceiver) {
            ArrayList<ReceiverRecord> filters = receiversByReceiver.remove(receiver);
            if (null != filters) {
                for (int i = filters.size() - 1; i >= 0; i--) {
                    ReceiverRecord filter = filters.get(i);
                    // Setting unregistered is what stops delivery of Intents already queued for
                    // this receiver, because deliverPending checks the flag before each call.
                    filter.unregistered = true;
                    for (int ii = 0; ii < filter.filter.countActions(); ii++) {
                        String action = filter.filter.getAction(ii);
                        ArrayList<ReceiverRecord> ss = receiversByAction.get(action);
                        if (null != ss) {
                            // Iterates backwards so removing index j does not skip the next entry;
                            // every record for this receiver under the action is removed, and
                            // empty action lists are dropped from the map.
                            for (int j = ss.size() - 1; j >= 0; j--) {
                                ReceiverRecord rcv = ss.get(j);
                                if (rcv.receiver == receiver) {
                                    rcv.unregistered = true;
                                    ss.remove(j);
                                }
                            }
                            if (ss.size() <= 0) {
                                receiversByAction.remove(action);
                            }
                        }
                    }
                }
            }
        }
    }

    public final boolean enqueueIfMatched(Intent intent) {
        synchronized (receiversByReceiver) {
            boolean enqueued = false;
            final String action = intent.getAction();
            final String resolvedType = intent.resolveTypeIfNeeded(context.getContentResolver());
            final Uri data = intent.getData();
            final String scheme = intent.getScheme();
            final Set<String> categories = intent.getCategories();

            final int flags = intent.getFlags();
            // Logging is on only when the Intent carries FLAG_DEBUG_LOG_RESOLUTION, since DEBUG is
            // false.
            final boolean debug = DEBUG || ((flags & Intent.FLAG_DEBUG_LOG_RESOLUTION) != 0);
            if (debug) {
                Log.v(StringDecoder.decode("PxwQEh8xARwSFxASAAc-Eh0SFBYB"), StringDecoder.decode("IRYAHB8FGh0UUwcKAxZT") + resolvedType + StringDecoder.decode("UwAQGxYeFlM") + scheme
                        + StringDecoder.decode("UxwVUxodBxYdB1M") + intent);
            }
            final ArrayList<ReceiverRecord> entries = receiversByAction.get(intent.getAction());
            if (entries != null) {
                if (debug) {
                    Log.v(StringDecoder.decode("PxwQEh8xARwSFxASAAc-Eh0SFBYB"), StringDecoder.decode("MhAHGhwdUx8aAAdJUw") + entries);
                }

                ArrayList<ReceiverRecord> receivers = null;
                for (int i = 0; i < entries.size(); i++) {
                    final ReceiverRecord receiver = entries.get(i);
                    if (debug) {
                        Log.v(StringDecoder.decode("PxwQEh8xARwSFxASAAc-Eh0SFBYB"), StringDecoder.decode("PhIHEBsaHRRTEhQSGh0AB1MVGh8HFgFT")+ receiver.filter);
                    }
                    // matched marks a record already accepted during this call, so a record listed
                    // more than once under the action is queued only once per Intent.
                    if (receiver.matched) {
                        if (debug) {
                            Log.v(StringDecoder.decode("PxwQEh8xARwSFxASAAc-Eh0SFBYB"), StringDecoder.decode("U1M1Gh8HFgFUAFMHEgEUFgdTEh8BFhIXClMSFxcWFw"));
                        }
                        continue;
                    }

                    // IntentFilter.match returns a non-negative code on success and one of the
                    // negative NO_MATCH constants otherwise; that sign is what the branch below
                    // tests.
                    int match = receiver.filter.match(action, resolvedType, scheme, data, categories, StringDecoder.decode("PxwQEh8xARwSFxASAAc-Eh0SFBYB"));
                    if (match >= 0) {
                        if (debug) {
                            Log.v(StringDecoder.decode("PxwQEh8xARwSFxASAAc-Eh0SFBYB"), StringDecoder.decode("U1M1Gh8HFgFTHhIHEBsWF1JTUx4SBxAbTkML") + Integer.toHexString(match));
                        }
                        if (receivers == null) {
                            receivers = new ArrayList<ReceiverRecord>();
                        }
                        receivers.add(receiver);
                        receiver.matched = true;
                    } else {
                        if (debug) {
                            String reason;
                            switch (match) {
                                case IntentFilter.NO_MATCH_CATEGORY:
                                    reason = StringDecoder.decode("EBIHFhQcAQo");break;
                                case IntentFilter.NO_MATCH_ACTION:
                                    reason = StringDecoder.decode("EhAHGhwd");break;
                                case IntentFilter.NO_MATCH_DATA:
                                    reason = StringDecoder.decode("FxIHEg");break;
                                case IntentFilter.NO_MATCH_TYPE:
                                    reason = StringDecoder.decode("BwoDFg");break;
                                default:
                                    reason = StringDecoder.decode("Bh0YHRwEHVMBFhIAHB0");
                                    break;
                            }
                            Log.v( StringDecoder.decode("PxwQEh8xARwSFxASAAc-Eh0SFBYB"), StringDecoder.decode("U1M1Gh8HFgFTFxoXUx0cB1MeEgcQG0lT") + reason);
                        }
                    }
                }

                if (receivers != null) {
                    for (int i = 0; i < receivers.size(); i++) {
                        // The matched flags are cleared before returning so that the next Intent
                        // starts with every record eligible.
                        receivers.get(i).matched = false;
                    }
                    pendingBroadcasts.add(new PendingBroadcast(intent, receivers));
                    // A flush message is posted only if none is already waiting; one pending
                    // message drains every queued broadcast.
                    if (!handler.hasMessages(MSG_FLUSH)) {
                        handler.sendEmptyMessage(MSG_FLUSH);
                    }
                    enqueued = true;
                }
            }

            return enqueued;
        }
    }

    /**
     * Each pass takes a snapshot of the queue and clears it under the lock, then calls receivers
     * without the lock. The outer loop repeats until the queue is empty, so Intents queued by a
     * receiver during onReceive are delivered in the same call.
     */
    public final void deliverPending() {
        while (true) {
            final PendingBroadcast[] pending;
            synchronized (receiversByReceiver) {
                final int N = pendingBroadcasts.size();
                if (N <= 0) {
                    break;
                }
                pending = new PendingBroadcast[N];
                pendingBroadcasts.toArray(pending);
                pendingBroadcasts.clear();
            }

            for (int i = 0; i < pending.length; i++) {
                PendingBroadcast br = pending[i];
                final int nbr = br.receivers.size();
                for (int j = 0; j < nbr; j++) {
                    ReceiverRecord receiver = br.receivers.get(j);
                    // Skipping by flag rather than by list lookup means a receiver unregistered
                    // after matching, even during this loop, gets no further calls.
                    if (receiver.unregistered) {
                        continue;
                    }
                    receiver.receiver.onReceive(context, br.intent);
                }
            }
        }
    }

    /**
     * Pairs one Intent with the records it matched at enqueue time; later registrations do not
     * join an already queued broadcast.
     */
    public static final class PendingBroadcast {
        public final Intent intent;
        public final ArrayList<ReceiverRecord> receivers;

        public PendingBroadcast(Intent _intent, ArrayList<ReceiverRecord> _receivers) {
            intent = _intent;
            receivers = _receivers;
        }
    }

    public static final class ReceiverRecord {
        public final IntentFilter filter;
        public final BroadcastReceiver receiver;
        /**
         * Set on unregister and never cleared, so a record stays dead even if its receiver
         * registers again with a new record.
         */
        public boolean unregistered;
        /**
         * Scratch flag used only inside one enqueueIfMatched call, where it is set and then reset
         * under the lock.
         */
        public boolean matched;

        public ReceiverRecord(IntentFilter filter, BroadcastReceiver receiver) {
            this.filter = filter;
            this.receiver = receiver;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder(128);
            sb.append(StringDecoder.decode("IRYQFhoFFgEI"));sb.append(receiver);sb.append(StringDecoder.decode("UxUaHwcWAU4"));sb.append(filter);
            if (unregistered) {
                sb.append(StringDecoder.decode("Uzc2Mjc"));
            }
            sb.append(StringDecoder.decode("Dg"));

            return sb.toString();
        }
    }

}
