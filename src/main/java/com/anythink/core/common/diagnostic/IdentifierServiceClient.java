/*
 * Reads an identifier string and a limit flag from a bound remote service over raw Binder
 * transactions. fetchIdentifier checks that a package is installed and resolves a service for an
 * encoded action, then binds it using a ServiceBinderWaiter. It waits up to 3000 ms for the binder
 * and wraps it in RemoteIdentifierInterface, whose two transact calls fill an IdentifierResult.
 * Any failure, checked or not, leaves the method as the original throwable via sneakyThrow.
 */
package com.anythink.core.common.diagnostic;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import strings.codec.StringDecoder;

public final class IdentifierServiceClient {

    /**
     * 获取ID（不可在主线程调用）
     **/
    public final IdentifierResult fetchIdentifier(Context context) {
        try {
            // takeBinder blocks waiting for onServiceConnected, and Android delivers that callback
            // on the main thread, so waiting on the main thread could only end in the timeout.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw new IllegalStateException(StringDecoder.decode("MBIdHRwHUxEWUxASHx8WF1MVARweUwcbFlMeEhodUwcbARYSFw"));
            }
            try {
                // Throws PackageManager.NameNotFoundException when the package is absent; the
                // outer catch rethrows it unchanged.
                context.getPackageManager().getPackageInfo(StringDecoder.decode("EBweXRIdFwEcGhddBRYdFxodFA"), 0);
            } catch (Exception ex) {
                throw ex;
            }
            final ServiceBinderWaiter serviceConnection = new ServiceBinderWaiter();
            final Intent intent = new Intent(StringDecoder.decode("EBweXRQcHBQfFl0SHRcBHBoXXRQeAF0SFwBdGhcWHQcaFRoWAV0AFgEFGhAWXSAnMiEn"));
            intent.setPackage(StringDecoder.decode("EBweXRQcHBQfFl0SHRcBHBoXXRQeAA"));
            // A null or empty list means no service matches, so binding is skipped and the
            // IOException below is thrown.
            List<ResolveInfo> PACKAGES = context.getPackageManager().queryIntentServices(intent, 0);
            if (PACKAGES != null && PACKAGES.size() > 0) {
                // 绑定服务呼吁
                if (context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
                    try {
                        // The call blocks until the binder arrives; both remote calls share this
                        // one connection before the finally block releases it.
                        final RemoteIdentifierInterface remoteInterface = new RemoteIdentifierInterface(serviceConnection.takeBinder());
                        final IdentifierResult result = new IdentifierResult(remoteInterface.getIdentifier(), remoteInterface.isLimitEnabled());
                        return result;
                    } finally {
                        try {
                            // Unbinds after a success and after any exception from the remote
                            // calls; unbind errors are swallowed so they cannot replace the result
                            // or the original throwable.
                            context.unbindService(serviceConnection);
                        } catch (Throwable localThrowable) {
                        }
                    }
                }
            }

            // Reached when no service resolves or when bindService returns false.
            throw new IOException(StringDecoder.decode("NBwcFB8WUyMfEgpTEBwdHRYQBxocHVMVEhofFhc"));
        } catch (Throwable throwable) {
            // Rethrows the caught throwable unchanged, including checked ones such as IOException
            // and RemoteException, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    // 不声明受检异常而原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at run time, so the original throwable is thrown
        // whatever its type; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Passes the binder from the connection callback to the waiting caller through a queue with
     * capacity one; onServiceDisconnected does nothing, so a later disconnect goes unnoticed.
     */
    public final class ServiceBinderWaiter implements ServiceConnection {

        public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<IBinder>(1);
        public boolean bound = false;

        @Override
        public final void onServiceDisconnected(final ComponentName paramComponentName) {
        }

        @Override
        public final void onServiceConnected(final ComponentName paramComponentName, final IBinder paramIBinder) {
            try {
                // put blocks while a binder still sits unclaimed in the single slot; an interrupt
                // drops this binder silently.
                this.binderQueue.put(paramIBinder);
            } catch (InterruptedException interrupted) {
            }
        }

        /**
         * One-shot: a second call throws IllegalStateException. Waits at most 3000 ms for a binder
         * to be put, else gives null.
         */
        public final IBinder takeBinder() throws InterruptedException {
            if (this.bound) {
                throw new IllegalStateException();
            } else {
                // The flag is set before polling, so a wait that times out still uses up the
                // single allowed call.
                this.bound = true;
                return this.binderQueue.poll(3000, TimeUnit.MILLISECONDS);
            }
        }
    }

    /**
     * Holds the fetched identifier and the limit flag, both final and set once in the constructor.
     */
    public final class IdentifierResult {

        public final String identifier;
        public final boolean limitEnabled;

        public IdentifierResult(final String identifier, final boolean limitTracking) {
            this.identifier = identifier;
            this.limitEnabled = limitTracking;
        }

        private boolean isLimitEnabled() {
            return this.limitEnabled;
        }

        public final String getIdentifier() {
            return this.identifier;
        }
    }

    public final class RemoteIdentifierInterface implements IInterface {

        public IBinder binder;

        public RemoteIdentifierInterface(IBinder binder) {
            this.binder = binder;
        }

        @Override
        public final IBinder asBinder() {
            return binder;
        }

        public final String getIdentifier() throws RemoteException {
            Parcel dataIn = Parcel.obtain();
            Parcel dataOut = Parcel.obtain();
            try {
                // The interface token must match what the remote side checks; transaction code 1
                // with no arguments requests the identifier string.
                dataIn.writeInterfaceToken(StringDecoder.decode("EBweXRQcHBQfFl0SHRcBHBoXXRQeAF0SFwBdGhcWHQcaFRoWAV0aHQcWAR0SH106MhcFFgEHGgAaHRQ6FyAWAQUaEBY"));
                binder.transact(0x1, dataIn, dataOut, 0x0);
                // Throws any exception the service wrote into the reply before the string is read.
                dataOut.readException();
                return dataOut.readString();
            } finally {
                // Both parcels come from a pool and are recycled here even when transact or
                // readException throws.
                dataOut.recycle();
                dataIn.recycle();
            }
        }

        public final boolean isLimitEnabled() throws RemoteException {
            Parcel dataIn = Parcel.obtain();
            Parcel dataOut = Parcel.obtain();
            boolean ret = false;
            try {
                dataIn.writeInterfaceToken(StringDecoder.decode("EBweXRQcHBQfFl0SHRcBHBoXXRQeAF0SFwBdGhcWHQcaFRoWAV0aHQcWAR0SH106MhcFFgEHGgAaHRQ6FyAWAQUaEBY"));
                // Sends 1 as the single argument of transaction code 2; a reply int of 1 gives
                // true and 0 gives false, since any non-zero value counts as true.
                dataIn.writeInt(0x1);
                binder.transact(0x2, dataIn, dataOut, 0x0);
                dataOut.readException();
                ret = 0 != dataOut.readInt();

            } finally {
                dataOut.recycle();
                dataIn.recycle();
            }
            return ret;
        }
    }

}
