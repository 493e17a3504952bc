/*
 * Base activity that wraps each subclass layout in a shared frame holding a loading/error view,
 * and runs the subclass setup hooks from setContentView. Calling setContentView inflates the frame
 * and attaches the subclass layout. It routes the loading view's refresh to refreshData, may add a
 * full-window ad view onto the decor view, then runs initViews followed by initData. The
 * translucent and showWindowAd flags are read during onCreate and setContentView, so they must be
 * set before those run. onDestroy removes the ad view, detaches the presenter and releases the
 * loading view and progress dialog.
 */
package com.android.media.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.base.BasePresenter;
import app.ad.provider.ConfigLoader;
import app.main.tabs.MainTabs;

import com.android.media.comment.widget.LoadingProgress;
import com.android.media.platform.view.LoadingView;
import com.android.movie.window.GlobalConfig;
import com.android.media.window.GlobalWindowAd;
import com.brooch.disproof.criticism.R;
import com.umeng.analytics.MobclickAgent;

import strings.codec.StringDecoder;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {
    /**
     * Attached by subclasses; onDestroy calls detachView on it and clears it, so it is null after
     * destruction.
     */
    public P presenter;
    /**
     * Read only in onCreate, so setTranslucent must be called before super.onCreate to take
     * effect.
     */
    public boolean translucent;
    public LoadingView loadingView;
    public View contentView;
    public LoadingProgress progressDialog;
    /**
     * Checked only when setContentView runs showGlobalWindowAd; changing it afterwards neither
     * adds nor removes an ad view.
     */
    public boolean showWindowAd = true;
    public boolean showAnchor = true;

    public void setShowWindowAd(boolean showWindowAd) {
        this.showWindowAd = showWindowAd;
    }

    public Context getHostContext() {
        return this;
    }

    /**
     * 初始化视图
     */
    public abstract void initViews();

    /**
     * Called when the user taps refresh on the loading view; the default does nothing, so
     * subclasses override it to reload.
     */
    public void refreshData() {
    }

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * Does nothing before setContentView, because loadingView is only found there; unlike
     * showErrorView it leaves contentView visible.
     */
    public void showLoadingView(String resultMsg) {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.showLoadingText(resultMsg);
        }
    }

    /**
     * 关闭进度栏
     */
    public void closeProgressDialog() {
        try {
            // While the activity is finishing, the dialog is neither dismissed nor released here;
            // onDestroy dismisses it later. Exceptions from dismiss are swallowed.
            if (!isFinishing()) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On KitKat only the translucent status flag stays set; on Lollipop and later both blocks
        // run, so the flag set here is cleared again just below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && translucent) {
            setTranslucentStatus(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && translucent) {
            // Content is laid out behind a fully transparent status bar instead of a translucent
            // overlay, so subclass layouts extend under the bar.
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void onDestroy() {
        /**
         * 移除全局弹窗
         */
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
        // The ad view sits on the decor view outside the base frame, so it is found by its fixed
        // id and removed before the window is torn down.
        View globalView = rootView.findViewById(R.id.window_global);
        if (globalView != null) {
            rootView.removeView(globalView);
        }
        // Each field is nulled after use, so later calls that check these fields skip them instead
        // of touching released objects.
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        if (loadingView != null) {
            loadingView.hideLoading();
            loadingView = null;
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Analytics pause and resume calls are paired with the lifecycle so each visible period is
        // measured.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @TargetApi(19)
    public void setTranslucentStatus(boolean status) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // true sets the translucent-status bit, false clears it; all other window flags are kept.
        if (status) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * The dialog stays cancelable, so back closes it where a request's error path leaves it open.
     */
    public void showProgressLoading(String message) {
        showProgressLoading(message, true);
    }

    public void setShowAnchor(boolean showAnchor) {
        this.showAnchor = showAnchor;
    }

    /**
     * Always returns true; it only has an effect before onCreate reads the flag.
     */
    public boolean setTranslucent(boolean translucent) {
        this.translucent = translucent;
        return true;
    }

    /**
     * Either view may still be null before setContentView, in which case that step is skipped.
     */
    public void showContentView() {
        if (loadingView != null) {
            loadingView.hideLoading();
            loadingView.setVisibility(View.GONE);
        }
        if (contentView != null) {
            contentView.setVisibility(View.VISIBLE);
        }
    }

    public void showDefaultLoading() {
        // The loading text comes from the ConfigLoader config rather than from a string resource.
        showLoadingView(ConfigLoader.getInstance().getConfig().getText_loading());
    }

    public void showErrorView(int imageId, String resultMsg) {
        // INVISIBLE rather than GONE keeps the content's layout space while the error view covers
        // it.
        if (contentView != null) {
            contentView.setVisibility(View.INVISIBLE);
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.showErrorView(resultMsg, imageId);
        }
    }

    public void showErrorMessage(String resultMsg) {
        showErrorView(R.mipmap.ic_zhfkd_list_erbal_error, resultMsg);
    }

    public void showProgressLoading(String message, boolean cancel) {
        // One dialog is created lazily and reused, so repeated calls update its message and
        // cancelable flag instead of stacking dialogs; nothing is shown once the activity is
        // finishing.
        if (!isFinishing()) {
            if (progressDialog == null) {
                progressDialog = new LoadingProgress(this);
            }
            progressDialog.setMessage(message);
            progressDialog.setCancelable(cancel);
            progressDialog.show();
        }
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // The subclass layout is inflated without a parent and then given MATCH_PARENT params so
        // it fills the base frame's content container.
        View rootView = getLayoutInflater().inflate(R.layout.activity_base, null);
        contentView = View.inflate(this, layoutResID, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentView.setLayoutParams(params);
        FrameLayout container = rootView.findViewById(R.id.content_view);
        container.addView(contentView);
        getWindow().setContentView(rootView);
        // Looked up only after the window content is set, since the loading view lives in the base
        // layout.
        loadingView = findViewById(R.id.base_loading_view);
        loadingView.setRefreshListener(new LoadingView.RefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        // The ad view is added and loadingView is wired before initViews and initData run, so both
        // hooks can use loadingView and contentView.
        showGlobalWindowAd();
        initViews();
        initData();
    }

    /**
     * 显示全局窗口广告，没有配置的不显示
     */
    public final void showGlobalWindowAd() {
        // The ad is shown only when it is enabled, an ad config exists, and its is_forbid value
        // equals a decoded constant; any other value, including null, skips it.
        if (!showWindowAd) {
            return;
        }
        GlobalConfig adInfo = MainTabs.getInstance().getConfig().getCpl_ad();
        if (adInfo == null) {
            return;
        }
        String isForbid = adInfo.getIs_forbid();
        if (!StringDecoder.decode("Qg").equals(isForbid)) {
            return;
        }
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
        // The id check stops a second ad view from being added when setContentView is called
        // again.
        if (rootView.findViewById(R.id.window_global) != null) {
            return;
        }
        GlobalWindowAd globalWindowAd = new GlobalWindowAd(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        globalWindowAd.setId(R.id.window_global);
        rootView.addView(globalWindowAd, layoutParams);
        globalWindowAd.setAdInfo(adInfo);
    }
}
