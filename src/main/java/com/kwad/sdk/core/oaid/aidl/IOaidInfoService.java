/*
 * Binder proxy for a remote identifier service: Proxy holds the service's IBinder, and getID
 * marshals the interface token, issues transaction code 1 and returns the single string in the
 * reply.
 */
package com.kwad.sdk.core.oaid.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import strings.codec.StringDecoder;

public interface IOaidInfoService extends IInterface {

    final class Proxy implements IOaidInfoService {

        public IBinder remote;

        public Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public final IBinder asBinder() {
            return remote;
        }

        /**
         * Any failure returns null instead of throwing: a dead binder, an exception the service
         * sent back, or a bad reply.
         */
        public final String getID() {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(StringDecoder.decode("EBweXQASHgAGHRRdEh0XARwaF10XFgUaEBYaFwAWAQUaEBZdOjcWBRoQFjoXIBYBBRoQFg"));
                // Synchronous call (flag 0): the thread blocks until the service answers, so it
                // should not run where a slow service would stall the caller.
                remote.transact(1, data, reply, 0);
                reply.readException();
                return reply.readString();
            } catch (Exception e) {
                return null;
            } finally {
                // The finally always returns both pooled parcels, whether the call returned a
                // value or null.
                reply.recycle();
                data.recycle();
            }
        }
    }
}
