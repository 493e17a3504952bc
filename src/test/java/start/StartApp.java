package start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import api.MediaServer;

import com.brooch.disproof.criticism.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): brings up the media API server stand-in on the api_host address,
 * then runs the app as Android would, from the manifest's Application and the launcher activity (or
 * the activity named by -Dstart.activity, with -Dstart.extras key=value;;key=value as string
 * extras), for -Dstart.seconds, printing each screen that comes to the front and what it shows;
 * the server stops after.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        String host = RuntimeEnvironment.getApplication().getString(R.string.api_host);
        MediaServer server = MediaServer.start(host);
        System.out.println("media API server stand-in on " + host);
        try {
            run();
        } finally {
            server.stop();
        }
    }

    private void run() throws Exception {
        String name = System.getProperty("start.activity", "com.android.movie.SplashActivity");
        int seconds = Integer.getInteger("start.seconds", 10);
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName("com.brooch.disproof.criticism", name);
        for (String extra : System.getProperty("start.extras", "").split(";;")) {
            int eq = extra.indexOf('=');
            if (eq > 0) intent.putExtra(extra.substring(0, eq), extra.substring(eq + 1));
        }
        Activity front = open(intent);
        List<String> shown = front == null ? null : texts(front.getWindow().getDecorView());
        Dialog shownDialog = null;
        CharSequence shownToast = null;
        for (int tick = 0; tick < seconds * 10; tick++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                front = open(next);
                shown = front == null ? null : texts(front.getWindow().getDecorView());
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog != shownDialog && dialog.isShowing()) {
                shownDialog = dialog;
                System.out.println("  dialog " + dialog.getClass().getName() + ": " + texts(dialog.getWindow().getDecorView()));
            }
            CharSequence toast = ShadowToast.getTextOfLatestToast();
            if (toast != null && !toast.equals(shownToast)) {
                shownToast = toast;
                System.out.println("  toast: " + toast);
            }
            if (front != null && !front.isFinishing() && tick % 10 == 0) {
                List<String> now = texts(front.getWindow().getDecorView());
                if (!now.equals(shown)) {
                    shown = now;
                    System.out.println("  shows: " + now);
                }
            }
            if (front != null && front.isFinishing() && next == null && tick % 10 == 0) {
                System.out.println("  " + front.getClass().getSimpleName() + " finished");
                front = null;
            }
        }
    }

    private Activity open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("screen " + type.getName());
        try {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            shadowOf(Looper.getMainLooper()).idle();
            Activity activity = controller.get();
            System.out.println("  shows: " + texts(activity.getWindow().getDecorView()));
            return activity;
        } catch (RuntimeException e) {
            System.out.println("  failed to open: " + e);
            return null;
        }
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        } else if (!(view instanceof ViewGroup)) {
            out.add(view.getClass().getSimpleName());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
