/*
 * Gets the identifier from a bound service. getOAID builds an explicit Intent from a decoded
 * package, class and action, adds the caller's package name as an extra, and binds. The connection
 * callback puts the IBinder into a one-slot queue, and getOAID polls that queue, wraps the binder
 * in the AIDL proxy and makes the remote call. It unbinds afterwards, and any failure leaves the
 * result empty.
 */
package com.kwad.sdk.core.oaid.kwai;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.kwad.sdk.core.oaid.aidl.OaidServiceStub;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import strings.codec.StringDecoder;

public final class OaidServiceBinder {
    public final LinkedBlockingQueue<IBinder> binderQueue;
    public Context mContext;
    public ServiceConnection serviceConnection;

    public OaidServiceBinder(Context context) {
        // Capacity one: the queue holds the single binder passed from the callback to the waiting
        // poll, and put waits while a binder is still queued.
        this.binderQueue = new LinkedBlockingQueue<>(1);
        this.serviceConnection = new ServiceConnection() {
            @Override // android.content.ServiceConnection
            public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                try {
                    // Only an interrupted put is swallowed here, so getOAID's poll then times out.
                    OaidServiceBinder.this.binderQueue.put(iBinder);
                } catch (Exception unused) {
                }
            }

            @Override // android.content.ServiceConnection
            public final void onServiceDisconnected(ComponentName componentName) {
            }
        };
        this.mContext = context;
    }

    public final String getOAID() {
        String oaid = "";
        try {
            Intent intent = new Intent();
            intent.setClassName(StringDecoder.decode("EBweXR4XGhddHgAS"), StringDecoder.decode("EBweXR4XGhddHgASXQAWAQUaEBZdPgASOhcgFgEFGhAW"));
            intent.setAction(StringDecoder.decode("EBweXREGHV0eABJdEhAHGhwdXREaHRcHHF0AFgEFGhAW"));
            intent.putExtra(StringDecoder.decode("EBweXREGHV0eABJdAxIBEh5dAxgUHRIeFg"), this.mContext.getPackageName());
            // BIND_AUTO_CREATE starts the service if needed. A false result means binding failed,
            // so the method skips the call and returns an empty string.
            boolean bound = this.mContext.bindService(intent, this.serviceConnection, Context.BIND_AUTO_CREATE);
            StringBuilder sb = new StringBuilder(StringDecoder.decode("FBYHPDI6N1MaADEaHRdO"));
            sb.append(bound);
            if (bound) {
                try {
                    // Waits at most 3000 ms for the connection, which arrives on the main thread;
                    // without a binder the proxy call gives null.
                    oaid = new OaidServiceStub.Proxy(this.binderQueue.poll(3000, TimeUnit.MILLISECONDS)).getOAID();
                    StringBuilder sb2 = new StringBuilder(StringDecoder.decode("FBYHPDI6N1McEhoXSQ"));
                    sb2.append(oaid);
                } catch (Exception unused2) {
                } catch (Throwable th) {
                    this.mContext.unbindService(this.serviceConnection);
                    throw th;
                }
                this.mContext.unbindService(this.serviceConnection);
            }
        } catch (Exception unused) {
        }
        return oaid;
    }
}
