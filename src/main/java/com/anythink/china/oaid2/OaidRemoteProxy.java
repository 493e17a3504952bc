/*
 * Sends one Binder transaction with code 3 and only an interface token to the wrapped binder, then
 * reads back a string; any failure, including a null binder, is printed and getOaid returns null.
 */
package com.anythink.china.oaid2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import strings.codec.StringDecoder;

public final class OaidRemoteProxy implements IInterface {
    public IBinder remote;

    public OaidRemoteProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public String getOaid() {
        String result = null;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken(StringDecoder.decode("EBweXRIABgBdHgASXSAGAwMfFh4WHQcSAQo3OjddOjcaFzIaFx86HQcWARUSEBY"));
            remote.transact(/** magic code */ 3, _data, _reply, 0);
            _reply.readException();
            result = _reply.readString();
        } catch(Throwable e) {
            e.printStackTrace();
        }
        // The catch above takes every Throwable, so both parcels are recycled on every path.
        _data.recycle();
        _reply.recycle();
        return result;
    }
}
