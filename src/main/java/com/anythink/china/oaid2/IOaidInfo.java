/*
 * Wraps a remote binder so a caller can ask it for one identifier string in a single Binder
 * transaction; IOaidInfoProxy holds the binder, and getOaid builds, sends and reads the parcels.
 */
package com.anythink.china.oaid2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import strings.codec.StringDecoder;

public interface IOaidInfo extends IInterface {

    final class IOaidInfoProxy implements IOaidInfo {
        public IBinder remote;

        public IOaidInfoProxy(IBinder remote) {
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
                _data.writeInterfaceToken(StringDecoder.decode("EBweXQASHgAGHRRdEh0XARwaF10XFgUaEBYaFwAWAQUaEBZdOjcWBRoQFjoXIBYBBRoQFg"));
                remote.transact(/** magic code */ 1, _data, _reply, 0);
                // readException rethrows any error the remote side wrote into the reply, so a
                // failed call lands in the catch and getOaid returns null.
                _reply.readException();
                result = _reply.readString();
            } catch(Throwable e) {
                e.printStackTrace();
            }
            _reply.recycle();
            _data.recycle();
            return result;
        }
    }
}
