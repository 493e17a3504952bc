/*
 * Client binder proxy that fetches one identifier string from a remote service: callers wrap the
 * service's IBinder in IdSupplierProxy, and getID writes the interface token, sends transaction
 * code 3 and reads back a single string.
 */
package com.kwad.sdk.core.oaid.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import strings.codec.StringDecoder;

public interface IIdSupplier extends IInterface {

    final class IdSupplierProxy implements IIdSupplier {

        public final IBinder remote;

        public IdSupplierProxy(IBinder binder) {
            this.remote = binder;
        }

        @Override
        public final IBinder asBinder() {
            return this.remote;
        }

        /**
         * Returns the remote string, or null when the transaction, the remote exception check or
         * the read fails.
         */
        public final String getID() {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(StringDecoder.decode("EBweXRIABgBdHgASXSAGAwMfFh4WHQcSAQo3OjddOjcaFzIaFx86HQcWARUSEBY"));
                // Flag 0 makes this a blocking two-way call; readException then rethrows any error
                // the service wrote into the reply, which the catch turns into null.
                this.remote.transact(3, data, reply, 0);
                reply.readException();
                return reply.readString();
            } catch (Exception ignored) {
                return null;
            } finally {
                // Both parcels come from Parcel.obtain, so they are recycled on every path,
                // including the early null return.
                data.recycle();
                reply.recycle();
            }
        }
    }
}
