/*
 * Shows one profile (age, WeChat id, city, message) loaded through IntentionPresenter, with fixed
 * labels taken from ConfigLoader. onCreate makes the status and navigation bars translucent before
 * super.onCreate, then refreshData asks the presenter to load unless a load is running or a
 * profile is already held. The presenter answers through showLoading, showError and showIntion.
 * The open button requests a reward ad and, only when that yields a config with a non-empty ad
 * code, starts MainActivity with a decoded extra and closes this screen.
 */
package com.android.media.friend.fragment;

import rx.functions.Action1;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import app.ad.provider.RewardAdManager;
import app.ad.provider.ScreenUtils;
import app.ad.provider.ConfigLoader;
import app.friend.presenter.IntentionPresenter;
import app.friend.view.IntentionView;
import app.util.StringUtil;

import app.ad.constant.AdConstants;

import com.android.media.base.BaseActivity;
import com.android.media.friend.bean.IntetionBeam;
import com.android.media.platform.data.PostConfig;
import com.android.media.start.MainActivity;
import com.brooch.disproof.criticism.R;

import strings.codec.StringDecoder;

public class BoxActivity extends BaseActivity<IntentionPresenter> implements IntentionView {

    /**
     * Last profile shown; null until showIntion runs, and once set it stops refreshData from
     * reloading.
     */
    public IntetionBeam intention;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Translucent bar flags exist from KitKat on; they are added before super.onCreate and
        // setContentView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION); //透明导航栏
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interfation);
        // refreshData checks the presenter, so nothing loads here unless initData has already run.
        refreshData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void showIntion(IntetionBeam data) {
        // The presenter may answer after the user left; returning early keeps a finishing
        // activity's views untouched.
        if (isFinishing()) {
            return;
        }
        showContentView();
        ((TextView) findViewById(R.id.box_age)).setText(data.getAge());
        ((TextView) findViewById(R.id.box_wechat)).setText(data.getWeixin());
        ((TextView) findViewById(R.id.box_town)).setText(data.getCity());
        ((TextView) findViewById(R.id.box_tell)).setText(data.getSay());
        intention = data;
    }

    @Override
    public void initData() {
        presenter = new IntentionPresenter();
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        // Sizes the spacer view to the status bar height so content starts below the translucent
        // status bar.
        findViewById(R.id.info_view).getLayoutParams().height = ScreenUtils.getInstance().getStatusBarHeight(this);
        findViewById(R.id.back_inteftion).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.box_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the WeChat id of the profile held in intention and confirms with a short
                // toast using the config's copy text.
                StringUtil.copyToClipboard(BoxActivity.this, intention.getWeixin());
                Toast.makeText(BoxActivity.this, ConfigLoader.getInstance().getConfig().getText_copy(), Toast.LENGTH_SHORT).show();
            }
        });
        findViewById(R.id.btn_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The subscriber treats a null config or an empty ad code as failure and stays on
                // this screen.
                RewardAdManager.getInstance().requestRewardAdDefault(AdConstants.AD_OPEN_BOX, null)
                        .subscribe(new Action1<PostConfig>() {
                            @Override
                            public void call(final PostConfig postConfig) {
                                if (postConfig == null || TextUtils.isEmpty(postConfig.getAd_code())) {
                                    return;
                                }
                                Intent intent = new Intent(BoxActivity.this, MainActivity.class);
                                // Extra key and value are both decoded strings; finish() removes
                                // this screen so going back from MainActivity does not return
                                // here.
                                startActivity(intent.putExtra(StringDecoder.decode("FQEaFh0X"), StringDecoder.decode("Qg")));
                                finish();
                            }
                        });
            }
        });

        // Labels come from the shared config rather than resources, so their text depends on what
        // ConfigLoader holds when initViews runs.
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(ConfigLoader.getInstance().getConfig().getBox_title2());

        TextView btnOpen = findViewById(R.id.btn_open);
        btnOpen.setText(ConfigLoader.getInstance().getConfig().getBox_open());

        TextView tvTips = findViewById(R.id.tv_tips);
        tvTips.setText(ConfigLoader.getInstance().getConfig().getBox_tips());

        TextView tvSubAge = findViewById(R.id.tv_sub_age);
        tvSubAge.setText(ConfigLoader.getInstance().getConfig().getBox_sub_age());

        TextView tvSubWechat = findViewById(R.id.tv_sub_wechat);
        tvSubWechat.setText(ConfigLoader.getInstance().getConfig().getBox_sub_wechat());

        TextView tvSubCity = findViewById(R.id.tv_sub_city);
        tvSubCity.setText(ConfigLoader.getInstance().getConfig().getBox_sub_city());

    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Loads only when the presenter exists, no request is in flight and no profile has
        // arrived, so repeated calls start at most one request.
        if (presenter != null && !presenter.isLoading() && intention == null) {
            presenter.loadIntention();
        }
    }


    @Override
    public void showLoading(String type, String msg) {
        // The type argument is dropped; only the message reaches the base loading view.
        showLoadingView(msg);
    }

    @Override
    public void showError(String error, int errorCode, String errorMsg) {
        // Only errorMsg is shown; error and errorCode are dropped.
        showErrorMessage(errorMsg);
    }

    @Override
    public void complete(String error) {

    }
}
