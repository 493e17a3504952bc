/*
 * Builds the video tab screen: a tab bar and a ViewPager with one VideoListFragment page per video
 * category from the MainTabs config. It also starts the anchor avatar once a list page reports
 * loaded data. onViewCreated registers with MainTabs as an observer, reads the categories, creates
 * the pages with their indexes, and binds the indicator to the pager. update waits for one decoded
 * string notification, which VideoListFragment.showVideoList posts. Through runOnUi it then looks
 * up the AnchorView, starts it and unregisters. The lifecycle callbacks start and cancel the
 * anchor's animations, and currentPosition lets a jump of two or more tabs reload the target page.
 */
package com.android.media.shortvideo.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.ad.provider.ScreenUtils;
import app.main.tabs.MainTabs;
import app.ui.tab.TabTitleView;

import com.android.media.base.BaseFragment;
import com.android.media.comment.bean.Tabs;
import com.android.media.comment.widget.BottomAdapter;
import com.android.media.shortvideo.widget.AnchorView;
import com.brooch.disproof.criticism.R;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import net.lucode.hackware.magicindicator.MagicIndicator;

import strings.codec.StringDecoder;

public class VideoFragment extends BaseFragment implements Observer {
    @Override
    public void initViews() {
        // Sizes the status bar spacer to the real status bar height, so the tabs below it are not
        // drawn under the status bar.
        getViewById(R.id.fg_status_bar).getLayoutParams().height = ScreenUtils.getInstance().getStatusBarHeight(getContext());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        // anchorView stays null until update has handled the notification, so every lifecycle hook
        // checks for null first.
        if (anchorView != null) {
            anchorView.cancelAnimations();
        }
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        if (anchorView != null) {
            anchorView.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the observer here stops MainTabs from calling update on a destroyed fragment if
        // the anchor was never shown.
        MainTabs.getInstance().removeObserver(this);
        if (null != anchorView) {
            anchorView.cancelAnimations();
            anchorView = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != anchorView) {
            anchorView.cancelAnimations();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != anchorView) {
            anchorView.start();
        }
    }

    /**
     * Categories read from the MainTabs config; list i is shown by title i and by pager page i.
     */
    public List<Tabs> tabs;
    public ViewPager viewPager;
    /**
     * Kept in the same order as tabs, so refreshFragmentAt can reach a page by its pager position.
     */
    public List<Fragment> fragments;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration happens before the empty-category return, so update can still run when no
        // pages are built.
        MainTabs.getInstance().addObserver(this);
        tabs = MainTabs.getInstance().getConfig().getVideo_category();
        // With no categories the method stops before any adapter is set, and viewPager and
        // fragments stay null.
        if (null == tabs || tabs.size() <= 0) {
            return;
        }
        MagicIndicator magicIndicator = (MagicIndicator) getViewById(R.id.fg_tab_layout);
        viewPager = (ViewPager) getViewById(R.id.fg_view_pager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Refresh the target page when jumping over more than one tab
                int delta = Math.abs(position - currentPosition);
                // Example: a move from 0 to 3 gives a delta of 3 and reloads page 3; a move from 1
                // to 2 gives 1 and reloads nothing.
                if (delta >= 2) {
                    refreshFragmentAt(position);
                }
                // Starts at 0, which matches the pager's first item, so the first jump is measured
                // from the first tab.
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        fragments = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            // The index is passed so that only page 0 loads on creation; the other pages load when
            // they become visible while empty.
            fragments.add(new VideoListFragment(tabs.get(i).getType(), i));
        }
        net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator commonNavigator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards the count in case tabs is null when the navigator asks for it.
                return tabs == null ? 0 : tabs.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator indicator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(UIUtil.dip2px(context, 3.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 20.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2.0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(getContext(), R.color.colorAccent));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                TabTitleView simplePagerTitleView = new TabTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.white));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                simplePagerTitleView.setTextSize(ScreenUtils.getInstance().dpToPx(16.0f));
                // index matches the pager position, so a click on title i selects page i.
                simplePagerTitleView.setText(tabs.get(index).getText());
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // The child fragment manager is used because the pages are nested inside this fragment.
        BottomAdapter adapter = new BottomAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // Keeps the indicator's selection and scrolling in step with the pager.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Set only by update, from the layout's anchor view.
     */
    public AnchorView anchorView;

    @Override
    public void update(Observable observable, Object argv) {
        // Only string notifications matter here; other objects that MainTabs broadcasts, such as
        // UpdateVideo, are ignored.
        if (null != argv && argv instanceof String) {
            String code = (String) argv;
            if (StringDecoder.decode("Fg").equals(code) && null == anchorView) {
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        // The view lookup and start are posted through runOnUi rather than done
                        // directly in the observer callback.
                        anchorView = (AnchorView) getViewById(R.id.anchor_avatar);
                        anchorView.start();
                        // VideoFragment.this is needed because plain this would be the Runnable;
                        // once the anchor is shown, further notifications are not needed.
                        MainTabs.getInstance().removeObserver(VideoFragment.this);
                    }
                });
            }
        }
    }

    /**
     * The last selected pager position, updated by the page change listener.
     */
    public int currentPosition;

    /**
     * The bounds check makes positions past the list do nothing; onRetry reloads page 1 unless a
     * request is in flight or the page has no category.
     */
    public final void refreshFragmentAt(int position) {
        if (null != fragments && fragments.size() > position) {
            Fragment f = fragments.get(position);
            if (null != f && f instanceof VideoListFragment) {
                VideoListFragment fragment = (VideoListFragment) f;
                fragment.onRetry();
            }
        }
    }
}
