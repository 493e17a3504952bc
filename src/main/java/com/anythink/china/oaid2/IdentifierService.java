/*
 * Binder interface for a remote identifier service; Proxy2 is the client side, turning each call
 * into a Parcel transaction. Both getters write the same interface token, call transact with a
 * fixed code (1 for getOaid, 4 for getVaid), check for a remote exception and read back one
 * string.
 */
package com.anythink.china.oaid2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import strings.codec.StringDecoder;

public interface IdentifierService extends IInterface {

   String getOaid();

   String getVaid();

   public static final class Proxy2 implements IdentifierService {

      public IBinder binder;


      public Proxy2(IBinder binder) {
         this.binder = binder;
      }

      @Override
      public final IBinder asBinder() {
         return null;
      }

      @Override
      public final String getOaid() {
         Parcel data = Parcel.obtain();
         Parcel reply = Parcel.obtain();

         String result;
         try {
            // The token must match the descriptor the remote side enforces; otherwise that side
            // raises an exception, which readException rethrows here.
            data.writeInterfaceToken(StringDecoder.decode("EBweXQkGGl0XFgUaEBYaFwAWAQUaEBZdOjcWBRoQFhoXOh0HFgEVEhAW"));
            this.binder.transact(1, data, reply, 0);
            reply.readException();
            result = reply.readString();
         } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a rethrown remote exception, yields null instead of throwing,
            // so callers receive null as the OAID.
            return null;
         } finally {
            // Both parcels are recycled on every path, including the early null return.
            reply.recycle();
            data.recycle();
         }

         return result;
      }

      @Override
      public final String getVaid() {
         Parcel data = Parcel.obtain();
         Parcel reply = Parcel.obtain();

         String result;
         try {
            data.writeInterfaceToken(StringDecoder.decode("EBweXQkGGl0XFgUaEBYaFwAWAQUaEBZdOjcWBRoQFhoXOh0HFgEVEhAW"));
            this.binder.transact(4, data, reply, 0);
            reply.readException();
            result = reply.readString();
         } catch (Exception e) {
            e.printStackTrace();
            return null;
         } finally {
            reply.recycle();
            data.recycle();
         }

         return result;
      }
   }
}
