package com.kwad.sdk.core.oaid.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import strings.codec.StringDecoder;

/**
 * Declares a binder interface that yields an OAID string, with Proxy as its client side: Proxy
 * wraps the service's IBinder and turns getOAID into transaction code 1 that carries the interface
 * token.
 */
public interface OaidServiceStub extends IInterface {

    final class Proxy implements OaidServiceStub {

        public IBinder remote;

        public Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public final IBinder asBinder() {
            return remote;
        }

        /**
         * Returns the string the service wrote, or null if the transaction throws, the service
         * reported an exception, or the reply cannot be read.
         */
        @Override
        public final String getOAID() {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(StringDecoder.decode("EBweXREGHV0fGhFdPgASOhc6HQcWARUSEBY"));
                // Blocking two-way call; readException must run before readString so an error
                // recorded in the reply surfaces instead of being read as data.
                remote.transact(1, data, reply, 0);
                reply.readException();
                return reply.readString();
            } catch (Exception e) {
                return null;
            } finally {
                data.recycle();
                reply.recycle();
            }
        }
    }

    String getOAID();
}
