/*
 * Starts a reward-ad screen and hands its outcome back to callers. The many overloads fill in
 * defaults and all end in launchRewardActivity, which builds an Intent for RewardActivity carrying
 * the ad code, source, reward type and two integer values, and returns an Observable of
 * PostConfig. That stream is backed by the subject field, which is replaced on each launch, so
 * whatever emits on the current subject reaches the latest caller. notifyCallback forwards the
 * reward result to the stored RewardCallback, and tag is reset to null on each real launch.
 */
package app.ad.provider;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.android.media.App;
import com.android.media.platform.data.PostConfig;
import com.android.media.platform.view.RewardActivity;

import app.ad.constant.AdConstants;
import app.download.TaskManager;
import strings.codec.StringDecoder;
import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

// 激励广告管理器
// 管理激励视频广告的加载和展示
public final class RewardAdManager {
    public static volatile RewardAdManager instance;
    public String tag;
    /**
     * Replaced on every launchRewardActivity call and again when the deferred flatMap runs, so
     * getOrCreateSubject reaches only the most recent subject.
     */
    public PublishSubject<PostConfig> subject;
    public RewardCallback callback;

    public interface RewardCallback {
        void onResult(boolean hasReward);
    }
    
    public static RewardAdManager getInstance() {
        if (instance == null) {
            synchronized (RewardAdManager.class) {
                if (instance == null) {
                    instance = new RewardAdManager();
                }
            }
        }
        return instance;
    }

    // 设置当前激励广告标记
    public void setTag(String tag) {
        this.tag = tag;
    }

    // 获取当前激励广告标记
    public String getTag() {
        return tag;
    }

    /**
     * Returns the current subject, creating one only if none exists yet.
     */
    public PublishSubject<PostConfig> getOrCreateSubject() {
        if (subject == null) {
            subject = PublishSubject.create();
        }
        return subject;
    }

    /**
     * adCode is not used; only hasReward is forwarded, and nothing happens when no callback is
     * stored.
     */
    public void notifyCallback(String adCode, boolean hasReward) {
        if (callback != null) {
            callback.onResult(hasReward);
        }
    }

    public Observable<PostConfig> launchRewardActivity(Context context, String adCode, String adSource, int rewardType, int min, boolean showTips, int min2, RewardCallback callback) {
        // A fresh subject is installed before any checks, so early returns give the caller a
        // stream that emits only if something later emits on this subject.
        PublishSubject<PostConfig> subject1 = PublishSubject.create();
        Observable<PostConfig> subject2 = subject1;
        this.subject = subject1;
        // A null context skips the launch and returns that fresh subject.
        if (context != null) {
            if (TextUtils.isEmpty(adCode)) {
                return this.subject;
            }
            // With showTips set, a pending task and a source other than EXCLUDED_SOURCE, the
            // pending task is launched instead and no reward activity starts.
            if (showTips && TaskManager.getInstance().hasTask() && !AdConstants.EXCLUDED_SOURCE.equals(adSource)) {
                TaskManager.getInstance().launchTask();
                return this.subject;
            }
            // 重置
            setTag(null);
            this.callback = callback;

            // Observable.just("") with flatMap defers the Intent and startActivity until
            // subscription; with no subscriber the activity never starts, and each new subscriber
            // starts it again with a new subject.
            subject2 = Observable.just("").flatMap(new Func1<String, Observable<? extends PostConfig>>() {
                @Override
                public Observable<? extends PostConfig> call(String unused) {
                    RewardAdManager.this.subject = PublishSubject.create();
                    Intent intent = new Intent(context, RewardActivity.class);
                    intent.putExtra(StringDecoder.decode("BwoDFg"), adCode);
                    intent.putExtra(StringDecoder.decode("ABAWHRY"), adSource);
                    intent.putExtra(StringDecoder.decode("BBodFxwE"), rewardType);
                    intent.putExtra(StringDecoder.decode("ABYHIBAWHRY"), min);
                    intent.putExtra(StringDecoder.decode("ABAWHRY-HBcWHw"), min2);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is an
                    // application context rather than an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    return RewardAdManager.this.subject;
                }
            });
        }

        return subject2;
    }

    /**
     * Maps a few reward-type codes: 15 gives 1, 28 gives 5 and 8 gives 3; any other value, e.g. 7,
     * is returned unchanged.
     */
    public int mapRewardType(int rewardType) {
        if (15 == rewardType) {
            return 1;
        } else if (28 == rewardType) {
            return 5;
        } else if (8 == rewardType) {
            return 3;
        }
        return rewardType;
    }

    public void setRewardEnabled(boolean enabled) {
    }

    public Observable<PostConfig> requestRewardAd(String adSource, int rewardType, RewardCallback callback) {
        // Uses DEFAULT_AD_CODE with showTips true; rewardType reaches requestRewardCounted's
        // rewardType parameter, which ends up as min2 in the intent while the intent's reward type
        // and min are 0.
        return requestRewardCounted(AdConstants.DEFAULT_AD_CODE, adSource, true, rewardType, callback);
    }

    public Observable<PostConfig> requestRewardAdDefault(String adSource, RewardCallback callback) {
        // 调用带rewardType的方法，rewardType默认设为0
        return requestRewardAd(adSource, 0, callback);
    }

    public Observable<PostConfig> launchRewardInApp(String adCode, String adSource, int rewardType, int min, boolean showTips, int min2, RewardCallback callback) {
        // 调用本类先声明的显示激励广告的方法
        return launchRewardActivity(App.getInstance().getContext(), adCode, adSource, rewardType, min, showTips, min2, callback);
    }

    public Observable<PostConfig> launchRewardWithFlags(String adCode, String adSource, int rewardType, boolean showTips, int min, RewardCallback callback) {
        // Parameter order shifts here: this method's min is passed as launchRewardInApp's min2,
        // and min is fixed to 0.
        return launchRewardInApp(adCode, adSource, rewardType, 0, showTips, min, callback);
    }

    public Observable<PostConfig> launchRewardSimple(String adCode, String adSource, int rewardType, boolean showTips, RewardCallback callback) {
        return launchRewardWithFlags(adCode, adSource, rewardType, showTips, 0, callback);
    }

    public Observable<PostConfig> requestRewardWithSource(String adCode, String adSource, RewardCallback callback) {
        // Ends as launchRewardWithFlags(adCode, adSource, 0, true, 0, callback), so showTips is
        // true and every integer extra is 0.
        return requestRewardPlain(adCode, adSource, 0, callback);
    }

    // 显示激励广告，adCode:广告位ID，adSource:广告来源
    public Observable<PostConfig> requestRewardCounted(String adCode,
                                                String adSource, 
                                                boolean showTips, 
                                                int rewardType, 
                                                RewardCallback callback) {
        // 合法性校验和设置标记在launchRewardActivity中处理
        
        // 直接调用本类先声明的显示激励广告的方法
        return launchRewardWithFlags(adCode, adSource, 0, showTips, rewardType, callback);
    }

    public Observable<PostConfig> requestRewardFor(String adSource, boolean showTips, int rewardType, RewardCallback callback) {
        return requestRewardCounted(AdConstants.DEFAULT_AD_CODE, adSource, showTips, rewardType, callback);
    }

    public Observable<PostConfig> requestRewardOn(String adSource, boolean showTips, RewardCallback callback) {
        return requestRewardFor(adSource, showTips, 0, callback);
    }

    public Observable<PostConfig> requestRewardPlain(String adCode, String adSource, int rewardType, RewardCallback callback) {
        // The rewardType argument ends up as min2 in the intent, with the intent's reward type and
        // min both 0 and showTips true.
        return launchRewardWithFlags(adCode, adSource, 0, true, rewardType, callback);
    }
}
