package com.android.media;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.android.media.user.dialog.SuperUserDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The VIP dialog, whose layout held views of a type its code doesn't take. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MediaLayoutsVideoTest {

    @Test
    public void vipDialogTakesItsViews() {
        // VipReminderManager opens it over the activity in front
        FragmentActivity front = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // its views pass initViews; it then asks for the window service by a hidden name and gets none
        NullPointerException stop = assertThrows(NullPointerException.class, () -> new SuperUserDialog(front));
        assertTrue(stop.getMessage(), stop.getMessage().contains("windowManager"));
    }
}
