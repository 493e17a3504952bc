/*
 * Refreshes the stored network type whenever the registered broadcast arrives. onReceive only
 * submits the receiver itself to TaskExecutor. run then reads, logs and stores the type in the
 * shared AttributeProvider, the same singleton FlowLimitHandler reads its network type from.
 */
package com.efs.sdk.base.trigger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.efs.sdk.base.config.AttributeProvider;
import com.efs.sdk.base.dispatch.ReportDispatcher;
import com.efs.sdk.base.file.EfsLog;
import com.efs.sdk.base.file.NetworkUtils;
import com.efs.sdk.base.id.thread.TaskExecutor;

import strings.codec.StringDecoder;

public final class ReportTriggerReceiver extends BroadcastReceiver implements Runnable {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // The work is moved off onReceive, which Android calls on the main thread.
        TaskExecutor.submit(this);
    }

    // Reads the current network type and stores it in the attributes.
    @Override // java.lang.Runnable
    public final void run() {
        AttributeProvider attributes = AttributeProvider.SingletonHolder.getInstance();
        Context context = ReportDispatcher.getGlobalEnv().context;
        String networkType = NetworkUtils.getNetworkType(context);
        String message = StringDecoder.decode("HRYHBBwBGFMQGxIdFBZJUw").concat(String.valueOf(networkType));
        EfsLog.logWarning(StringDecoder.decode("FhUAXRodFRxdHhIdEhQWAQ"), message, null);
        // Each broadcast overwrites the previous value under the same key.
        attributes.store.put(StringDecoder.decode("HRYH"), networkType);
    }
}
