package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

    @Test
    public void openFileHandsTheSavedApkOverThroughTheFileProvider() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DownloadManager manager = DownloadManager.getInstance();
        File apk = new File(manager.getDownloadDir(app), "game.apk");
        apk.getParentFile().mkdirs();
        new FileOutputStream(apk).close();

        manager.openFile(app, apk);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("content", started.getData().getScheme());
        assertEquals(app.getPackageName() + "XSMBHAUaFxYB", started.getData().getAuthority());
    }

    @Test
    public void launchAppStartsAnInstalledAppsLauncherAndSkipsAMissingOne() {
        Application app = RuntimeEnvironment.getApplication();
        DownloadManager.getInstance().launchApp(app, "com.example.missing");
        assertNull(shadowOf(app).getNextStartedActivity());

        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.game";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.example.game";
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName("com.example.game", "com.example.game.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);

        DownloadManager.getInstance().launchApp(app, "com.example.game");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(main, started.getComponent());
    }
}
