/*
 * Shows a two-column grid of videos filtered by two horizontal tab rows, a type row and a tag row,
 * whose lists come from ConfigManager. Every reload goes through loadVideos, which reads the text
 * of the selected type and tag tabs, clears the grid and asks MoviePresenter for videos with an
 * order key. The presenter answers through the MovieView callbacks showLoading, showVideos and
 * showError. typeIndex and tagIndex hold the selected tab positions and are shared by the tab
 * click handlers and loadVideos. initData attaches the presenter; the fragment with index 0 loads
 * at once, and the others load when they become visible with an empty grid.
 */
package com.android.movie.movie.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.config.ConfigManager;
import app.movie.presenter.MoviePresenter;
import app.movie.view.MovieView;
import app.session.DensityUtil;
import app.session.UserSession;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import strings.codec.StringDecoder;

import com.android.movie.base.BaseFragment;
import com.android.movie.main.activity.MainActivity;
import com.android.movie.movie.adapter.TabTagApadter;
import com.android.movie.movie.adapter.TabTypeApadter;
import com.android.movie.movie.adapter.VideoAdapter;
import com.android.movie.movie.entity.AnchorDetails;
import com.android.movie.movie.entity.Deblocking;
import com.android.movie.movie.entity.Tabs;
import com.android.movie.movie.entity.Video;
import com.android.movie.movie.ui.activity.VideoDetailsActivity;
import com.android.movie.view.LoadingView;
import com.brooch.disproof.criticism.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

public class VideoFragment extends BaseFragment<MoviePresenter> implements MovieView, AppBarLayout.OnOffsetChangedListener {

    public SwipeRefreshLayout swipeRefreshLayout;
    public VideoAdapter videoAdapter;
    public TabTypeApadter typeAdapter;
    public TabTagApadter tagAdapter;
    public LoadingView loadingView;
    /**
     * Position of the selected tab in the type row, starting at 0; loadVideos uses it only while
     * it is below the type list size.
     */
    public int typeIndex;
    public int tagIndex;

    public VideoFragment() {
    }

    public VideoFragment(int index, String name) {
        this.index = index;
    }

    @Override
    public int getLayoutId() {
        return R.layout.liao_fragment_video;
    }

    @Override
    public void initData() {
        presenter = new MoviePresenter();
        presenter.attachView(this);

        // Only the first fragment loads eagerly; the others depend on onVisible to start their
        // first load.
        if (index == 0) {
            loadVideos(StringDecoder.decode("Qw"));
        }
    }

    @Override
    public void initViews() {
        View statusView = findView(R.id.status_view);
        ViewGroup.LayoutParams layoutParams = statusView.getLayoutParams();
        // Sizes the placeholder view to the status bar height so the content starts below the bar.
        layoutParams.height = DensityUtil.getInstance().getStatusBarHeight(getContext());

        swipeRefreshLayout = findView(R.id.swiper_layout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadVideos(StringDecoder.decode("Qw"));
            }
        });

        RecyclerView typeRecyclerView = findView(R.id.tab1);
        typeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        typeRecyclerView.setHasFixedSize(true);

        List<Tabs> typesTab = ConfigManager.getInstance().getTypeTabs();
        typeAdapter = new TabTypeApadter(typesTab);
        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // Tapping the already selected tab does nothing; otherwise the old tab is
                // deselected and the new one selected. For example, with typeIndex 0 and a tap on
                // position 2, tab 0 is turned off, tab 2 is turned on and typeIndex becomes 2.
                if (typeIndex != position) {
                    typeAdapter.getData().get(typeIndex).setSelected(false);
                    typeAdapter.getData().get(position).setSelected(true);
                    typeAdapter.notifyDataSetChanged();

                    typeIndex = position;
                    // typeIndex must be updated before this call, because loadVideos reads it to
                    // pick the type text.
                    loadVideos(StringDecoder.decode("Qw"));
                }

            }
        });
        typeRecyclerView.setAdapter(typeAdapter);


        RecyclerView tagRecyclerView = findView(R.id.tab2);
        tagRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        tagRecyclerView.setHasFixedSize(true);

        List<Tabs> tagsTab = ConfigManager.getInstance().getTagTabs();
        tagAdapter = new TabTagApadter(tagsTab);
        tagAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {


                // Same selection logic as the type row, applied to the tag list and tagIndex.
                if (tagIndex != position) {
                    tagAdapter.getData().get(tagIndex).setSelected(false);
                    tagAdapter.getData().get(position).setSelected(true);
                    tagAdapter.notifyDataSetChanged();

                    tagIndex = position;
                    loadVideos(StringDecoder.decode("Qw"));
                }

            }
        });
        tagRecyclerView.setAdapter(tagAdapter);

        RecyclerView recyclerView = findView(R.id.recycler_view);
        // Two columns, scrolling vertically.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2, RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);


        // Serves as the grid's empty view, so its refresh listener is the retry path when the list
        // has no items.
        loadingView = new LoadingView(getContext());
        loadingView.setRefreshListener(new LoadingView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadVideos(StringDecoder.decode("Qw"));
            }
        });


        // Starts with no data so the loading view is visible until showVideos supplies items.
        videoAdapter = new VideoAdapter(null);
        videoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (null != getActivity()) {

                    // When the session reports that the remaining allowance is not exhausted, the
                    // VIP prompt is shown and the details screen is not opened.
                    if (!UserSession.getInstance().isRemainExhausted()) {
                        ((MainActivity) getActivity()).showSuperVip();
                        return;
                    }


                    // The Video is taken from the clicked view's tag, not from the adapter data at
                    // position. Its id, image and title are passed as extras to the details
                    // screen.
                    Video video = (Video) view.getTag();
                    Intent intent = new Intent(getContext(), VideoDetailsActivity.class);
                    intent.putExtra(StringDecoder.decode("Ghc"), video.getId());
                    intent.putExtra(StringDecoder.decode("EBwFFgE"), video.getImage());
                    intent.putExtra(StringDecoder.decode("BxoHHxY"), video.getTitle());
                    startActivity(intent);
                }
            }
        });
        videoAdapter.setEmptyView(loadingView);
        recyclerView.setAdapter(videoAdapter);

        findView(R.id.btn_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null && !presenter.isLoading()) {
                    // The manual refresh button passes a different order key from every other
                    // trigger, and it is ignored while a request is in flight.
                    loadVideos(StringDecoder.decode("Qg"));
                }
            }
        });
    }

    @Override
    public void onDataChanged() {
        super.onDataChanged();

        RecyclerView.Adapter adapter = videoAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onVisible() {
        super.onVisible();

        // Reloads on becoming visible only if the grid is empty and no request is running, so
        // returning to a filled list does not fetch it again.
        if (null != videoAdapter && videoAdapter.getData().size() == 0 && presenter != null && !presenter.isLoading()) {
            loadVideos(StringDecoder.decode("Qw"));
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (swipeRefreshLayout != null) {
            // Pull-to-refresh is enabled only at offset 0, so a pull gesture while the app bar is
            // partly scrolled does not start a refresh.
            swipeRefreshLayout.setEnabled(Math.abs(verticalOffset) == 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears a swipe spinner that was left running if no request is in flight when the screen
        // resumes.
        if (null != presenter && !presenter.isLoading()) {
            if (null != swipeRefreshLayout && swipeRefreshLayout.isShown()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    public final void loadVideos(String orderBy) {
        // Does nothing when the presenter is missing or busy, or when either selected index is
        // outside its tab list, for example when the tag list is empty. Callers get no signal that
        // the load was skipped.
        if (null != presenter && !presenter.isLoading()) {

            if (null != typeAdapter && null != tagAdapter && typeAdapter.getData().size() > typeIndex && tagAdapter.getData().size() > tagIndex) {
                String type = typeAdapter.getData().get(typeIndex).getText();
                String tag = tagAdapter.getData().get(tagIndex).getText();

                if (null != videoAdapter) {
                    // The grid is reset before the request, because showLoading shows the full
                    // loading view only when getData() is empty.
                    videoAdapter.setList(null);
                }
                presenter.loadVideos(type, tag, orderBy);
            }
        }
    }

    @Override
    public void showLoading() {

        // With an empty grid, the full loading view is shown. With items already present, only the
        // swipe spinner runs and the list stays visible.
        if (null != videoAdapter) {
            if (videoAdapter.getData().size() == 0) {
                if (null != loadingView) {
                    loadingView.showLoading();
                }
            } else {
                if (null != swipeRefreshLayout) {
                    swipeRefreshLayout.setRefreshing(true);
                }
            }
        }

    }

    @Override
    public void showError(int status, String msg) {

        if (null != swipeRefreshLayout) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Status 2 is shown as an empty state with msg, and any other status is shown as an error.
        if (status == 2) {
            if (null != loadingView) {
                loadingView.showEmpty(msg);
            }
        } else {
            if (null != loadingView) {
                loadingView.showError(msg);
            }
        }

    }

    @Override
    public void showVideos(List<Video> videos) {
        if (null != swipeRefreshLayout) {
            swipeRefreshLayout.setRefreshing(false);
        }

        if (null != loadingView) {
            loadingView.hideLoading();
        }


        if (null != videoAdapter) {
            // Replaces the whole grid contents with the received list.
            videoAdapter.setList(videos);
        }

    }

    @Override
    public void showDeblockingSuccess(Deblocking deblocking) {

    }

    @Override
    public void showAnchorDetails(AnchorDetails anchorDetails) {

    }
}
