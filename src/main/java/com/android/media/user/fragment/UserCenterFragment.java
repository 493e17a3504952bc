/*
 * Builds the user tab from the current UserSession and loaded config. initViews sizes the
 * status-bar spacer, fills the nickname, id line and avatar, and gives the version and cache rows
 * one shared click listener that shows toast text from config. onViewCreated sets the right-hand
 * titles of those same rows. onUserVisible builds the express ad lazily, at most once per fragment
 * instance.
 */
package com.android.media.user.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ad.provider.AdConfigManager;
import app.ad.provider.ConfigLoader;
import app.ad.provider.ScreenUtils;
import app.main.tabs.UserSession;
import app.ui.video.VideoEntryHelper;
import app.session.AppHelper;
import app.session.ImageLoader;
import app.util.ToastUtil;

import strings.codec.StringDecoder;

import com.android.media.base.BaseFragment;
import com.android.media.platform.data.PostConfig;
import com.android.media.platform.view.ExpressAdView;
import com.android.media.user.views.SettingItemLayout;
import com.brooch.disproof.criticism.R;

/**
 * 我的页面
 */

public class UserCenterFragment extends BaseFragment {

    /**
     * Stays null until the first visible pass finds the ad container; once set, later visibility
     * callbacks skip the ad setup entirely.
     */
    public ExpressAdView adView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user;
    }

    @Override
    public void initViews() {

        View statusBar = getViewById(R.id.user_height);
        ViewGroup.LayoutParams statusParams = statusBar.getLayoutParams();
        // Height is changed on the existing params object without calling setLayoutParams, so it
        // takes effect on the next layout pass.
        statusParams.height = ScreenUtils.getInstance().getStatusBarHeight(getContext());

        TextView nickname = (TextView) getViewById(R.id.user_tv_nickname);
        nickname.setText(VideoEntryHelper.getInstance().decodeUrl(UserSession.getInstance().getNickname()));

        TextView userid = (TextView) getViewById(R.id.user_tv_id);
        // A decoded prefix is concatenated directly in front of the session user id.
        userid.setText(StringDecoder.decode("OjdJ") + UserSession.getInstance().getUserId());

        ImageView avatar = (ImageView) getViewById(R.id.user_avatar);
        ImageLoader.getInstance().loadImageWithoutContext(avatar, UserSession.getInstance().getAvatar());

        // A single listener dispatches on view id; the toast text is read from ConfigLoader at
        // click time, not cached at init.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.user_tab_version:
                        ToastUtil.showBottom(ConfigLoader.getInstance().getConfig().getText_version());
                        break;
                    case R.id.user_tab_cache:
                        ToastUtil.showBottom(ConfigLoader.getInstance().getConfig().getText_cache());
                        break;
                }
            }
        };

        getViewById(R.id.user_tab_version).setOnClickListener(clickListener);
        getViewById(R.id.user_tab_cache).setOnClickListener(clickListener);

    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();

        // Doubles as a lazy-init guard and a presence check, so a layout without user_ad_view
        // never builds an ad.
        if (adView == null && getViewById(R.id.user_ad_view) != null) {
            // Source, type and code all come from the stream placement config and must be set
            // before loadAd.
            PostConfig postConfig = AdConfigManager.getInstance().getStream();

            adView = (ExpressAdView) getViewById(R.id.user_ad_view);
            // Width is passed in dp, taken from the screen width.
            adView.setAdWidth(ScreenUtils.getInstance().getScreenWidthDp());
            adView.setAdSource(postConfig.getAd_source());
            adView.setAdType(postConfig.getAd_type());
            adView.setAdPost(postConfig.getAd_code());
            adView.loadAd();
        }

    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        // These are the same rows wired in initViews; the cast requires the layout to declare them
        // as SettingItemLayout.
        SettingItemLayout version = (SettingItemLayout) getViewById(R.id.user_tab_version);
        version.setItemMoreTitle(AppHelper.getInstance().getVersionName());

        SettingItemLayout cache = (SettingItemLayout) getViewById(R.id.user_tab_cache);
        // String.format gets no arguments, so the decoded text serves only as the pattern.
        cache.setItemMoreTitle(String.format(StringDecoder.decode("Q11DPg")));
    }

}
