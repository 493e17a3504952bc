/*
 * Shows a profile for the user id carried by the launching intent. handleIntent reads the id and
 * finishes when it is empty. Otherwise it clears the old content, asks the presenter for anchor
 * info and a video list, and points the embedded media view at the same id. The presenter answers
 * through the UserView callbacks: showUserInfo fills the text fields, showUserMedias fills the
 * banner, and showLoading and showError branch on a decoded tag. The banner is started, stopped
 * and destroyed together with the activity.
 */
package com.android.media.user.widget;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ad.provider.ScreenUtils;
import app.ui.video.VideoEntryHelper;
import app.user.presenter.UserMediaPresenter;
import app.user.view.UserView;

import strings.codec.StringDecoder;

import com.android.media.base.BaseActivity;
import com.android.media.comment.bean.VideoInfo;
import com.android.media.user.adapter.ImageBannerAdapter;
import com.android.media.user.bean.Anchor;
import com.android.media.user.views.SettingItemLayout;
import com.brooch.disproof.criticism.R;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;

/**
 * 个人中心
 */

public class AnchorCenterActivity extends BaseActivity<UserMediaPresenter> implements UserView {

    /**
     * Holds the id from the latest handled intent; refreshData reloads anchor info with it.
     */
    public String userId;
    public Banner banner;
    /**
     * Assigned only in handleIntent, so clearData must null-check it on the first call.
     */
    public AnchorMediaView mediaView;
    public ImageBannerAdapter bannerAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // 沉浸式状态栏
        setTranslucent(true);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_anchor);

        // 绑定view层
        presenter = new UserMediaPresenter();
        // The presenter must be attached before handleIntent runs, because handleIntent calls it
        // without a null check.
        presenter.attachView(this);

        handleIntent(getIntent());
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void initViews() {
        // 返回
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.view_status).getLayoutParams().height = ScreenUtils.getInstance().getStatusBarHeight(this);
        // 用户信息
        FrameLayout userLayout = findViewById(R.id.user_info_layout);
        // The user-info block is made square with the screen width as its side, e.g. 1080 px wide
        // gives 1080x1080.
        int w = ScreenUtils.getInstance().getScreenWidth();
        // The cast assumes the block's parent is a LinearLayout.
        LinearLayout.LayoutParams userParams = (LinearLayout.LayoutParams) userLayout.getLayoutParams();
        userParams.width = w;
        userParams.height = w;
        userLayout.setLayoutParams(userParams);
        // 创建轮播
        banner = findViewById(R.id.banner);
        // The adapter starts with no data; showUserMedias supplies the list later and clearData
        // empties it again.
        bannerAdapter = new ImageBannerAdapter(null);
        banner.setIndicator(new CircleIndicator(this))
                // 指示器居中
                .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                // 绑定生命周期
                .addBannerLifecycleObserver(this)
                .setAdapter(bannerAdapter);

    }

    @Override
    public void initData() {

    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Unlike handleIntent, this path guards against a missing presenter.
        if (presenter != null) {
            // 加载用户信息
            presenter.loadAnchorInfo(userId);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (banner != null) {
            // The banner is stopped while the activity is paused and restarted in onResume.
            banner.onStop(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (banner != null) {
            banner.onStart(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (banner != null) {
            banner.onDestroy(this);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // A reused instance receives a new id here; handleIntent clears the previous profile
        // before loading the new one.
        super.onNewIntent(intent);

        // 解析id
        handleIntent(intent);
    }

    public final void handleIntent(Intent data) {
        userId = data.getStringExtra(StringDecoder.decode("Ghc"));
        // A missing or empty extra ends the activity before any load or view lookup happens.
        if (TextUtils.isEmpty(userId)) {
            // 无id，不显示
            finish();
            return;
        }

        // Clearing first keeps the previous anchor's banner, media and text from showing while the
        // new requests run.
        clearData();

        // 加载用户信息
        presenter.loadAnchorInfo(userId);

        // 查询图文
        mediaView = findViewById(R.id.media_video);
        mediaView.setUserID(userId);
        // The media view's data type is the same decoded tag that showLoading and showError check
        // in their second branch.
        mediaView.setDataType(StringDecoder.decode("QQ"));
        mediaView.refresh();
        // The request tag here matches the first branch of showLoading and showError, which show
        // the default loader or an error message; the page argument is 1.
        presenter.loadVideoList(StringDecoder.decode("Qg"), userId, 1);
    }

    public final void clearData() {
        if (bannerAdapter != null) {
            bannerAdapter.setDatas(null);
            bannerAdapter.notifyDataSetChanged();
        }
        if (mediaView != null) {
            mediaView.resetView();
        }
        // Passing null resets the name and signature to blank and the rows to their decoded
        // placeholder titles.
        updateUserInfo(null);
    }

    @Override
    public void complete(String tag) {

    }

    @Override
    public void showLoading(String tag, String msg) {
        // The tags are compared against the same decoded literals used when issuing requests; the
        // second branch does nothing.
        if (StringDecoder.decode("Qg").equals(tag)) {
            showDefaultLoading();
        } else if (StringDecoder.decode("QQ").equals(tag)) {

        }
    }

    @Override
    public void showError(String tag, int code, String msg) {
        // Results that arrive after the activity has started finishing are dropped.
        if (isFinishing()) {
            return;
        }
        if (StringDecoder.decode("Qg").equals(tag)) {
            super.showErrorMessage(msg);
        } else if (StringDecoder.decode("QQ").equals(tag)) {

        }
    }

    @Override
    public void showUserInfo(Anchor anchor) {
        if (isFinishing()) {
            return;
        }
        super.showContentView();
        updateUserInfo(anchor);
    }

    @Override
    public void showUserMedias(List<VideoInfo> medias) {
        if (isFinishing()) {
            return;
        }
        if (bannerAdapter != null) {
            // A null list is passed through in the same way clearData does.
            bannerAdapter.setDatas(medias);
            bannerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * With an anchor, the nickname is decoded through decodeUrl and the signature through
     * decodeUrlOrDefault with an empty fallback; with null, every field falls back to blank or a
     * decoded placeholder.
     */
    public final void updateUserInfo(Anchor anchor) {
        if (isFinishing()) {
            return;
        }
        TextView name = findViewById(R.id.tv_user_name);
        name.setText(anchor != null ? VideoEntryHelper.getInstance().decodeUrl(anchor.getNickname()) : "");
        TextView signture = findViewById(R.id.tv_user_signtrue);
        signture.setText(anchor != null ? VideoEntryHelper.getInstance().decodeUrlOrDefault(anchor.getSignature(), "") : "");


        SettingItemLayout itemNickname = findViewById(R.id.item_nickname);
        SettingItemLayout itemId = findViewById(R.id.item_id);
        SettingItemLayout itemSex = findViewById(R.id.item_sex);
        SettingItemLayout itemPosition = findViewById(R.id.item_position);

        itemNickname.setItemMoreTitle(anchor != null ? VideoEntryHelper.getInstance().decodeUrl(anchor.getNickname()) : "");
        // With no anchor, the id row shows the same decoded literal that the sex row uses as its
        // match value.
        itemId.setItemMoreTitle(anchor != null ? anchor.getUserid() : StringDecoder.decode("Qw"));
        // One decoded label is shown only when the anchor's sex equals the decoded code; any other
        // value, including a null anchor, gets the other label.
        itemSex.setItemMoreTitle(anchor != null && StringDecoder.decode("Qw").equals(anchor.getSex()) ? StringDecoder.decode("lOfE") : StringDecoder.decode("ltbA"));
        itemPosition.setItemMoreTitle(anchor != null ? anchor.getPosition() : StringDecoder.decode("lu_DlOPw"));
    }

}
