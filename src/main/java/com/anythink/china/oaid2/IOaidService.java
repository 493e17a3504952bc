/*
 * Client side of a Binder interface that asks a remote service for an identifier string, given a
 * package name, a signature string and an action. asInterface turns a raw binder from a service
 * connection into an IOaidService, and OaidServiceProxy marshals the three strings into one
 * transaction and reads back the string reply. Both use the same decoded interface descriptor.
 */
package com.anythink.china.oaid2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import strings.codec.StringDecoder;

public interface IOaidService extends IInterface {

    public abstract static class IOaidServiceStub extends Binder implements IOaidService {

        public static IOaidService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            try {
                // queryLocalInterface returns an object only when the binder lives in this process
                // under this descriptor; otherwise a proxy wraps it, and any exception yields null
                // instead of throwing.
                IInterface iface = binder.queryLocalInterface(StringDecoder.decode(
                        "EBweXRsWCgcSA10cAxYdGhddOjwDFh06Nw"));
                if (iface != null && iface instanceof IOaidService) {
                    return (IOaidService) iface;
                }
                return new OaidServiceProxy(binder);
            } catch (Throwable _e) {
                return null;
            }
        }

        public static final class OaidServiceProxy implements IOaidService {
            public IBinder remote;

            public OaidServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public String queryOaid(String packageName, String signature, String action) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result = null;
                try {
                    _data.writeInterfaceToken(StringDecoder.decode(
                            "EBweXRsWCgcSA10cAxYdGhddOjwDFh06Nw"));
                    // The strings follow the token in this fixed order, so the receiving side must
                    // read them in the same order; null values are written as null strings.
                    _data.writeString(packageName);
                    _data.writeString(signature);
                    _data.writeString(action);
                    remote.transact(/** magic code */ 1, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    _data.recycle();
                    _reply.recycle();
                }
                return _result;
            }
        }
    }
}
