package app.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.session.AppHelper;

@RunWith(RobolectricTestRunner.class)
public class StatusBarUtilTest {

    @Test
    public void lightModeSetsTheLightStatusBarFlagAndDarkModeClearsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View decor = activity.getWindow().getDecorView();

        StatusBarUtil.setStatusBarModeByRom(activity, true);
        assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, decor.getSystemUiVisibility());

        StatusBarUtil.setStatusBarModeByRom(activity, false);
        assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, decor.getSystemUiVisibility());
    }

    @Test
    public void htmlTextOfNullIsEmpty() {
        assertEquals("", AppHelper.getInstance().toHtmlText(null).toString());
    }
}
