/*
 * Base activity that subclasses extend with their own presenter type. It sets up the window in
 * onCreate, reports pause and resume to analytics, and releases the overlay, presenter and handler
 * in onDestroy. setContentView runs a fixed order: it inflates the layout when the id is nonzero,
 * may attach a full-screen overlay ad to the decor view, and then calls the subclass's initViews.
 * The overlay is tagged with R.id.window_global, so showGlobalAd never stacks a second one and
 * onDestroy can find it again. useTranslucentStatus must be set before onCreate runs, and
 * showWindowAd before setContentView.
 */
package com.android.movie.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import app.callback.ApiCallback;
import app.config.ConfigManager;
import app.presenter.BasePresenter;

import com.android.movie.window.GlobalConfig;
import com.android.movie.window.GlobalWindowAd;
import com.brooch.disproof.criticism.R;
import com.umeng.analytics.MobclickAgent;

import strings.codec.StringDecoder;

/**
 * @desc activity基类
 **/
public abstract class BaseActivity<M extends BasePresenter> extends AppCompatActivity {

    /**
     * Created lazily by getHandler. onDestroy drops its queued work and nulls it, so a later
     * getHandler call builds a fresh one.
     */
    public Handler handler;

    /**
     * Only onCreate reads this, so a subclass must set it before calling super.onCreate.
     */
    public boolean useTranslucentStatus = false;

    /**
     * showGlobalAd checks this, and setContentView calls showGlobalAd, so set it to false before
     * setContentView to suppress the overlay.
     */
    public boolean showWindowAd = true;

    /**
     * Subclasses assign this. onDestroy clears its subscriptions and drops the reference.
     */
    public M presenter;

    public Context getActivityContext() {
        return this;
    }

    /**
     *
     * @desc 获取Handler
     **/
    public Handler getHandler() {
        if (handler == null) {
            // Binds to the looper of the calling thread, so call this first from the UI thread if
            // posted work must touch views.
            handler = new Handler(Looper.myLooper());
        }
        return handler;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied to every activity window: screenshots are blocked and the window shows blank in
        // the recents list.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        if (useTranslucentStatus) {
            // On Lollipop and later the status bar is made fully transparent, with content laid
            // out beneath it. On KitKat only the translucent flag is available.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The overlay added by showGlobalAd is found by its fixed id and detached before the
        // activity is torn down.
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        View ad = decorView.findViewById(R.id.window_global);
        if(ad != null) {
            decorView.removeView(ad);
        }
        super.onDestroy();
        if (presenter != null) {
            presenter.clearSubscriptions();
            presenter = null;
        }
        if (handler != null) {
            // Passing null removes every pending message and callback, including the 5-second
            // retries queued by requestConfig, so none run after destruction.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are reported to the analytics SDK in matching pairs from the lifecycle
        // callbacks.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     *
     * @desc 显示全屏广告
     **/
    public final void showGlobalAd() {
        if(!showWindowAd) {
            return;
        }
        // The overlay settings come from the shared ConfigManager instance, whose getConfig()
        // result is dereferenced directly here.
        GlobalConfig ad = ConfigManager.getInstance().getConfig().getCpl_ad();
        if (ad != null) {
            String isForbid = ad.getIs_forbid();
            // The overlay is added only when is_forbid equals one decoded marker string. Any other
            // value, including null, skips it.
            if (StringDecoder.decode("Qg").equals(isForbid)) {
                ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
                View ad_view = decorView.findViewById(R.id.window_global);
                // An overlay is already attached, so repeated setContentView calls return here
                // instead of adding another.
                if (ad_view != null) {
                    return;
                }
                GlobalWindowAd adView = new GlobalWindowAd(this);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                // The id must be set so that later lookups here and in onDestroy can find this
                // view.
                adView.setId(R.id.window_global);
                decorView.addView(adView, params);
                // The view fills the decor view through MATCH_PARENT params and receives its
                // settings after it has been attached.
                adView.setAdInfo(ad);
            }
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // A layout id of 0 skips inflation, but the overlay and initViews still run, so a subclass
        // can supply its content another way.
        if (layoutResID != 0) {
            super.setContentView(layoutResID);
        }
        // The overlay goes on top of the content just set, and initViews runs last so the inflated
        // views can be found.
        showGlobalAd();
        initViews();
    }

    /**
     * 初始化view, 必须重写
     **/
    public abstract void initViews();

    /**
     *
     * @desc 是否显示全屏广告
     **/
    public void setShowWindowAd(boolean showWindowAd) {
       this.showWindowAd = showWindowAd;
    }

    /**
     *
     * @desc 设置沉浸式状态栏
     **/
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        // The flags are edited on the attributes object and written back with setAttributes. For
        // example, on=true ORs in FLAG_TRANSLUCENT_STATUS and on=false masks it out, leaving every
        // other flag as it was.
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     *
     * @desc 请求数据，失败时5秒后重试
     **/
    public void requestConfig() {
       // A successful result is ignored. On error it retries every 5 seconds while the activity is
       // neither finishing nor destroyed, with no limit on attempts.
       ConfigManager.getInstance().refreshUserInfo(new ApiCallback() {
            @Override
            public void onApiSuccess(Object result) {

            }

            @Override
            public void onApiError(int errorCode, String errorString) {
                if (!isFinishing()
                        && getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    // The retry is posted through getHandler, so the removeCallbacksAndMessages
                    // call in onDestroy cancels a pending retry.
                    getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            requestConfig();
                        }
                    }, 5000L);
                }
            }
        });
    }

    /**
     * Has effect only if called before onCreate runs, since no other method reads the field.
     */
    public void setUseTranslucentStatus(boolean useTranslucentStatus) {
        this.useTranslucentStatus = useTranslucentStatus;
    }
}
