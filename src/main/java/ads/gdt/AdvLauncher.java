/*
 * Holds one shared launcher that opens AdvActivity with a URL, an ad position code and a scene
 * number as intent extras. It keeps the most recent caller's callback so that a later
 * notifyCallback can report success or failure back to that caller. The active flag is only stored
 * and read here, and InterstitialAdManager checks it before showing or scheduling an interstitial.
 */
package ads.gdt;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.android.media.App;
import com.android.movie.adv.activity.AdvActivity;

import strings.codec.StringDecoder;

public final class AdvLauncher {
    /**
     * Volatile so the double-checked locking in getInstance creates a single instance even when
     * the first calls race.
     */
    public static volatile AdvLauncher instance;
    public AdvCallback callback;
    public boolean active;

    public static AdvLauncher getInstance() {
        if (instance == null) {
            synchronized (AdvLauncher.class) {
                if (instance == null) {
                    instance = new AdvLauncher();
                }
            }
        }
        return instance;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Starts from the application context rather than an activity, which is why launchAdActivity
     * adds FLAG_ACTIVITY_NEW_TASK.
     */
    public void launchAdFromApp(String url, String adPosCode, int scene, AdvCallback callback) {
        launchAdActivity(App.getInstance().getContext(), url, adPosCode, scene, callback);
    }

    public void launchAdSimple(String url, String adPosCode, AdvCallback callback) {
        launchAdFromApp(url, adPosCode, 0, callback);
    }


    public void launchAdActivity(Context ctx, String url, String adPosCode, int scene,  AdvCallback callback) {
        // A null context or empty URL returns without starting anything and leaves the previous
        // callback in place.
        if (ctx == null) return;
        if (TextUtils.isEmpty(url)) return;
        // 记录当前回调对象
        this.callback = callback;
        Intent intent = new Intent(ctx, AdvActivity.class);
        intent.putExtra(StringDecoder.decode("BwoDFg"), url);
        intent.putExtra(StringDecoder.decode("ABAWHRY"), adPosCode);
        intent.putExtra(StringDecoder.decode("BBodFxwEIAcKHxY"), scene);
        // Required when ctx is not an activity, as with the application context passed in by
        // launchAdFromApp.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    /**
     * Only the latest registered callback is told the result, and it is not cleared, so a second
     * notify reaches the same callback again.
     */
    public void notifyCallback(boolean isSuccess) {
        if (callback != null) {
            callback.onResult(isSuccess);
        }
    }

    public interface AdvCallback {
        void onResult(boolean isSuccess);
    }
}
