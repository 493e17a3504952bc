/*
 * Binds to a service, waits up to three seconds for its binder, asks it for the identifier through
 * OaidRemoteProxy and reports the outcome to an OaidCallback. onServiceConnected hands the binder
 * to the waiting caller through a one-slot queue. connect blocks while it waits, so it must run
 * off the thread that delivers onServiceConnected, or the poll simply times out.
 */
package com.anythink.china.oaid2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import strings.codec.StringDecoder;
import com.anythink.china.oaid.OaidCallback;

public final class OaidServiceConnector {
    public Context context;
    /**
     * Capacity 1: put blocks if a second binder arrives before the first one is taken.
     */
    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<IBinder>(1);

    public OaidServiceConnector(Context context) {
        this.context = context;
    }

    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder serviceBinder) {
            try {
                binderQueue.put(serviceBinder);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    public void connect(OaidCallback callback) {
        String pkgName = StringDecoder.decode("EBweXRIABgBdHgASXSAGAwMfFh4WHQcSAQo3Ojc");
        try {
            context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode("EBweXRIABgBdHgASXRIQBxocHV0yMDA2ICAsNzo3"));
        intent.setComponent(new ComponentName(pkgName, StringDecoder.decode("EBweXRIABgBdHgASXSAGAwMfFh4WHQcSAQo3OjddIAYDAx8WHhYdBxIBCjc6NyAWAQUaEBY")));
        boolean result = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        if (result) {
            try {
                // poll returns null after 3000 ms without a binder; getOaid then catches the
                // failed transact and returns null, which still goes to onResult.
                IBinder serviceBinder = binderQueue.poll(3000, TimeUnit.MILLISECONDS);
                String oaid = new OaidRemoteProxy(serviceBinder).getOaid();
                callback.onResult(oaid, false);
                // The finally block unbinds before this return completes, so onFailure below is
                // reached only when binding fails or something in this block throws.
                return;
            } catch (Exception e) {
                e.getMessage();
            } catch (Throwable e) {
                e.getMessage();
            } finally {
                try {
                    context.unbindService(connection);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        callback.onFailure();
    }
}
