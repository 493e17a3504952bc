/*
 * Fetches an OAID synchronously from a vendor service. fetchOaid binds, blocks until the
 * connection callback hands over the binder through binderQueue, reads the OAID through
 * IOaidInfo.IOaidInfoProxy and unbinds. ServiceConnection callbacks are delivered on the main
 * thread, so fetchOaid must run on another thread, or the poll can only time out.
 */
package com.anythink.china.oaid2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.anythink.china.oaid.OaidCallback;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import strings.codec.StringDecoder;

public final class OaidBindingConnector {

   // Hands the binder from the service callback over to the waiting caller.
   public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
   public Context context;
   public ServiceConnection connection = new ServiceConnection() {
      @Override
      public final void onServiceConnected(ComponentName name, IBinder binder) {
         try {
            // The queue has capacity one, so the binder waits here until fetchOaid polls it.
            OaidBindingConnector.this.binderQueue.put(binder);
         } catch (Exception e) {
            e.printStackTrace();
         }

      }

      @Override
      public final void onServiceDisconnected(ComponentName name) {
      }
   };


   public OaidBindingConnector(Context context) {
      this.context = context;
   }

   public final void fetchOaid(OaidCallback callback) {
      String packageName = StringDecoder.decode("EBweXQASHgAGHRRdEh0XARwaF10XFgUaEBYaFwAWAQUaEBY");

      try {
         this.context.getPackageManager().getPackageInfo(packageName, 0);
      } catch (Throwable e) {
         e.printStackTrace();
      }

      Intent intent = new Intent();
      intent.setClassName(packageName, StringDecoder.decode("EBweXQASHgAGHRRdEh0XARwaF10XFgUaEBYaFwAWAQUaEBZdNxYFGhAWOhcgFgEFGhAW"));
      if(this.context.bindService(intent, this.connection, 1)) {
         try {
            // Waits at most 3000 ms for the service connection to deliver its binder.
            IBinder binder = this.binderQueue.poll(3000, TimeUnit.MILLISECONDS);
            // Any exception from building the proxy or reading the OAID is caught below and
            // reported as onFail, so the callback fires exactly once on this path.
            callback.onSuccess((new IOaidInfo.IOaidInfoProxy(binder)).getOaid(), false);
         } catch (Throwable e) {
            e.printStackTrace();
            e.getMessage();
            callback.onFail();
         } finally {
            // Once the bind has succeeded, the service is unbound on both success and failure;
            // when bindService returns false there is nothing to unbind.
            this.context.unbindService(this.connection);
         }
      } else {
         callback.onFail();
      }
   }
}
