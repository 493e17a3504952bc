/*
 * Client side of a Binder interface for fetching an identifier from another process. asInterface
 * returns a same-process IdService when queryLocalInterface finds one under the decoded
 * descriptor; otherwise it wraps the binder in IdServiceProxy. The proxy's single call writes the
 * interface token and three strings, sends the first call transaction and reads one string back,
 * so the remote side must read the arguments in the same order.
 */
package app.identity.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import strings.codec.StringDecoder;

public interface IdService extends IInterface {

    abstract class IdServiceStub extends Binder implements IdService {

        public static IdService asInterface(IBinder iBinder){
            if(iBinder == null){
                return null;
            }
            // This descriptor must match the interface token the proxy writes in getIdentifier.
            IInterface iInterface = iBinder.queryLocalInterface(StringDecoder.decode("EBweXRsWCgcSA10cAxYdGhddOjwDFh06Nw"));
            if (iInterface != null && iInterface instanceof IdService) {
                return ((IdService) iInterface);
            }
            return new IdServiceProxy(iBinder);
        }

        public static class IdServiceProxy implements IdService {

            public IBinder remote;

            public IdServiceProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public String getIdentifier(String packageName, String signature, String target) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String DESCRIPTOR =  StringDecoder.decode("EBweXRsWCgcSA10cAxYdGhddOjwDFh06Nw");
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeString(signature);
                    data.writeString(target);
                    // A flags value of 0 makes this a two-way call that blocks until the remote
                    // side replies.
                    this.remote.transact(IBinder.FIRST_CALL_TRANSACTION,data,reply,0);
                    // Rethrows any exception the remote side wrote into the reply before the
                    // result is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
