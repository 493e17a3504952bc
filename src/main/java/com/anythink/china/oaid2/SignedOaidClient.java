/*
 * Binds to a fixed service component, sleeps three seconds, and if the connection has arrived by
 * then asks it for the identifier, sending this app's package name, a hex digest of its first
 * signing certificate and an action string. The ServiceConnection stores the typed IOaidService in
 * the service field, which fetchOaid reads after the wait and clears after unbinding.
 */
package com.anythink.china.oaid2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import java.security.MessageDigest;

import strings.codec.StringDecoder;
import com.anythink.china.oaid.OaidCallback;

public final class SignedOaidClient {

    public Context context;
    public IOaidService service;

    public SignedOaidClient(Context context) {
        this.context = context;
    }

    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder serviceBinder) {
            SignedOaidClient.this.service = IOaidService.IOaidServiceStub.asInterface(serviceBinder);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            SignedOaidClient.this.service = null;
        }
    };

    public String fetchOaid(OaidCallback callback) {
        String oaid = "";
        // Returning early keeps the sleep off the main thread, which also delivers
        // onServiceConnected; sleeping there would leave service null.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return oaid;
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(StringDecoder.decode("EBweXRsWCgcSA10cAxYdGhc"),
                StringDecoder.decode("EBweXRsWCgcSA10cAxYdGhddOhcWHQcaFQogFgEFGhAW")));
        intent.setAction(StringDecoder.decode("EhAHGhwdXRAcHl0bFgoHEgNdHAMWHRoXXTwjNj0sOjcsIDYhJTowNg"));
        boolean bindResult = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        if (bindResult) {
            try {
                // wait service bind successfully
                SystemClock.sleep(3000);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // If no connection arrives within the sleep, no query is made, the binding is still
            // released, and the empty oaid leads to onFailure.
            if (service != null) {
                oaid = querySignedOaid(StringDecoder.decode("PCY6Nw"));
                callback.onResult(oaid, false);
            }
            context.unbindService(connection);
            service = null;
        }
        // An empty or null result from the service triggers onFailure after onResult has already
        // been called with it.
        if (TextUtils.isEmpty(oaid)) {
            callback.onFailure();
        }
        return oaid;
    }

    private String querySignedOaid(String action) {
        String packageName = context.getPackageName();
        Signature[] signatures = null;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            signatures = packageInfo.signatures;
        } catch(Exception e) {
            e.printStackTrace();
        }
        String signature = null;
        // With no signatures, or if the digest fails, signature stays null and is sent to the
        // service as a null string.
        if (signatures != null && signatures.length > 0) {
            byte[] signatureBytes = signatures[0].toByteArray();
            try {
                MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode("IDsyQg"));
                if (digest != null) {
                    digest.update(signatureBytes);
                    byte[] cgiSigns = digest.digest();
                    StringBuilder hexBuilder = new StringBuilder();
                    for (byte b : cgiSigns) {
                        // OR-ing 0x100 forces three hex digits, so substring(1, 3) keeps exactly
                        // two, zero-padded: byte 0x0A gives 0x10A, "10a", then "0a"; byte -1 masks
                        // to 0xFF, gives "1ff", then "ff".
                        hexBuilder.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1, 3));
                    }
                    signature = hexBuilder.toString();
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        return ((IOaidService.IOaidServiceStub.OaidServiceProxy) service).queryOaid(packageName, signature, action);
    }
}
