/*
 * Shows one anchor's videos as a paged two-column grid and opens a video player at the tapped
 * item. handleIntent and loadVideos set page to 1 and ask UserMediaPresenter for that page, and
 * the load-more listener raises page before asking for the next one. The presenter answers through
 * showLoading, showUserMedias or showError, which replace or append rows, or fall back a page,
 * according to the shared page field. The activity also observes MainTabs, and an UpdateVideo of
 * scene 1 replaces the list, the page and the scroll position from JSON.
 */
package com.android.media.user.widget;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.main.tabs.MainTabs;
import app.user.presenter.UserMediaPresenter;
import app.user.view.UserView;
import app.util.ToastUtil;
import app.ui.video.VideoEntryHelper;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import com.android.media.base.BaseActivity;
import com.android.media.comment.bean.VideoInfo;
import com.android.movie.view.TitleView;
import com.android.media.platform.view.LoadingView;
import com.android.media.shortvideo.bean.UpdateVideo;
import com.android.media.user.adapter.AnchorVideoAdapter;
import com.android.media.user.bean.Anchor;
import com.brooch.disproof.criticism.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import strings.codec.StringDecoder;

public class AnchorMediaActivity extends BaseActivity<UserMediaPresenter> implements UserView, Observer {

    public GridLayoutManager  layoutManager;
    public SwipeRefreshLayout refreshLayout;
    public AnchorVideoAdapter adapter;
    public LoadingView        listLoadingView;

    /**
     * Number of the last requested page, counted from 1. showUserMedias compares it with 1 to
     * choose between replacing and appending, and showError steps it back after a failed page.
     */
    public int    page;
    /**
     * Set only by handleIntent from the launching intent. Every presenter request and the player
     * launch pass it on.
     */
    public String anchorId;

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        //title
        ((TitleView) findViewById(R.id.title_view)).setTitleListener(new TitleView.BackListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        refreshLayout = findViewById(R.id.user_refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh that arrives while a request is pending is dropped, so the
                // spinner is stopped here because no callback will clear it for this gesture.
                if (presenter == null || presenter.isLoading()) {
                    refreshLayout.setRefreshing(false);
                    return;
                }
                loadVideos();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        getHostContext();
        layoutManager = new GridLayoutManager(AnchorMediaActivity.this, 2, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AnchorVideoAdapter(null);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The player gets the whole adapter list, the tapped index, the current page and
                // anchorId, so it can keep working from the same list. The outer adapter field is
                // read, not the callback's parameter.
                VideoEntryHelper.getInstance().openVideoPlayer(AnchorMediaActivity.this, AnchorMediaActivity.this.adapter.getData(), position, page, null, anchorId);
            }
        });
        getHostContext();
        // This view is not taken from the layout. It becomes the adapter's empty view, so loading,
        // empty and error states show in place of the grid while the list is empty, and its retry
        // reloads page 1.
        listLoadingView = new LoadingView(this);
        listLoadingView.setRefreshListener(new LoadingView.RefreshListener() {
            @Override
            public void onRefresh() {
                loadVideos();
            }
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // fewer items than a full page: nothing more to load
                if (adapter.getData().size() < 10) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                    return;
                }
                if (presenter == null || presenter.isLoading()) {
                    return;
                }
                // The page is raised before the request, and showError steps it back on a
                // non-empty failure, so a retry asks for the same page again.
                ++page;
                presenter.loadVideoList(StringDecoder.decode("QQ"), anchorId, page);
            }
        });

        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more may fire even when the first page does not fill the screen, and the size check
        // above then ends it.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        adapter.setEmptyView(listLoadingView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setTranslucent(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anchor_medias);
        // This is paired with removeObserver in onDestroy, so the MainTabs singleton stops
        // notifying the activity once it is destroyed.
        MainTabs.getInstance().addObserver(this);
        presenter = new UserMediaPresenter();
        presenter.attachView(this);
        // The presenter is created and attached first because handleIntent only sends a request
        // when presenter is non-null.
        handleIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MainTabs.getInstance().removeObserver(this);
        if (listLoadingView != null) {
            listLoadingView.hideLoading();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused activity can get a new anchor id here, and page 1 is loaded for it.
        handleIntent(intent);
    }

    /**
     * Used by pull-to-refresh and by the loading view's retry. It does nothing while a request is
     * pending, so two first-page loads never overlap.
     */
    public final void loadVideos() {
        if (presenter == null || presenter.isLoading()) {
            return;
        }
        page = 1;
        presenter.loadVideoList(StringDecoder.decode("QQ"), anchorId, page);
    }

    @Override
    public void onResume() {
        super.onResume();
        // If a request is still pending, the spinner is left running for that request's callback
        // to clear.
        if (presenter == null || presenter.isLoading()) {
            return;
        }
        if (refreshLayout != null && refreshLayout.isShown()) {
            refreshLayout.setRefreshing(false);
        }
    }

    public final void handleIntent(Intent intent) {
        // The extra key matches the one AnchorMediaView uses when it starts this activity.
        this.anchorId = intent.getStringExtra(StringDecoder.decode("Ghc"));
        // A missing or empty id shows a toast and closes the activity without sending any request.
        if (TextUtils.isEmpty(anchorId)) {
            ToastUtil.showBottom(StringDecoder.decode("lOfblfvEOjeXy8mU2sk"));
            finish();
            return;
        }
        if (presenter != null) {
            page = 1;
            presenter.loadVideoList(StringDecoder.decode("QQ"), anchorId, page);
        }
    }

    @Override
    public void showUserInfo(Anchor anchor) {

    }

    @Override
    public void showUserMedias(List<VideoInfo> data) {
        if (refreshLayout != null && refreshLayout.isShown()) {
            refreshLayout.setRefreshing(false);
        }
        if (listLoadingView != null) {
            listLoadingView.hideLoading();
        }
        if (adapter != null) {
            // Page 1 replaces the list, as after a refresh or a new intent, and later pages
            // append. For example, with page 3 the new items go after the existing rows.
            if (1 == page) {
                adapter.setList(data);
            } else {
                adapter.addData(data);
            }
            // Marking the load complete after every delivery lets the next scroll to the bottom
            // fire onLoadMore again.
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void showError(String url, int statusCode, String error) {

        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // Status -2 is treated as "no more data": paging ends and page is not stepped back. The
        // list is cleared only for page 1, so the empty view shows, while rows from earlier pages
        // stay.
        if (-2 == statusCode) {
            adapter.getLoadMoreModule().loadMoreEnd();
            if (page == 1) {
                adapter.setList(null);
            }
            if (listLoadingView != null) {
                listLoadingView.showEmpty(error);
            }
        } else {
            // Other errors undo the page increment from onLoadMore. For example, a failed page 3
            // sets page to 2, and the next load-more asks for 3 again. Page 1 is never lowered.
            if (page > 1) {
                --page;
            }
            if (adapter != null) {
                adapter.getLoadMoreModule().loadMoreFail();
            }
            if (listLoadingView != null) {
                listLoadingView.showError(error);
            }
        }

    }

    @Override
    public void showLoading(String url, String tag) {
        if (listLoadingView == null) {
            return;
        }
        // The loading state is shown only over an empty list, so later pages load without covering
        // the grid.
        if (adapter == null || adapter.getData().size() != 0) {
            return;
        }
        listLoadingView.showLoading();
    }

    @Override
    public void complete(String tag) {

    }

    @Override
    public void update(Observable observable, Object object) {
        if (object == null || !(object instanceof UpdateVideo)) {
            return;
        }
        final UpdateVideo updateVideo = (UpdateVideo) object;
        if (1 == updateVideo.getScene()) {
            // The adapter and layout manager are updated inside runOnUiThread, so the work runs on
            // the main thread whatever thread sent the notification.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The page is taken from the update even when the JSON is empty and the list
                    // is left as it is, so later load-more continues from that page.
                    page = updateVideo.getPage();
                    String listJson = updateVideo.getListJson();
                    if (TextUtils.isEmpty(listJson) || adapter == null)
                        return;
                    // The TypeToken keeps the generic List<VideoInfo> type for Gson to build the
                    // elements.
                    List<VideoInfo> list = new Gson().fromJson(listJson, new TypeToken<List<VideoInfo>>() {
                    }.getType());
                    adapter.setList(list);
                    if (layoutManager != null) {
                        // This puts the item at the update's position at the top of the grid, with
                        // no offset.
                        layoutManager.scrollToPositionWithOffset(updateVideo.getPosition(), 0);
                    }
                }
            });
        }
    }
}
