/*
 * Shows one category's videos in a two-column grid, with pull-to-refresh, a loading/empty/error
 * view and automatic load-more. Requests go through VideoListPresenter, and results come back
 * through the VideoListView callbacks. The page counter links every path: onRetry sends page 1,
 * load-more increments it and sends the next page, showVideoList replaces the list on page 1 and
 * appends otherwise, and showError rolls it back. The presenter is only created in onViewCreated,
 * so each call checks for null first. The fragment also observes MainTabs and posts a notification
 * there after each successful load.
 */
package com.android.media.shortvideo.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.main.tabs.MainTabs;
import app.ui.video.VideoEntryHelper;
import app.video.list.presenter.VideoListPresenter;
import app.video.list.view.VideoListView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import com.android.media.base.BaseFragment;
import com.android.media.comment.bean.VideoInfo;
import com.android.media.platform.view.LoadingView;
import com.android.media.shortvideo.adapter.VideoListAdapter;
import com.android.media.shortvideo.bean.UpdateVideo;
import com.brooch.disproof.criticism.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import strings.codec.StringDecoder;

/**
 * One page of the video pager: a two-column grid for a single category, loaded page by page
 * through VideoListPresenter. page is the page number sent with each request, and index
 * is the pager index given at construction.
 */
public class VideoListFragment extends BaseFragment<VideoListPresenter> implements VideoListView, Observer {
    public SwipeRefreshLayout swipeRefreshLayout;
    public GridLayoutManager layoutManager;
    public VideoListAdapter adapter;
    public LoadingView loadingView;
    /**
     * Set by the constructor and read back from the arguments in onViewCreated; when it is empty,
     * onRetry sends no request.
     */
    public String category;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_list;
    }

    @Override
    public void initViews() {
        swipeRefreshLayout = getViewById(R.id.swiper_refresh);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset only when nothing is in flight; else onRetry skips the refresh and the answer
                // on its way keeps its page. onRetry sets page 1 when it sends the request.
                if (null != presenter && !presenter.isLoading()) {
                    page = 0;
                }
                onRetry();
            }
        });
        RecyclerView recyclerView = getViewById(R.id.recycler_view);
        // Two columns, scrolling vertically.
        layoutManager = new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Starts with no data, so the empty view (loadingView) is shown until the first load.
        adapter = new VideoListAdapter(null);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapters, @NonNull View view, int position) {
                // The player gets the whole loaded list with the clicked position, plus the
                // current page and category.
                VideoEntryHelper.getInstance().openVideoPlayer(getActivity(), adapter.getData(), position, page, category,null);
            }
        });
        loadingView = new LoadingView(getContext());
        // Starts in the loading state, since the first request is usually sent soon after the
        // views are built.
        loadingView.showLoading();
        loadingView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        loadingView.setRefreshListener(new LoadingView.RefreshListener() {
            @Override
            public void onRefresh() {
                if (null != presenter && !presenter.isLoading()) {
                    page = 0;
                }
                onRetry();
            }
        });
        // As the adapter's empty view, loadingView is visible only while the list has no items.
        adapter.setEmptyView(loadingView);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The check prevents overlapping requests. Example: after page 1 has loaded,
                // reaching the end sends page 2; if that fails, showError sets page back to 1.
                if (null != presenter && !presenter.isLoading()) {
                    page++;
                    presenter.loadVideoList(category, page, null, true);
                }
            }
        });
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more fires automatically at the list's end, but not when the first page does not
        // fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Android recreates fragments through a no-argument constructor. Such an instance has index 0
     * and takes its category back from the arguments in onViewCreated.
     */
    public VideoListFragment() {
    }

    /**
     * The category is also stored in the arguments, so an instance recreated through the
     * no-argument constructor can restore it.
     */
    public VideoListFragment(String category, int index) {
        this.index = index;
        this.category = category;
        Bundle arguments = new Bundle();
        arguments.putString("category", category);
        setArguments(arguments);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        if (TextUtils.isEmpty(category)) {
            // Without a category no request is sent, so the spinner is stopped here or it would
            // keep spinning.
            if (null != swipeRefreshLayout) {
                swipeRefreshLayout.setRefreshing(false);
            }
            return;
        }
        // presenter is null until onViewCreated, for example when VideoFragment.refreshFragmentAt
        // reaches a page whose view is not built yet.
        if (null == presenter || presenter.isLoading()) {
            return;
        }
        // Setting page to 1 before the request makes showVideoList replace the list instead of
        // appending to it.
        page = 1;
        presenter.loadVideoList(category, page, null, true);
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        if (null != presenter && !presenter.isLoading() && null != adapter) {
            // Loads a page lazily the first time it becomes visible while still empty.
            if (adapter.getData().size() == 0) {
                onRetry();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MainTabs.getInstance().removeObserver(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears a refresh spinner that is still showing although no request is in flight.
        if (null != swipeRefreshLayout && swipeRefreshLayout.isRefreshing()) {
            if (null != presenter && !presenter.isLoading()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments win over the field, which covers instances built by the no-argument
        // constructor.
        if (null != getArguments()) {
            category = getArguments().getString("category");
        }
        MainTabs.getInstance().addObserver(this);
        // A new presenter is created each time the view is created and attached to this view.
        presenter = new VideoListPresenter();
        presenter.attachView(this);
        // Only the first pager page loads here; the others wait for onUserVisible.
        if (0 == index) {
            onRetry();
        }
    }

    @Override
    public void showVideoList(List<VideoInfo> videoInfo) {
        // Results that arrive while the activity is finishing are dropped.
        if (isActivityFinishing()) {
            return;
        }
        if (null != swipeRefreshLayout) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (null != loadingView) {
            loadingView.hideLoading();
        }
        if (null != adapter) {
            // Example: page 1 replaces the list; page 2 adds its items after the page 1 items.
            if (1 == page) {
                adapter.setList(videoInfo);
            } else {
                adapter.addData(videoInfo);
            }
            // Lets the load-more module fire again at the next end of the list.
            adapter.getLoadMoreModule().loadMoreComplete();
        }
        // VideoFragment.update waits for this notification to start the anchor view.
        MainTabs.getInstance().notifyObservers(StringDecoder.decode("Fg"));
    }

    @Override
    public void showLoading(String title, String msg) {
        if (null != loadingView && null != adapter) {
            // The loading state is shown only when the list is empty, so existing items stay
            // visible during load-more or refresh.
            if (adapter.getData().size() == 0) {
                loadingView.showLoading();
            }
        }
    }

    @Override
    public void showError(String title, int errorCode, String msg) {
        if (null != swipeRefreshLayout) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Error code -2 is shown as an empty state and keeps the page counter. Any other error
        // rolls the counter back, so the next load-more asks for the same page again. Example: a
        // failure on page 3 leaves page at 2, and the next load-more requests 3.
        if (-2 != errorCode) {
            page--;
            if (null != loadingView) {
                loadingView.showError(msg);
            }
            if (null != adapter) {
                adapter.getLoadMoreModule().loadMoreFail();
            }
        } else {
            if (null != loadingView) {
                loadingView.showEmpty(msg);
            }
            if (null != adapter) {
                // Ends load-more, so no further pages are requested until the next retry.
                adapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    @Override
    public void update(Observable observable, Object argv) {
        if (null != argv && argv instanceof UpdateVideo) {
            UpdateVideo updateVideo = (UpdateVideo) argv;
            // Reloads only for scene 0 and only when the data type matches this page's category.
            if (updateVideo.getScene() == 0 && null != category && category.equals(updateVideo.getData_type())) {
                onRetry();
            }
        } else if (null != argv && argv instanceof String) {
            String code = (String) argv;
            // These codes redraw the current items without sending a request.
            if (StringDecoder.decode("EQ").equals(code) ||
                    StringDecoder.decode("Fw").equals(code)) {
                if (null != adapter) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void complete(String tag) {
    }
}
