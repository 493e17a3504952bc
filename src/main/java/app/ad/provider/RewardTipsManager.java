/*
 * Shows reward-ad hint text as toasts and as an overlay view. showRewardTips looks up the
 * video_ad_popup Tips from MainTabs' config, proceeds only when its on/off flag matches a fixed
 * value, picks the message for the given source constant and shows it as a long toast. It then
 * schedules hideTask, which calls showRewardTips again with the remembered currentSource, so the
 * hint repeats until cancelHide stops it or a check fails. showTipsView adds a ToastAppView with
 * id reward_tips to an Activity's decor view, and removeRewardTips takes it out again.
 */
package app.ad.provider;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.android.media.App;
import com.android.media.platform.data.Tips;
import com.android.media.platform.view.ToastAppView;
import com.brooch.disproof.criticism.R;

import app.ad.constant.AdConstants;
import app.main.tabs.MainTabs;
import app.util.StringUtil;
import strings.codec.StringDecoder;

// 激励广告提示管理器（单例）
// 统一负责各入口的提示文案展示与移除
public final class RewardTipsManager {
    public static volatile RewardTipsManager instance;
    /**
     * Set in the constructor on the main looper, so posted hideTask runs happen on the main
     * thread.
     */
    public Handler handler;

    public void clearTips(String tipText) {
    }

    /**
     * Remembers the last source that passed the flag check, so hideTask can replay the same hint.
     */
    public String currentSource;


    public static RewardTipsManager getInstance() {
        if (instance == null) {
            synchronized (RewardTipsManager.class) {
                if (instance == null) {
                    instance = new RewardTipsManager();
                }
            }
        }
        return instance;
    }

    /**
     * Removes only a pending hideTask; a toast already on screen stays.
     */
    public void cancelHide() {
        if (handler != null && hideTask != null) {
            handler.removeCallbacks(hideTask);
        }
    }

    /**
     * Each run calls showRewardTips, which reposts this task whenever it shows a message, forming
     * a repeating loop.
     */
    public Runnable hideTask = new Runnable() {

        @Override
        public void run() {
            showRewardTips(currentSource);
        }
    };

    public void removeRewardTips(Activity activity) {
        // A missing or finishing Activity is ignored so a window being torn down is not touched.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // 在DecorView中移除指定ID的提示View，若存在
        ViewGroup decorLayout = (ViewGroup) activity.getWindow().getDecorView();
        // findViewById searches the whole decor tree, but removeView on the decor removes only its
        // direct children, such as the overlay showTipsView adds.
        View existingTips = decorLayout.findViewById(R.id.reward_tips);
        if (existingTips != null) {
            decorLayout.removeView(existingTips);
        }

    }

    public final void showToast(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.setText(message);
        toast.show();
    }

    public void showTipToast(String message) {
        // The application context lets the toast show without an Activity.
        showToast(App.getInstance().getApplicationContext(), message);
    }

    public void showRewardTips(String adSource) {
        Tips adText = MainTabs.getInstance().getConfig().getVideo_ad_popup();

        // A null or empty source is replaced by a fixed decoded default; the next check returns
        // only if that default is empty too.
        if (TextUtils.isEmpty(adSource)) {
            adSource = StringDecoder.decode("Qw");
        }
        if (TextUtils.isEmpty(adSource)) {
            return;
        }
        if (adText == null) {
            return;
        }
        String enabled = adText.getOffon();
        // Continues only when getOffon equals a fixed decoded value; any other value, including
        // null, returns early.
        if (StringDecoder.decode("Qg").equals(enabled)) {
        } else {
            return;
        }
        // Stored before matching, so a source with no message still becomes the one hideTask would
        // replay.
        currentSource = adSource;
        boolean needClose = false;
        // Each source constant maps to its own Tips field; an empty message, or a source matching
        // no constant, shows nothing and leaves needClose false.
        if (AdConstants.VIP.equals(adSource)) {
            if (!TextUtils.isEmpty(adText.getVip())) {
                needClose = true;
                showTipToast(adText.getVip());
            }
        } else if (AdConstants.VIDEO.equals(adSource)) {
            if (!TextUtils.isEmpty(adText.getVideo())) {
                needClose = true;
                showTipToast(adText.getVideo());
            }
        } else if (AdConstants.VIDEO_BACK.equals(adSource)) {
            if (!TextUtils.isEmpty(adText.getVideo_back())) {
                needClose = true;
                showTipToast(adText.getVideo_back());
            }
        } else if (AdConstants.VIDEO_WECHAT.equals(adSource)) {
            if (!TextUtils.isEmpty(adText.getVideo_wechat())) {
                needClose = true;
                showTipToast(adText.getVideo_wechat());
            }
        } else if (AdConstants.VIDEO_COMMENT.equals(adSource)) {
            if (!TextUtils.isEmpty(adText.getVideo_comment())) {
                needClose = true;
                showTipToast(adText.getVideo_comment());
            }
        } else if (AdConstants.MOVIE.equals(adSource)) {
            if (!TextUtils.isEmpty(adText.getMovie())) {
                needClose = true;
                showTipToast(adText.getMovie());
            }
        } else if (AdConstants.MOVIE_CONTINUE.equals(adSource)) {
            if (!TextUtils.isEmpty(adText.getMovie_continue())) {
                needClose = true;
                showTipToast(adText.getMovie_continue());
            }
        } else if (AdConstants.MOVIE_COMMENT.equals(adSource)) {
            if (!TextUtils.isEmpty(adText.getMovie_comment())) {
                needClose = true;
                showTipToast(adText.getMovie_comment());
            }
        } else if (AdConstants.PHOTO_DOWN.equals(adSource)) {
            if (!TextUtils.isEmpty(adText.getPhoto_down())) {
                needClose = true;
                showTipToast(adText.getPhoto_down());
            }
        } else if (AdConstants.PHOTO_SAVE.equals(adSource)) {
            if (!TextUtils.isEmpty(adText.getPhoto_save())) {
                needClose = true;
                showTipToast(adText.getPhoto_save());
            }
        } else if (AdConstants.FRIEND_OPEN.equals(adSource)) {
            if (!TextUtils.isEmpty(adText.getFriend_open())) {
                needClose = true;
                showTipToast(adText.getFriend_open());
            }
        } else if (AdConstants.FRIEND_RECEIVE.equals(adSource)) {
            if (!TextUtils.isEmpty(adText.getFriend_receive())) {
                needClose = true;
                showTipToast(adText.getFriend_receive());
            }
        } else if (AdConstants.ANCHOR.equals(adSource)) {
            if (!TextUtils.isEmpty(adText.getAnchor())) {
                needClose = true;
                showTipToast(adText.getAnchor());
            }
        }
        if (needClose) {
            // 提示显示时长结束后再次展示提示
            if (handler != null) {
                handler.removeCallbacks(hideTask);
                // Delay is show_second plus 3 seconds, in milliseconds: "5" gives (5 + 3) * 1000 =
                // 8000 ms, and unparsable text parses to 0, giving 3000 ms; removeCallbacks first
                // keeps a single pending run.
                handler.postDelayed(hideTask, ((StringUtil.parseIntOr(adText.getShow_second(), 0)) + 3) * 1000);
            }
        }
    }

    public RewardTipsManager() {
        // Runs once, through getInstance.
        handler = new Handler(Looper.getMainLooper());
    }

    // 展示提示View，ID为R.id.reward_tips，以便后续统一移除
    public void showTipsView(final Activity activity, int rewardType) {
        // 基础合法性检查，避免无效调用
        if (activity == null || activity.isFinishing()) {
            // A missing or finishing Activity gets no overlay.
            return;
        }
        // 如果已有提示，先清理，再展示，避免重复叠层
        removeRewardTips(activity);
        // 在DecorView中添加Toast任务提示View，如果已存在同ID的View则不处理
        final ViewGroup decorLayout = (ViewGroup) activity.getWindow().getDecorView();
        // After removeRewardTips this returns early only if a view with that id is still in the
        // tree, for example one nested below a direct child.
        View existingTips = decorLayout.findViewById(R.id.reward_tips);
        if (existingTips != null) {
            return;
        }
        // 从配置中读取要展示的提示语，若为空则不展示
        Tips popup = MainTabs.getInstance().getConfig().getVideo_ad_popup();
        // Toast任务提示View渲染
        try {
            // The overlay is sized to cover the whole decor view.
            FrameLayout.LayoutParams coverParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            if (!TextUtils.isEmpty(popup.getToast_window_task())) {
                new ToastAppView(activity);
                ToastAppView toastView = new ToastAppView(activity);
                toastView.setText(popup.getToast_window_task());
                // parseIntSafe turns the delay text into the seconds passed to startCountdown.
                final int delaySeconds = StringUtil.parseIntSafe(popup.getToast_window_task_delayed());
                // 统一ID，便于后续统一移除
                toastView.setId(R.id.reward_tips);
                decorLayout.addView(toastView, coverParams);
                toastView.startCountdown(delaySeconds);
            }

        } catch (Throwable th) {
            // Any failure while building or attaching the view is logged and no overlay is added.
            th.printStackTrace();
        }
    }
}
