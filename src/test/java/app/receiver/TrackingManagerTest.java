package app.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.attribution.AttributionTracker;
import app.attribution.KeyBuilder;
import app.attribution.ThreadPool;
import app.database.TrackingDatabase;
import config.ConfigManager;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class TrackingManagerTest {

    private static void drain() throws InterruptedException {
        for (int i = 0; i < 3; i++) {
            CountDownLatch done = new CountDownLatch(1);
            ThreadPool.getInstance().post(done::countDown);
            assertTrue(done.await(5, TimeUnit.SECONDS));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void anEventBroadcastWithAConfigRegistersItsPagesChecksItsPackagesAndTracksIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TrackingManager manager = TrackingManager.getInstance();
        manager.init(app);

        String pkg = app.getPackageName();
        Intent event = new Intent(KeyBuilder.build(pkg + pkg))
                .putExtra("config", "{\"actions\":[\"page.open\"],\"packages\":[{\"name\":\"" + pkg + "\"}]}")
                .putExtra("event", "launch");
        LocalBroadcastManager.getInstance(app).sendBroadcast(event);
        shadowOf(Looper.getMainLooper()).idle();
        drain();

        assertNotNull(manager.pageReceiver);
        assertTrue(manager.hasAction("page.open"));
        assertEquals(1, manager.getCounter());
        assertSame(ConfigManager.getInstance(app).getConfig(), AttributionTracker.getInstance().lastConfig);
        // checkPackages opened the tracking database for the installed package (its SQL is a hidden string).
        assertTrue(app.getDatabasePath(TrackingDatabase.getInstance(app).getDatabaseName()).exists());
    }

    @Test
    public void aReceiverRegisteredThroughTheHelperGetsEachBroadcastOnce() {
        Application app = RuntimeEnvironment.getApplication();
        int[] received = {0};
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received[0]++;
            }
        };
        LocalBroadcastHelper.getInstance(app).registerReceiver(receiver, new IntentFilter("page.open"));
        LocalBroadcastManager.getInstance(app).sendBroadcastSync(new Intent("page.open"));
        LocalBroadcastHelper.getInstance(app).unregisterReceiver(receiver);

        assertEquals(1, received[0]);
    }
}
