/*
 * Shows configured tip toasts for ad-related codes and repeats them on a main-thread timer, and
 * adds or removes a countdown tip view on an activity's decor view. showTips reads the video ad
 * popup config, shows the text for the code, stores the code in pendingCode and posts dismissTask,
 * which calls showTips again with that code. The repeat continues until cancelDismiss removes the
 * task or the config turns the tip off or leaves its text empty. showTipView first removes any
 * view with id reward_tips, then attaches a new ToastAppView under that id.
 */
package ads.gdt;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.media.App;
import com.android.media.platform.view.ToastAppView;
import com.android.movie.adv.data.Tips;
import com.brooch.disproof.criticism.R;

import app.ad.constant.AdConstants;
import app.config.ConfigManager;
import app.session.AppHelper;
import app.session.ToastUtils;
import strings.codec.StringDecoder;

public final class ToastTipsManager {
    public static volatile ToastTipsManager instance;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public String pendingCode;

    /**
     * Runs showTips again with the last stored code; that call reposts this same task, which forms
     * the repeat loop.
     */
    public Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            showTips(pendingCode);
        }
    };

    public static ToastTipsManager getInstance() {
        if (instance == null) {
            synchronized (ToastTipsManager.class) {
                if (instance == null) {
                    instance = new ToastTipsManager();
                }
            }
        }
        return instance;
    }

    /**
     * Breaks the repeat loop; pendingCode is kept.
     */
    public void cancelDismiss() {
        if (handler != null && dismissTask != null) {
            handler.removeCallbacks(dismissTask);
        }
    }

    public final void showToast(Context ctx, CharSequence s) {
        ToastUtils.show(s);
    }

    public  void showTips(String code) {
        Tips t = ConfigManager.getInstance().getConfig().getVideo_ad_popup();
        // An empty code or missing popup config returns without reposting, so a running loop ends
        // here.
        if (TextUtils.isEmpty(code) || t == null) {
            return ;
        }

        // Proceeds only when getOffon equals this encoded switch value; any other value, null
        // included, returns before pendingCode changes.
        if (!StringDecoder.decode("Qg").equals(t.getOffon())) {
            return ;
        }

        // Stored before the text check, so an already-posted task will fire with this new code
        // even when nothing is shown now.
        pendingCode = code;

        boolean isSuccess = false;
        // A code matching none of the three constants shows nothing and leaves isSuccess false, so
        // nothing is reposted.
        if (AdConstants.TIP_JUMP.equals(code)) {
            // 有跳过广告提示
            if (!TextUtils.isEmpty(t.getJump())) {
                isSuccess = true;
                showToast(App.getInstance().getContext(), t.getJump());
            }
        } else if (AdConstants.TIP_DEBLOCKING.equals(code)) {
            // 有解锁提示
            if (!TextUtils.isEmpty(t.getDeblocking())) {
                isSuccess = true;
                showToast(App.getInstance().getContext(), t.getDeblocking());
            }
        } else if (AdConstants.TIP_VIP.equals(code)) {
            if (!TextUtils.isEmpty(t.getVip())) {
                isSuccess = true;
                showToast(App.getInstance().getContext(), t.getVip());
            }
        }

        if (isSuccess) {
            if (handler != null) {
                // 展示时长再加三秒后重新提示
                handler.removeCallbacks(dismissTask);
                // Repeat delay is the configured show time plus three seconds: show_second "2"
                // gives (2 + 3) * 1000 = 5000 ms, and a parse result of the default 0 gives 3000
                // ms.
                handler.postDelayed(dismissTask, ((AppHelper.getInstance().parseIntOr(t.getShow_second(), 0) + 3) * 1000));
            }
        }
    }



    /**
     * 在页面上显示任务提示控件
     */
    public void showTipView(Activity activity, int duration) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // Cleared first so a fresh view replaces the old one; the lookup below catches a second
        // copy, because removeTipView removes only the first match.
        removeTipView(activity);

        ViewGroup vg = (ViewGroup) activity.getWindow().getDecorView();
        // 根据id值再次检查控件是否存在，避免重复添加控件
        View vp = vg.findViewById(R.id.reward_tips);
        if (vp != null) {
            return;
        }
        Tips t = ConfigManager.getInstance().getConfig().getVideo_ad_popup();
        // Any exception while reading the config or building and adding the view is caught and
        // printed, leaving the decor view without a tip.
        try {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);

            if (!TextUtils.isEmpty(t.getToast_window_task())) {
                ToastAppView taskTips = new ToastAppView(activity);
                    taskTips = new ToastAppView(activity);
                // 任务提示语
                taskTips.setText(t.getToast_window_task());
                // 自动关闭方式
                int time = AppHelper.getInstance().parseInt(t.getToast_window_task_delayed());
                // 设置自动消失
                taskTips.setId(R.id.reward_tips);
                // Full-size over the decor view; the id is set before adding so removeTipView and
                // the duplicate check can find it later.
                vg.addView(taskTips, layoutParams);
                taskTips.startCountdown(time);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void removeTipView(Activity activity) {
        // A finishing activity is left untouched; otherwise only the first view with the tip id is
        // removed per call.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        ViewGroup vg = (ViewGroup) activity.getWindow().getDecorView();
        // 根据id值找到已添加的提示控件并移除
        View vp = vg.findViewById(R.id.reward_tips);
        if (vp != null) {
            vg.removeView(vp);
        }
    }

}
