/*
 * Shows an upgrade prompt to non-VIP users after a configured delay. startVipDelayCheck reads the
 * delay in seconds from the main-tab config, scheduleFromSeconds turns it into milliseconds, and
 * scheduleDelayed posts a single task on a main-looper handler, replacing any task already
 * pending. VIP status is checked both when scheduling and again when the task runs.
 * showUpgradeDialog opens the dialog over the current activity, or starts the user screen in a new
 * task when no live activity is available.
 */
package app.main.tabs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.util.StringUtil;

import strings.codec.StringDecoder;

import com.android.media.App;
import com.android.media.user.dialog.SuperUserDialog;
import com.android.media.user.widget.UserActivity;

public class VipReminderManager {
    public static volatile VipReminderManager instance;
    public Handler handler;
    /**
     * Gate read by showUpgradeDialog; in this class only setDialogShowing changes it, and the
     * dismiss listener does not reset it.
     */
    public boolean dialogShowing = false;

    public static VipReminderManager getInstance() {
        synchronized (VipReminderManager.class) {
            synchronized (VipReminderManager.class) {
                if (instance == null) {
                    instance = new VipReminderManager();
                }
            }
        }
        return instance;
    }

    public void startVipDelayCheck() {
        String delayTime = MainTabs.getInstance().getConfig().getDelayed_show_vip();
        scheduleFromSeconds(delayTime);
    }

    /**
     * Pending callbacks are always removed first, so a user who has become VIP also loses any
     * earlier scheduled prompt. A second call replaces the first instead of adding another prompt.
     */
    public void scheduleDelayed(long delayMillis) {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.removeMessages(0);
        }
        if (UserSession.getInstance().isVip()) {
            return;
        }
        cancelPending();
        if (handler == null) {
            // Created lazily on the main looper, so the posted task and the dialog it opens run on
            // the UI thread.
            handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked again at fire time because VIP status can change during the delay, for
                // example after fetchUserInfo merges a new flag.
                if (!UserSession.getInstance().isVip()) {
                    showUpgradeDialog();
                }
            }
        }, delayMillis);
    }

    /**
     * An empty or null value is replaced by a decoded default before parsing. For example, "30"
     * gives 30 seconds and a 30000 ms delay. Anything the parse throws is printed and no prompt is
     * scheduled.
     */
    public void scheduleFromSeconds(String delayTime) {
        if (TextUtils.isEmpty(delayTime)) {
            delayTime = StringDecoder.decode("Qw");
        }
        try {
            // The configured delay is in seconds
            int seconds = StringUtil.parseIntSafe(delayTime);
            long delayMillis = seconds * 1000;
            scheduleDelayed(delayMillis);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public final Activity currentActivity() {
        return App.getInstance().getTempActivity();
    }

    public boolean isDialogShowing() {
        return dialogShowing;
    }

    public void cancelPending() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.removeMessages(0);
        }
    }

    public void setDialogShowing(boolean showing) {
        this.dialogShowing = showing;
    }

    /**
     * Listener target for the dialog's dismissal; it has no body, so dismissing changes no state
     * here.
     */
    public final void onDismissed() {
    }

    public final void showUpgradeDialog() {
        if (isDialogShowing()) {
            return;
        }
        Activity activity = currentActivity();
        if (activity != null && !activity.isFinishing()) {
            try {
                // The activity is looked up a second time here rather than reusing the checked
                // one, and any failure while building or showing the dialog is only printed.
                SuperUserDialog dialog = new SuperUserDialog(currentActivity());
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        onDismissed();
                    }
                });
                dialog.show();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        } else {
            // No usable activity in front: open the user screen in a new task instead
            try {
                // The application context is used because there is no activity, which is why the
                // new-task flag is needed to start a screen from it.
                Context context = App.getInstance().getContext();
                Intent intent = new Intent(context, UserActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
}
