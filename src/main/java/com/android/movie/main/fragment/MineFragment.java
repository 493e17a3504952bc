/*
 * Profile tab that shows the session user's id, nickname and rounded avatar, along with a fixed
 * title and the app version. It loads a stream ad and a banner ad the first time it becomes
 * visible with an ad_banner view in its layout. Which layout is used depends on layoutLevel, so
 * the ad views may be absent.
 */
package com.android.movie.main.fragment;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ads.gdt.AdConfigManager;

import app.danmaku.RoundOutlineProvider;
import app.session.AppHelper;
import app.session.DensityUtil;
import app.session.ImageLoader;
import app.session.UserSession;

import strings.codec.StringDecoder;

import com.android.media.platform.data.PostConfig;
import com.android.movie.adv.view.ExpressAdView;
import app.presenter.BasePresenter;
import com.android.movie.base.BaseFragment;
import com.android.movie.view.TitleView;
import com.brooch.disproof.criticism.R;

public class MineFragment extends BaseFragment<BasePresenter> {
    /**
     * Also serves as a once-only flag: after it is set, onVisible skips ad loading.
     */
    public ExpressAdView adBanner;
    /**
     * A value of 0 selects the default layout; anything above 0 selects the alternate one.
     */
    public int layoutLevel = 0;
    @Override
    public void initData() {
        TextView tvId = findView(R.id.tv_id);
        // The decoded pattern is a format string whose placeholder takes the user id.
        tvId.setText(String.format(StringDecoder.decode("Ojecz-lWAA"), UserSession.getInstance().getUserId()));
        TextView tvName = findView(R.id.tv_name);
        tvName.setText(UserSession.getInstance().getNickname());
        ImageView ivAvatar = findView(R.id.ic_avatar);
        // setOutlineProvider exists only from API 21, so older devices show the avatar without
        // rounding.
        if (Build.VERSION.SDK_INT >= 21) {
            // The corner radius is 8dp converted to pixels for the current screen density.
            ivAvatar.setOutlineProvider(new RoundOutlineProvider(DensityUtil.getInstance().dpToPx(8f)));
        }
        ImageLoader.getInstance().loadImageDefaultWithoutContext(ivAvatar, UserSession.getInstance().getAvatar());
    }

    /**
     * 初始化控件
     */
    @Override
    public void initViews() {
        TitleView titleView = findView(R.id.title_view);
        titleView.setTitleColor(Color.parseColor(StringDecoder.decode("UDU1NTU1NQ")));
        titleView.applyStatusBarPadding();
        titleView.setTitle(StringDecoder.decode("lfvilOn3"));
        View.OnClickListener clickListener = view -> {
            switch (view.getId()) {

            }
        };
        findView(R.id.btn_version).setOnClickListener(clickListener);
        findView(R.id.btn_cache).setOnClickListener(clickListener);
        TextView tvVersion = findView(R.id.tv_version);
        // The version label is a decoded prefix followed by the version name.
        tvVersion.setText(StringDecoder.decode("BQ") + AppHelper.getInstance().getVersionName());
    }

    @Override
    public int getLayoutId() {
        return layoutLevel>0?R.layout.liao_fragment_mine2:R.layout.liao_fragment_mine;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Because loading is gated on adBanner being null, repeated visibility loads ads only
        // once; a layout without ad_banner never loads either ad, and one with ad_banner must also
        // contain ad_stream.
        if(adBanner==null&&findView(R.id.ad_banner)!=null){
            adBanner=findView(R.id.ad_banner);
            PostConfig streamConfig=AdConfigManager.getInstance().getStreamConfig();
            ExpressAdView adStream=findView(R.id.ad_stream);
            adStream.setAdSource(streamConfig.getAd_source());
            adStream.setAdType(streamConfig.getAd_type());
            // Both ads are sized to the full screen width.
            adStream.setAdWidth(DensityUtil.getInstance().getScreenWidth());
            adStream.setAdPost(streamConfig.getAd_code());
            adStream.loadAd();
            PostConfig bannerConfig=AdConfigManager.getInstance().getBannerConfig();
            adBanner.setAdSource(bannerConfig.getAd_source());
            adBanner.setAdType(bannerConfig.getAd_type());
            adBanner.setAdWidth(DensityUtil.getInstance().getScreenWidth());
            adBanner.setAdPost(bannerConfig.getAd_code());
            adBanner.loadAd();
        }
    }
}
