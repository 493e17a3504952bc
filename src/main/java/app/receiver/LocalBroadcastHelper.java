package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Process-wide wrapper around LocalBroadcastManager. Every call swallows any Throwable, so a
 * caller never learns whether registering or unregistering worked.
 */
public class LocalBroadcastHelper {

    public Context context;

    public static volatile LocalBroadcastHelper instance;

    public LocalBroadcastHelper(Context context) {
        this.context = context;
    }

    /**
     * Double-checked locking on the volatile field. Only the application context is kept, so
     * passing an Activity does not hold it. Contexts passed after the first call are ignored.
     */
    public static LocalBroadcastHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (LocalBroadcastHelper.class) {
                if (instance == null) {
                    instance = new LocalBroadcastHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public final void unregisterReceiver(BroadcastReceiver receiver){
        try{
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        }catch (Throwable e){

        }
        try{
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        }catch (Throwable e){

        }
    };

    public final void registerReceiver(BroadcastReceiver receiver, IntentFilter filter){
        try{
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
        }catch (Throwable e){

        }
    };

}
