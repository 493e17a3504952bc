package com.android.media.start;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.media.base.BaseActivity;
import com.android.media.comment.bean.AppConfigBean;
import com.android.media.comment.bean.Tabs;
import com.android.media.comment.widget.BottomAdapter;
import com.android.media.film.fragment.MovieFragment;
import com.android.media.friend.fragment.GirlFriendFragment;
import com.android.media.picture.fragment.PhotoFragment;
import com.android.media.shortvideo.fragment.VideoFragment;
import com.android.media.user.fragment.UserCenterFragment;
import com.brooch.disproof.criticism.R;

import java.util.ArrayList;
import java.util.List;

import app.api.SocialApi;
import app.api.callback.ResultCallback;
import app.config.presenter.AppConfigPresenter;
import app.config.view.AppConfigView;
import app.main.tabs.MainTabs;
import app.util.StringUtil;

/**
 * The media app's main screen: loads the config (AppConfigPresenter, kept in MainTabs), then shows
 * one page per tab in a ViewPager (BottomAdapter) with a bottom bar of the tabs' texts. A tab's
 * target_id (1..5) picks its screen: movies, short videos, photos, girl friend, user center; with
 * no tabs in the config all five are shown. Each screen gets its tab index, so the first loads at once.
 * The user is refreshed first (SocialApi fills UserSession), so the user center shows them; on an
 * error the tabs still come.
 */
public class MainActivity extends BaseActivity<AppConfigPresenter> implements AppConfigView {

    public ViewPager viewPager;
    public LinearLayout tabBar;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_main);
    }

    @Override
    public void initViews() {
        viewPager = findViewById(R.id.main_pager);
        tabBar = findViewById(R.id.main_tab_bar);
    }

    @Override
    public void initData() {
        presenter = new AppConfigPresenter();
        presenter.attachView(this);
        refreshData();
    }

    @Override
    public void refreshData() {
        showLoadingView(null);
        presenter.loadAppConfig();
    }

    @Override
    public void showConfig(final AppConfigBean config) {
        SocialApi.refreshUserInfo(new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                showTabs(config);
            }

            @Override
            public void onFailure(int code, String msg) {
                showTabs(config);
            }
        });
    }

    public void showTabs(AppConfigBean config) {
        showContentView();
        List<Tabs> tabs = config.getTabs();
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        int count = tabs == null || tabs.isEmpty() ? 5 : tabs.size();
        for (int i = 0; i < count; i++) {
            Tabs tab = tabs == null || tabs.isEmpty() ? null : tabs.get(i);
            int target = tab == null ? i + 1 : StringUtil.parseIntOr(tab.getTarget_id(), 0);
            Fragment fragment = newTab(target, fragments.size());
            if (fragment == null) continue;
            fragments.add(fragment);
            titles.add(tab == null || TextUtils.isEmpty(tab.getText()) ? "" : tab.getText());
        }
        BottomAdapter adapter = new BottomAdapter(getSupportFragmentManager(), fragments);
        adapter.titles = titles;
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(adapter);
        tabBar.removeAllViews();
        for (int i = 0; i < fragments.size(); i++) {
            final int index = i;
            TextView item = new TextView(this);
            item.setGravity(Gravity.CENTER);
            item.setText(titles.get(i));
            item.setOnClickListener(v -> viewPager.setCurrentItem(index, false));
            tabBar.addView(item, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
    }

    /** The screen for a tab's target_id, given its tab index; null for an unknown target. */
    public static Fragment newTab(int target, int index) {
        switch (target) {
            case 1: return new MovieFragment(index);
            case 2: VideoFragment video = new VideoFragment(); video.index = index; return video;
            case 3: return new PhotoFragment(index);
            case 4: return new GirlFriendFragment(index);
            case 5: UserCenterFragment user = new UserCenterFragment(); user.index = index; return user;
            default: return null;
        }
    }

    @Override
    public void showLoading(String tag, String msg) {
        showLoadingView(msg);
    }

    @Override
    public void showError(String tag, int code, String msg) {
        showErrorMessage(msg);
    }

    @Override
    public void complete(String tag) {
    }
}
