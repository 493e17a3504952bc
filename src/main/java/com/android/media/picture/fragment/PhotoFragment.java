/*
 * Tab fragment that shows a three-column photo grid loaded through a PhotoPresenter and opens one
 * photo's detail screen on tap. onViewCreated creates the presenter and registers with MainTabs.
 * The first tab loads at once; other tabs load on first becoming visible with an empty list.
 * Results arrive through showPhotoList or showError, which stop the pull-to-refresh spinner and
 * update the LoadingView that serves as the adapter's empty view. A tap checks VIP status, then
 * asks for a reward ad, and only after the ad result carries an ad code does it start
 * PictureActivity with the photo's fields as extras.
 */
package com.android.media.picture.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ad.constant.AdConstants;
import app.ad.provider.AdConfigManager;
import app.ad.provider.RewardAdManager;
import app.ad.provider.ScreenUtils;
import app.main.tabs.MainTabs;
import app.main.tabs.UserSession;
import app.main.tabs.VipReminderManager;
import app.common.core.photo.contract.IPhotoView;
import app.common.core.photo.presenter.PhotoPresenter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import strings.codec.StringDecoder;

import com.android.media.base.BaseFragment;
import com.android.media.picture.adapter.PhotoListAdapter;
import com.android.media.picture.bean.Photo;
import com.android.media.picture.bean.PhotoPan;
import com.android.media.picture.widget.PictureActivity;
import com.android.media.platform.data.PostConfig;
import com.android.media.platform.view.ExpressAdView;
import com.android.media.platform.view.LoadingView;
import com.brooch.disproof.criticism.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import rx.functions.Action1;

public class PhotoFragment extends BaseFragment<PhotoPresenter> implements IPhotoView, Observer {

    /**
     * Adapter, loading view and refresh layout are created in initViews and null before that, so
     * every callback checks them for null.
     */
    public PhotoListAdapter adapter;
    public LoadingView loadingView;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Feed ad banner, created at most once on the first successful list load when the stream
     * config has an ad code.
     */
    public ExpressAdView adView;

    public PhotoFragment() {
        super();
    }

    /**
     * The index set here is read in onViewCreated, where 0 triggers an immediate load.
     */
    public PhotoFragment(int index) {
        this.index = index;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_photo;
    }

    @Override
    public void showLoading(String title, String content) {
        // The full-screen loading state shows only while the list is empty, so a refresh of a
        // filled grid keeps the items on screen.
        if (loadingView != null && adapter != null && adapter.getData().size() == 0) {
            loadingView.showLoading();
        }
    }

    @Override
    public void complete(String toString) {
    }

    @Override
    public void showError(String message, int code, String content) {
        // The spinner is stopped first, so it clears whichever branch below runs.
        if (refreshLayout != null) refreshLayout.setRefreshing(false);
        // Code -2 shows the empty state and leaves page alone. Any other failure decrements
        // page and shows the error view.
        if (code == -2) {
            if (loadingView != null) loadingView.showEmpty(content);
        } else {
            page--;
            if (loadingView != null) loadingView.showError(content);
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Skips the request while a load is in flight, so a pull-to-refresh, a retry tap and a
        // visibility change together start only one load.
        if (presenter != null && !presenter.isLoading()) {
            presenter.loadPhotoList();
        }
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Covers tabs whose index is not 0 and so did not load in onViewCreated, plus any earlier
        // load that ended empty or failed.
        if (presenter != null && !presenter.isLoading() && adapter != null && adapter.getData().size() == 0) {
            onRetry();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the addObserver in onViewCreated so MainTabs stops calling update on a destroyed
        // fragment.
        MainTabs.getInstance().removeObserver(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears a spinner left running when no load is in progress, for example if the result
        // arrived while the fragment was paused.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            if (presenter != null && !presenter.isLoading()) {
                refreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void showPhotoList(List<Photo> banners) {
        // Results that arrive after the activity began finishing are dropped without touching
        // views.
        if (isActivityFinishing()) return;

        if (refreshLayout != null) refreshLayout.setRefreshing(false);
        if (loadingView != null) loadingView.hideLoading();
        if (adapter != null) {
            // setList replaces the whole data set rather than appending, so each load shows only
            // the latest page.
            adapter.setList(banners);
            PostConfig stream = AdConfigManager.getInstance().getStream();
            // The adView null check makes this one-time setup; later loads reuse the banner
            // without reloading it.
            if (adView == null && stream != null && !TextUtils.isEmpty(stream.getAd_code())) {
                adView = getViewById(R.id.ad_banner);
                adView.setAdWidth(ScreenUtils.getInstance().getScreenWidthDp());
                adView.setAdType(stream.getAd_type());
                adView.setAdSource(stream.getAd_source());
                adView.setAdPost(stream.getAd_code());
                adView.setOnAdEventListener(new ExpressAdView.AdSizeListener() {
                    @Override
                    public void onAdSizeChanged(int width, int height) {
                        // The spacer below the grid takes the ad's reported height so the banner
                        // does not cover the last row.
                        View viewById = findViewOf(PhotoFragment.this, R.id.view_margin);
                        if (viewById != null) {
                            viewById.getLayoutParams().height = height;
                        }
                    }
                });
                adView.loadAd();
            }
        }
    }

    public static View findViewOf(PhotoFragment photoFragment, int viewMargin) {
        return photoFragment.getViewById(viewMargin);
    }

    @Override
    public void initViews() {
        View statusBar = getViewById(R.id.fg_status_bar);
        // Sizes the placeholder to the status bar height so content starts below the translucent
        // status bar.
        statusBar.getLayoutParams().height = ScreenUtils.getInstance().getStatusBarHeight(this.getContext());

        refreshLayout = getViewById(R.id.swiper_refresh);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRetry();
            }
        });
        RecyclerView recyclerView = getViewById(R.id.recycler_view);
        // Three columns, scrolling vertically, not reversed.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PhotoListAdapter(null);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Non-VIP users get the VIP reminder scheduled with zero delay and the photo is
                // not opened.
                if (!UserSession.getInstance().isVip()) {
                    VipReminderManager.getInstance().scheduleDelayed(0L);
                    return;
                }
                // The tag was set in PhotoListAdapter.convert; a view without a Photo tag is
                // ignored.
                if (view.getTag() != null && view.getTag() instanceof Photo) {
                    Photo photo = (Photo) view.getTag();
                    handlePhotoClick(PhotoFragment.this, photo, true);
                }
            }
        });
        // The loading view is built in code and becomes the adapter's empty view, so it appears
        // only while the list has no items and disappears once setList adds data.
        loadingView = new LoadingView(getContext());
        loadingView.showLoading();
        loadingView.setRefreshListener(new LoadingView.RefreshListener() {
            @Override
            public void onRefresh() {
                onRetry();
            }
        });
        adapter.setEmptyView(loadingView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Static forwarder to openPhoto; the click listener and the ad callback both go through it.
     */
    public static void handlePhotoClick(PhotoFragment photoFragment, Photo photo, boolean needAd) {
        photoFragment.openPhoto(photo, needAd);
    }

    @Override
    public void showPhotoPan(PhotoPan photoPan) {
        // no use
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MainTabs.getInstance().addObserver(this);
        // The presenter is created here, after initViews, so the null checks in onRetry and
        // onUserVisible guard calls made before this point.
        this.presenter = new PhotoPresenter();
        this.presenter.attachView(this);
        // With index 0 the list loads right away; example: the fragment built with index 1 waits
        // for onUserVisible.
        if (index == 0) {
            onRetry();
        }
    }

    /**
     * 观察者回调
     */
    @Override
    public void update(Observable observable, Object content) {
        // The grid is redrawn only for two specific String messages; anything else, including
        // null, is ignored.
        if (content != null && content instanceof String) {
            String message = (String) content;
            if (StringDecoder.decode("EQ").equals(message) || StringDecoder.decode("Fw").equals(message)) {
                if (adapter != null) adapter.notifyDataSetChanged();
            }
        }
    }

    public final void openPhoto(Photo photo, boolean needAd) {
        // Called with needAd true, this requests a reward ad and only re-enters with needAd false
        // when the returned config has a non-empty ad code; otherwise no screen opens.
        if (needAd) {
            RewardAdManager.getInstance().requestRewardAdDefault(AdConstants.AD_PHOTO_OPEN, null).subscribe(new Action1<PostConfig>() {
                @Override
                public void call(PostConfig post) {
                    if (post != null && !TextUtils.isEmpty(post.getAd_code())) {
                        handlePhotoClick(PhotoFragment.this, photo, false);
                    }
                }
            });
            return;
        }
        // FLAG_ACTIVITY_NEW_TASK lets the activity start even if getContext is not an Activity
        // context.
        Intent intent = new Intent(getContext(), PictureActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The five extra keys must match those PictureActivity.initData reads, or the detail
        // screen shows null fields.
        String id = photo.getId();
        intent.putExtra(StringDecoder.decode("Ghc"), id);
        String title = photo.getTitle();
        intent.putExtra(StringDecoder.decode("BxoHHxY"), title);
        String image = photo.getImg();
        intent.putExtra(StringDecoder.decode("EBwFFgE"), image);
        String size = photo.getSize();
        intent.putExtra(StringDecoder.decode("ABoJFg"), size);
        String count = photo.getCount();
        intent.putExtra(StringDecoder.decode("HQYe"), count);
        startActivity(intent);
    }
}
