/*
 * Binds to a separately installed identity service and asks it for an identifier on behalf of the
 * calling app. On first use, queryId binds and waits up to three seconds on lock for the
 * connection callback to store the proxy, then calls fetchFromService. fetchFromService sends this
 * app's package name, a hex digest of its first signing certificate and the target, caching the
 * name and digest in fields. The InstanceHolder singleton holds that state. queryId is
 * synchronized and must run off the main thread. A bind timeout, a remote error or an empty reply
 * yields an empty string.
 */
package app.identity.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import strings.codec.StringDecoder;

public class IdServiceClient {

    /**
     * Set from the binder in onServiceConnected and cleared on disconnect; queryId binds only
     * while this is null.
     */
    public IdService service = null;
    public String    packageName = null;
    /**
     * Filled once by getSignatureHash. It stays null if hashing fails, so hashing is retried on
     * the next query.
     */
    public String    signatureHash = null;
    /**
     * Monitor that queryId waits on and onServiceConnected notifies.
     */
    public final Object lock = new Object();

    public static class InstanceHolder {
        /**
         * Holder-class idiom: the instance is created when InstanceHolder is first loaded.
         */
        public static final IdServiceClient instance = new IdServiceClient();
    }

    private IdServiceClient() {}

    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // service is assigned before the notify, so the woken waiter sees it once it
            // reacquires lock.
            service = IdService.IdServiceStub.asInterface(iBinder);
            synchronized (lock){
                lock.notify();
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            service = null;
        }
    };


    public synchronized String queryId(Context context, String target){

        // Connection callbacks arrive on the main thread, so waiting for them there would stall
        // until the timeout.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(StringDecoder.decode("MBIdHRwHUwEGHVMcHVM-EhodJxsBFhIX"));
        }
        if (null == this.service) {
            Intent serviceIntent = new Intent();
            serviceIntent.setComponent(new ComponentName(StringDecoder.decode("EBweXRsWCgcSA10cAxYdGhc"),
                    StringDecoder.decode("EBweXRsWCgcSA10cAxYdGhddOhcWHQcaFQogFgEFGhAW")));
            serviceIntent.setAction(StringDecoder.decode("EhAHGhwdXRAcHl0bFgoHEgNdHAMWHRoXXTwjNj0sOjcsIDYhJTowNg"));
            // BIND_AUTO_CREATE starts the service if it is not running. A false result means no
            // binding was made, so the wait is skipped.
            boolean isOk = context.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);
            if (isOk) {
                synchronized (lock){
                    try {
                        // Waits at most 3000 ms. After a timeout or an interrupt, service may
                        // still be null and "" is returned.
                        lock.wait(3000);
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag so the caller can still see it.
                        Thread.currentThread().interrupt();
                    }
                }
            }
            if (null == this.service) {
                return "";
            } else {
                try {
                    return fetchFromService(context, target);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }else {
            try {
                return fetchFromService(context, target);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // Reached only after a RemoteException in either branch.
        return "";
    }

    public boolean isServiceInstalled(Context context){
        try {
            PackageManager packageManager = context.getPackageManager();
            String targetPackageName = StringDecoder.decode("EBweXRsWCgcSA10cAxYdGhc");
            PackageInfo packageInfo = packageManager.getPackageInfo(targetPackageName, 0);
            // getLongVersionCode exists from API 28 (P); older releases use the int versionCode.
            // Any installed version of 1 or higher counts.
            if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.P) {
                if (null != packageInfo && packageInfo.getLongVersionCode() >= 1) {
                    return true;
                }
            } else {
                if (null != packageInfo && packageInfo.versionCode >= 1) {
                    return true;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    public final String fetchFromService(Context context, String target) throws RemoteException {
        if (TextUtils.isEmpty(this.packageName)) {
            this.packageName = context.getPackageName();
        }
        if (TextUtils.isEmpty(signatureHash)) {
            signatureHash = getSignatureHash(context, this.packageName);
        }
        // Arguments go in the order the proxy marshals them; signatureHash may be null here.
        String id = ((IdService.IdServiceStub.IdServiceProxy) service).getIdentifier(this.packageName, signatureHash, target);
        return TextUtils.isEmpty(id) ? "" : id;
    }

    private String getSignatureHash(Context context, String packageName)  {
        Signature[] signs = null;

        try {
            // Only the first returned signature is hashed below.
            signs = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (null != signs && signs.length > 0){
            Signature signature = signs[0];
            String algorithm = StringDecoder.decode("IDsyQg");
            byte[] bytes = signature.toByteArray();
            try {
                MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
                if (null != messageDigest){

                    byte[] digest = messageDigest.digest(bytes);
                    StringBuilder hexstr = new StringBuilder();

                    for (byte aDigest : digest) {
                        // OR-ing with 0x100 keeps a leading digit. For example, byte -1 gives
                        // 0x1ff, "1ff", then "ff"; byte 0x0a gives 0x10a, "10a", then "0a". Each
                        // byte becomes exactly two lowercase hex digits.
                        String add = Integer.toHexString(0xff & aDigest | 0x100).substring(1, 3);
                        hexstr.append(add);
                    }
                    return hexstr.toString();
                }
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        // Null when the package lookup fails, there are no signatures, or the digest algorithm is
        // unavailable.
        return null;
    }
}
