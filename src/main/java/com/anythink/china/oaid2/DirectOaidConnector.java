/*
 * Binds to a remote identifier service and reports its OAID once through an OaidCallback.
 * fetchOaid stores the callback in pendingCallback and starts the bind. onServiceConnected then
 * takes that callback, clears the field, reads the OAID through IdentifierService.Proxy2 and
 * unbinds. A failed bind or any exception reports onFail instead.
 */
package com.anythink.china.oaid2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.anythink.china.oaid.OaidCallback;

import strings.codec.StringDecoder;

public final class DirectOaidConnector {

    public Context context;
    public IdentifierService service;
    private OaidCallback pendingCallback;
    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName name, IBinder binder) {
            service = new IdentifierService.Proxy2(binder);
            // Taking and clearing the callback first keeps a repeated connection event from
            // delivering a second result.
            OaidCallback cb = pendingCallback;
            pendingCallback = null;
            try {
                if (cb != null) {
                    cb.onSuccess(service.getOaid(), false);
                }
            } catch (Throwable e) {
                if (cb != null) {
                    cb.onFail();
                }
            } finally {
                try {
                    // Unbinds in finally so the service is released whether or not the read
                    // succeeded.
                    context.unbindService(this);
                } catch (Throwable ignored) {
                }
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName name) {
        }
    };

    public DirectOaidConnector(Context context) {
        this.context = context;
    }

    public final void fetchOaid(OaidCallback callback) {
        try {
            Intent intent = new Intent();
            intent.setClassName(StringDecoder.decode("EBweXQkGGl0XFgUaEBYaFwAWAQUaEBY"), StringDecoder.decode("EBweXQkGGl0XFgUaEBYaFwAWAQUaEBZdNxYFGhAWGhcgFgEFGhAW"));
            // Stored before binding because the connection callback reads it once the service
            // connects.
            this.pendingCallback = callback;
            // Flag 1 is Context.BIND_AUTO_CREATE. A false return means no connection will come, so
            // the callback is cleared and fails at once.
            if(!this.context.bindService(intent, this.connection, 1)) {
                this.pendingCallback = null;
                callback.onFail();
            }
        } catch (Throwable e) {
            e.getMessage();
            callback.onFail();
        }
    }
}
