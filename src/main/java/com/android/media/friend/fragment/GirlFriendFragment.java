/*
 * Shows two image cards (girl and boy) sized from the screen width and filled by GirlsPresenter
 * through showGirls, plus a native ad set up the first time the fragment becomes visible. Data
 * loads from onViewCreated when index is 0 and from each onUserVisible, with onRetry skipping
 * while a request runs or data exists. Tapping a card checks VIP status, then walks ShowDialog, a
 * reward ad, SucessfulDilog, a second reward ad and finally BoxActivity. Each ad step goes on only
 * when the ad config has a non-empty ad code.
 */
package com.android.media.friend.fragment;

import rx.functions.Action1;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ad.provider.AdConfigManager;
import app.ad.provider.RewardAdManager;
import app.ad.provider.ScreenUtils;
import app.ad.provider.ConfigLoader;
import app.friend.presenter.GirlsPresenter;
import app.friend.view.GirlsView;
import app.main.tabs.UserSession;
import app.main.tabs.VipReminderManager;
import app.session.ImageLoader;
import app.danmaku.RoundOutlineProvider;

import app.ad.constant.AdConstants;

import com.android.media.base.BaseDialog;
import com.android.media.base.BaseFragment;
import com.android.media.friend.bean.GrilsBean;
import com.android.media.platform.data.PostConfig;
import com.android.media.platform.view.ExpressAdView;
import com.brooch.disproof.criticism.R;

import strings.codec.StringDecoder;

public class GirlFriendFragment extends BaseFragment<GirlsPresenter> implements GirlsView {

    /**
     * Height of the top banner image, derived from screen width in initViews.
     */
    public int firstImageHeight;
    /**
     * Shared height of the two half-width cards and the asset row.
     */
    public int imageHeight;
    public GrilsBean girlsBean;
    /**
     * Set once in onUserVisible; non-null means the ad was already configured and loaded.
     */
    public ExpressAdView adView;

    public GirlFriendFragment() {
    }

    /**
     * index is inherited from BaseFragment; index 0 loads data as soon as the view exists.
     */
    public GirlFriendFragment(int index) {
        this.index = index;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_girl_fridend;
    }

    @Override
    public void initViews() {
        getViewById(R.id.statusbar_view).getLayoutParams().height = ScreenUtils.getInstance().getStatusBarHeight(getContext());
        // Two cards side by side: screen width minus 43 dp of margins, halved, then scaled by
        // 250/166; in integer math a 1080 px screen at 3x density gives (1080 - 129) / 2 = 475,
        // 475 * 250 = 118750, / 166 = 715 px.
        imageHeight = (ScreenUtils.getInstance().getScreenWidth() - ScreenUtils.getInstance().dpToPx(43.0F)) / 2 * 250 / 166;
        // Banner keeps a 375:168 ratio; a 1080 px wide screen gives 1080 * 168 / 375 = 483 px.
        firstImageHeight = ScreenUtils.getInstance().getScreenWidth() * 168 / 375;
        getViewById(R.id.ll_user_assset).getLayoutParams().height = imageHeight;
        getViewById(R.id.bg_image_boy).getLayoutParams().height = imageHeight;
        getViewById(R.id.show_first_image).getLayoutParams().height = firstImageHeight;
        getViewById(R.id.grils_beautiful).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 shows the girl variant of ShowDialog, type 1 the boy variant.
                showPayDialog(0);
            }
        });
        getViewById(R.id.boy_beautiful).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPayDialog(1);
            }
        });

        TextView tvHome = getViewById(R.id.home_yuan);
        tvHome.setText(ConfigLoader.getInstance().getConfig().getBox_girl_title2());

        TextView tvStep1 = getViewById(R.id.user_plush);
        tvStep1.setText(ConfigLoader.getInstance().getConfig().getBox_girl_step1());

        TextView tvStep2 = getViewById(R.id.user_light_money);
        tvStep2.setText(ConfigLoader.getInstance().getConfig().getBox_girl_step2());

    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Skips while a load is running or once data arrived, so both onViewCreated and every
        // onUserVisible can call this.
        if (presenter != null && !presenter.isLoading() && girlsBean == null) {
            presenter.loadGirls();
        }
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        onRetry();

        // The ad is configured only once; a null ad slot view skips the step.
        if (adView == null && getViewById(R.id.user_ad_view) != null) {
            PostConfig postConfig = AdConfigManager.getInstance().getStream();
            adView = getViewById(R.id.user_ad_view);
            // Width in dp leaves 16 dp on each side, e.g. a 360 dp screen gives 328 dp.
            float adWidth = ScreenUtils.getInstance().getScreenWidthDp() - 32.0F;
            adView.setAdWidth(adWidth);
            adView.setAdSource(postConfig.getAd_source());
            adView.setAdType(postConfig.getAd_type());
            adView.setAdPost(postConfig.getAd_code());
            // Background color is parsed from a decoded string; Color.parseColor throws on invalid
            // text.
            adView.setBackgroundColor(Color.parseColor(StringDecoder.decode("UDU1NTU1NQ")));
            // setOutlineProvider exists from Lollipop on, so the 4 dp outline is attached only
            // there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                adView.setOutlineProvider(new RoundOutlineProvider(ScreenUtils.getInstance().dpToPx(4.0F)));
            }
            adView.loadAd();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is created here, so an onRetry before this point finds it null and does
        // nothing.
        presenter = new GirlsPresenter();
        presenter.attachView(this);
        if (index == 0) {
            onRetry();
        }
    }

    public final void showPayDialog(int type) {
        // Users who are not VIP get a VIP reminder scheduled with delay 0 and no dialog.
        if (!UserSession.getInstance().isVip()) {
            VipReminderManager.getInstance().scheduleDelayed(0);
            return;
        }
        final ShowDialog dialog = new ShowDialog(getActivity());
        dialog.show();
        // Called after show(); for type above zero it replaces the image and title texts.
        dialog.setupContent(type);
        dialog.setListener(new BaseDialog.ProgressCallback() {
            @Override
            public void onResult(int index) {
                // ShowDialog reports 1 for the pay text and 2 for the open button; both are
                // positive, so either starts the reward ad.
                if (index > 0) {
                    RewardAdManager.getInstance().requestRewardAdDefault(AdConstants.AD_SHOW_DIALOG, null)
                            .subscribe(new Action1<PostConfig>() {
                                @Override
                                public void call(final PostConfig postConfig) {
                                    if (postConfig == null || TextUtils.isEmpty(postConfig.getAd_code())) {
                                        return;
                                    }
                                    // The first dialog is dismissed only when the ad yields a
                                    // usable config; otherwise it stays open.
                                    dialog.dismiss();
                                    showSuccessDialog();
                                }
                            });

                }
            }
        });
    }

    @Override
    public void showGirls(GrilsBean data) {
        // Data may arrive after the host activity began finishing; the views are then left
        // untouched.
        if (isActivityFinishing()) {
            return;
        }
        showContent();
        ImageLoader.getInstance().loadImageWithoutContext(getViewById(R.id.show_first_image), data.getImg1());
        ImageLoader.getInstance().loadImageWithoutContext(getViewById(R.id.bg_image_gril), data.getImg2());
        ImageLoader.getInstance().loadImageWithoutContext(getViewById(R.id.bg_image_boy), data.getImg3());
        final TextView tvUserPlush = getViewById(R.id.user_plush);
        tvUserPlush.setText(data.getMsg1());
        ((TextView) getViewById(R.id.user_light_money)).setText(data.getMsg2());
        girlsBean = data;
        // The text's position is only known after layout, so the hand gif is placed in a one-shot
        // global layout listener that removes itself first.
        tvUserPlush.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tvUserPlush.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                View gifImage = getViewById(R.id.gif_hand);
                gifImage.setVisibility(View.VISIBLE);
                int[] location = new int[2];
                tvUserPlush.getLocationInWindow(location); //获取在当前窗口内的绝对坐标
                int tvTWidth;
                tvTWidth = tvUserPlush.getMeasuredWidth();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) gifImage.getLayoutParams();
                // Left margin is the text's window x plus half its measured width, e.g. x 100 and
                // width 300 give 250; the top margin is the text's window y.
                int leftMargin = location[0] + tvTWidth / 2;
                layoutParams.setMargins(leftMargin, location[1], 0, 0); //动态设置gif的位置
            }
        });

    }

    public void showSuccessDialog() {
        // SucessfulDilog reports 1 from its OK button; a positive result requests the open-box
        // reward ad, and BoxActivity opens only when the ad config has a non-empty ad code.
        final SucessfulDilog dialog = new SucessfulDilog(getContext());
        dialog.setListener(new BaseDialog.ProgressCallback() {
            @Override
            public void onResult(int index) {
                if (index > 0) {
                    RewardAdManager.getInstance().requestRewardAdDefault(AdConstants.AD_OPEN_BOX, null)
                            .subscribe(new Action1<PostConfig>() {
                                @Override
                                public void call(final PostConfig postConfig) {
                                    if (postConfig == null || TextUtils.isEmpty(postConfig.getAd_code())) {
                                        return;
                                    }

                                    Intent intent = new Intent(getContext(), BoxActivity.class);
                                    dialog.dismiss();
                                    startActivity(intent);
                                }
                            });
                }
            }
        });
        dialog.show();
    }

    @Override
    public void showLoading(String type, String msg) {
        // Type and message are dropped; the base view just shows its loading state.
        showLoadingView(true);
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
