package app.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;

import app.identity.util.IdentityHelper;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IdentityHelperTest {

    // The id service as IdServiceClient names it (hidden strings stay as the code has them).
    private static final String PKG = "EBweXRsWCgcSA10cAxYdGhc";
    private static final String CLS = "EBweXRsWCgcSA10cAxYdGhddOhcWHQcaFQogFgEFGhAW";
    private static final String ACTION = "EhAHGhwdXRAcHl0bFgoHEgNdHAMWHRoXXTwjNj0sOjcsIDYhJTowNg";
    private static final String DESCRIPTOR = "EBweXRsWCgcSA10cAxYdGhddOjwDFh06Nw";

    @Test
    public void fetchIdReadsTheIdFromTheBoundServiceOffTheMainThread() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = PKG;
        info.setLongVersionCode(1);
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PKG;
        shadowOf(app.getPackageManager()).installPackage(info);
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface(DESCRIPTOR);
                String caller = data.readString();
                data.readString();
                String target = data.readString();
                reply.writeNoException();
                reply.writeString(code + ":" + caller + ":" + target);
                return true;
            }
        };
        Intent intent = new Intent(ACTION).setComponent(new ComponentName(PKG, CLS));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(PKG, CLS), service);

        IdentityHelper.init(app);
        assertTrue(IdentityHelper.getCachedId());

        AtomicReference<String> id = new AtomicReference<>();
        Thread worker = new Thread(() -> id.set(IdentityHelper.fetchId(app)));
        worker.start();
        while (worker.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            worker.join(10);
        }
        assertEquals("1:" + app.getPackageName() + ":PCY6Nw", id.get());
    }

    @Test(expected = IllegalStateException.class)
    public void fetchIdRefusesTheMainThread() {
        Application app = RuntimeEnvironment.getApplication();
        IdentityHelper.init(app);
        IdentityHelper.fetchId(app);
    }
}
